/*
 * Lists the document entries under the frame's configured root using the last capture options.
 * When those options were accepted, it starts an ImportThread sized to the list and a watcher
 * thread that keeps the import's progress message current. It then reports back to the main frame
 * through the TaskState it was given, whose priority records which branch ran and whose payload
 * carries the entry list.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.common.net.TaskState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.CaptureOptionsDialog;

import java.util.Vector;

import unnamed.StringDecryptor;

final class ExportTask implements Runnable {
	private final DocumentFacade documents;
	private final TaskState task;
	private final MainFrame frame;

    ExportTask(DocumentFacade documents, MainFrame frame, TaskState task) {
		this.documents = documents;
		this.frame = frame;
		this.task = task;
	}

	public void run() {
        // The static lastOptions from CaptureOptionsDialog drives both this listing and the
        // accepted check below, so both read whatever that dialog last stored.
        Vector names = documents.listEntries(frame.getConfig().getRoot(), CaptureOptionsDialog.lastOptions);
        CommandAction.log.info(StringDecryptor.decryptXorString("") + names.size());

        Vector items = new Vector();
		// The kind is set before either branch, so both outcomes reach the frame with the same
		// kind and differ only in priority.
		task.setKind((short) 170);

		if (CaptureOptionsDialog.lastOptions.accepted) {
            final ImportThread importThread = new ImportThread(null, StringDecryptor.decryptXorString(""), names.size());
			importThread.start();
			Launcher.getMainFrame().getLayoutModel().addTask(importThread);

			// Polls the import thread until isDone, rebuilding the message on each pass from a
			// localized template by replacing two placeholders with the current progress and the
			// total entry count.
			Thread thread = new Thread(new Runnable() {
				public void run() {
					while (!importThread.isDone()) {
						String progressString = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                        progressString = progressString.replaceAll(StringDecryptor.decryptXorString(""), String.valueOf(importThread.getProgress()));
						progressString = progressString.replaceAll(StringDecryptor.decryptXorString(""), String.valueOf(names.size()));
						importThread.setMessage(progressString);
					}
				}
			});

			thread.start();
			// 167 marks a started import; the else branch sets 168 when the options were not
			// accepted.
			task.setPriority((short) 167);
		} else {
			task.setPriority((short) 168);
		}

		// Nothing is added to items here, so the result is built from an empty vector plus the
		// listed names.
		task.setPayload(new DefaultQueryResult(items, names));
		frame.sendMessage(task);
	}
}

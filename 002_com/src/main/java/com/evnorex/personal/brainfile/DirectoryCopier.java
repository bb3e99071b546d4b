/*
 * Imports a directory tree from disk into the node tree as a background thread. run can first walk
 * the tree with copyTree in counting mode and ask the user to confirm the totals. It then resets
 * the counters, passes the counted byte total to FileDialogs.isLargerThan, and walks the tree
 * again to create items. copyTree handles a folder's subfolders before its files and picks a
 * handler for each file by its name. Both passes share the counter fields, which feed the progress
 * text, and FileImporter's static pending and busy flags bracket the work.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.bfc.brain.BrainException;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.sync.CountedFileStore;
import com.evnorex.personal.events.ToggleNode;
import com.evnorex.personal.fileimport.FileImportController;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;

public final class DirectoryCopier extends Thread {
    /**
     * Node under which the item for the top folder is created.
     */
    private Node2 destination;
    private PersonalFacade copyJob = null;

    private File sourceDir;
    private int fileCount;
    private int textCount;
    private int folderCount;
    /**
     * Folder total from the counting pass. resetCounters(false) keeps it, and the real pass shows
     * it beside the running folder count. It stays 0 when verifyCopy is false.
     */
    private int copiedCount;
    private boolean verifyCopy;
    private FileImporter control;
    private MainFrame statusView;

    /**
     * Sum of file lengths seen by copyTree. Only the counting pass fills it before the space
     * check, so without verifyCopy the check sees 0.
     */
    private long bytesTotal;
    /**
     * lastReported and pendingCount throttle the progress text: a new message is shown once the
     * combined count has grown since the last one.
     */
    private int lastReported;
    private int pendingCount;

    private static final int FOLDER_LIMIT = 500;

    /**
     * Asks copyJob.createItem for an item under parent named after the directory, with the same
     * byte and flag arguments for every folder.
     */
    private Item findEntry(Node2 parent, File file) {
        String name = file.getName();
        return this.copyJob.createItem(parent, name, (byte) 1, true);
    }

    @Override
    public void run() {
        // Zeroes every counter, including copiedCount and bytesTotal, before the directory check.
        this.resetCounters(true);
        if (!this.sourceDir.isDirectory()) {
            return;
        }

        EncodedStrings strings = EncodedStrings.getInstance();
        String title;
        String message;

        if (this.verifyCopy) {
            title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            // Any result other than 0 ends the thread before the pending flag is set, so there is
            // nothing to undo.
            if (Launcher.askConfirm(message, title, 0) != 0) {
                return;
            }
        }

        FileImporter.setPending(true);
        TaskManager.forWindow(this.statusView).init(this.statusView.getSession().getStorage());

        try {
            if (this.verifyCopy) {
                // Counting pass: no items are created, currentNode stays null through the
                // recursion, and the counters and bytesTotal are filled.
                this.copyTree(this.destination, this.sourceDir, true);
                this.copiedCount = this.folderCount;

                title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                message = strings.replace(message, StringDecryptor.decrypt(""), Integer.toString(this.folderCount));
                message = strings.replace(message, StringDecryptor.decrypt(""), Integer.toString(this.textCount));
                message = strings.replace(message, StringDecryptor.decrypt(""), Integer.toString(this.fileCount));

                if (Launcher.askConfirm(message, title, 2) != 0) {
                    // Early returns here and below clear only the pending flag. The status,
                    // toolbar, busy-flag and TaskManager steps at the end run only when the try
                    // block completes or catches.
                    FileImporter.setPending(false);
                    return;
                }
            }

            // Clears the per-pass counters but keeps copiedCount and bytesTotal from the counting
            // pass.
            this.resetCounters(false);
            // allow 1% on top of the counted bytes
            this.bytesTotal = (long) (this.bytesTotal + this.bytesTotal * 0.01);
            // The padded total is checked against the destination's file path; for example,
            // 2,000,000 counted bytes become 2,020,000 once the long cast drops the fraction. A
            // false result shows a message and stops the thread.
            if (!FileDialogs.isLargerThan(this.bytesTotal, new File(this.copyJob.pathOf(this.destination)))) {
                Launcher.showMessage(
                        strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                        strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 2);
                FileImporter.setPending(false);
                return;
            }

            String searchText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            this.statusView.openLink(searchText, false);

            boolean deferredMode = false;
            if (this.folderCount > FOLDER_LIMIT) {
                this.copyJob.setNotifications(false);
                deferredMode = true;
            }

            try {
                // Real pass; any exception is printed and the thread goes on to the closing steps.
                this.copyTree(this.destination, this.sourceDir, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (deferredMode) {
                this.copyJob.setNotifications(true);
                CountedFileStore store = new CountedFileStore(this.copyJob.getEditorHost());
                store.reset();
                store.appendLine(StringDecryptor.decrypt("") + new Date() + StringDecryptor.decrypt(""));
                store.increment();

                ToggleNode toggleNode = new ToggleNode(store, this, 0);
                FileImportController controller = FileImportController.getInstance();
                store.appendLine(StringDecryptor.decrypt("") + toggleNode + StringDecryptor.decrypt(""));
                controller.attachTo(toggleNode);
            }
        } catch (BrainException e) {
        } catch (Exception e) {
            // A BrainException, such as the abort copyTree throws on a rejected name, ends the
            // work without a trace. Other exceptions are printed.
            e.printStackTrace();
        }

        // Closing steps: clear the status text, refresh the toolbar, drop both FileImporter flags
        // and re-enable TaskManager.
        this.statusView.openLink((String) null, false);
        this.statusView.refreshToolbar();
        FileImporter.setPending(false);
        FileImporter.setBusy(false);
        TaskManager.forWindow(this.statusView).enable();
    }

    /**
     * Reads the file line by line, appends a fixed separator after every line including the last,
     * and stores the result as the parent's note. A read error prints the trace and sets no note.
     */
    private void copyTextFile(Node2 parent, File file) {
        StringBuilder buffer = new StringBuilder();

        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();

            while (line != null) {
                buffer.append(line);
                buffer.append(StringDecryptor.decrypt(""));
                line = reader.readLine();
            }

            reader.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        this.copyJob.setNote(parent, buffer.toString(), true, true);
    }

    /**
     * fullReset true also clears copiedCount and bytesTotal. run passes false between the passes
     * so the counting results survive.
     */
    private void resetCounters(boolean fullReset) {
        this.folderCount = 0;
        this.textCount = 0;
        this.fileCount = 0;
        this.pendingCount = 0;
        this.lastReported = 0;

        if (fullReset) {
            this.copiedCount = 0;
            this.bytesTotal = 0L;
        }
    }

    /**
     * Hands any file that no other rule matched to the FileImporter built in the constructor.
     */
    private void copyFile(Node2 parent, File file) {
        this.control.extractArchive(parent, file, null);
    }

    /**
     * The path is not checked here; run simply returns if it does not name a directory.
     */
    public DirectoryCopier(MainFrame parent, Node2 parentNode, String sourcePath, boolean verify) {
        this.statusView = parent;
        this.copyJob = new PersonalFacade(parent);
        this.sourceDir = new File(sourcePath);
        this.verifyCopy = verify;
        this.destination = parentNode;
        this.control = new FileImporter(Launcher.getMainWindow());
    }

    private void copyTree(Node2 parent, File dir, boolean dryRun) throws BrainException {
        // While FileImporter reports busy, this folder and everything in it is skipped without
        // being counted.
        if (FileImporter.isBusy()) {
            return;
        }

        EncodedStrings strings = EncodedStrings.getInstance();
        this.pendingCount = this.folderCount + this.textCount + this.fileCount;
        // Dividing by 1 leaves the difference unchanged, so the text is refreshed whenever at
        // least one folder or file was added since the last report. For example, pendingCount 7
        // against lastReported 6 triggers a refresh.
        if ((this.pendingCount - this.lastReported) / 1 >= 1) {
            this.lastReported = this.pendingCount;
            String progressText;

            // The counting pass shows fixed text. The real pass fills in the current folder count,
            // the counting pass's folder total and the combined file count.
            if (dryRun) {
                progressText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                this.statusView.openLink(progressText, false);
            } else {
                progressText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                progressText = strings.replace(progressText, StringDecryptor.decrypt(""),
                        Integer.toString(this.folderCount));
                progressText = strings.replace(progressText, StringDecryptor.decrypt(""),
                        Integer.toString(this.copiedCount));
                progressText = strings.replace(progressText, StringDecryptor.decrypt(""),
                        Integer.toString(this.textCount + this.fileCount));
                this.statusView.openLink(progressText, false);
            }
        }

        Node2 currentNode = null;
        if (!dryRun) {
            Item brainText = this.findEntry(parent, dir);
            currentNode = brainText.getNode();
        }

        // Counted after the item exists but before listing, so a folder that cannot be listed is
        // still counted.
        ++this.folderCount;
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }

        for (int i = 0; i < children.length; ++i) {
            String name = children[i].getName().toLowerCase();

            // Any child whose lower-cased name ends with one of four suffixes shows a notice and
            // throws, which aborts the whole walk. Because this check sits in the first loop, in
            // the counting pass it aborts before the user is asked to confirm.
            if (name.endsWith(StringDecryptor.decrypt("")) || name.endsWith(StringDecryptor.decrypt(""))
                    || name.endsWith(StringDecryptor.decrypt("")) || name.endsWith(StringDecryptor.decrypt(""))) {
                Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                throw new BrainException();
            }

            // Subfolders are processed before this folder's files, so deeper items are created
            // first.
            if (children[i].isDirectory()) {
                this.copyTree(currentNode, children[i], dryRun);
            }
        }

        for (int j = 0; j < children.length; ++j) {
            String name = children[j].getName().toLowerCase();

            // Only regular files add to bytesTotal, and the suffix tests below run on the
            // lower-cased name.
            if (children[j].isFile()) {
                this.bytesTotal += children[j].length();

                if (name.endsWith(StringDecryptor.decrypt(""))) {
                    if (!dryRun) {
                        this.addNamedFile(currentNode, children[j]);
                    }

                    ++this.fileCount;
                } else if (name.endsWith(StringDecryptor.decrypt(""))) {
                    if (!dryRun) {
                        String linkedPath = SystemIntegration.resolveShortcut(children[j]);
                        this.copyJob.importFile(currentNode, new File(linkedPath), false, false);
                    }

                    ++this.textCount;
                } else if (children[j].getName().equals(StringDecryptor.decrypt(""))) {
                    if (!dryRun) {
                        this.copyTextFile(currentNode, children[j]);
                    }
                } else {
                    if (!dryRun) {
                        this.copyFile(currentNode, children[j]);
                    }

                    ++this.textCount;
                }
            }
        }

        if (!dryRun) {
            // Releases the folder's node once all its children are done.
            this.copyJob.releaseNode(currentNode, true);
        }
    }

    private void addNamedFile(Node2 parent, File file) {
        String fileName = file.getName();
        // Drops the last four characters, so a 12-character name yields an 8-character label. The
        // entry points at the path CacheFileUtils finds for the file.
        String label = fileName.substring(0, fileName.length() - 4);
        String targetPath = CacheFileUtils.findUniqueMatch(file.getAbsolutePath());
        this.copyJob.addEntry(parent, targetPath, label, false);
    }
}

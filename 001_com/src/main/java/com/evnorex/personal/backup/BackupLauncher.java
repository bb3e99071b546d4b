/*
 * Runs a database save and its progress display on two background threads that share one
 * ProgressTracker. One thread writes through a DocumentFacade into the given connection or path.
 * The other shows a progress panel for the same tracker and, when asked, flushes afterwards.
 */
package com.evnorex.personal.backup;

import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.dialogs.ProgressPanel;

import java.sql.Connection;

import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

public final class BackupLauncher {
    /**
     * Returns as soon as both threads are started, so the caller gets no result and no completion
     * signal from this method.
     */
    public static void backupDatabase(final DbProvider provider, final Connection connection, final String path, final boolean flushAfter, final boolean overwrite) {
        final LocalizedStrings strings = LocalizedStrings.getInstance();
        final ProgressTracker tracker = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback(){

            @Override
            public void onProgress(ProgressTracker tracker) {
            }

            @Override
            public void onFinished() {
                // onFinished may run on whichever thread drives the tracker, so the alert is
                // posted to the Swing event thread; it appears only when both connection and path
                // are null.
                SwingUtilities.invokeLater(new Runnable(){

                    @Override
                    public void run() {
                        if (connection == null && path == null) {
                            Launcher.showAlert(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
                        }
                    }
                });
            }
        });
        new Thread(){

            @Override
            public void run() {
                DocumentFacade exporter = new DocumentFacade(provider);
                // Progress from saveToDb goes to the tracker shared with the panel thread;
                // overwrite is passed straight through.
                exporter.saveToDb(tracker, connection, path, overwrite);
            }
        }.start();
        new Thread(){

            @Override
            public void run() {
                String caption = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                ProgressPanel.runTask(tracker, caption);
                // flushAll runs on this thread only after runTask has returned, using a new
                // DocumentFacade built from the same provider.
                if (flushAfter) {
                    DocumentFacade closer = new DocumentFacade(provider);
                    closer.flushAll();
                }
            }
        }.start();
    }
}

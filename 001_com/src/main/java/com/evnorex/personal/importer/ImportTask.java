/*
 * Coordinates one import run with the main window. prepare checks whether a path may be imported,
 * can wait for a running import thread and ask the user, activates the current source's task queue
 * and suspends initial loading. finish waits for loading to catch up, reopens the queue if prepare
 * activated it, marks the listener finished and restores the window flag. The two share savedFlag
 * and the reader's needsFlush, so finish restores prepare's state only when it runs after prepare
 * on the same instance. Several methods return early when LicenseState reports disabled.
 */
package com.evnorex.personal.importer;

import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.tasks.TaskGroup;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ImportTask {

    private LocalizedStrings view = LocalizedStrings.getInstance();

    /**
     * Session whose current name selects the task queue; it is also handed to TaskGroup.
     */
    DbSession context;
    static final Logger log = LoggerFactory
            .getLogger(ImportTask.class);
    private static final String marker = StringDecryptor.decryptXorString("");

    /**
     * Forwards unchanged to Launcher.askInputDialog and returns its answer.
     */
    public Object dispatch(String message, String title, int messageType, Object[] options, Object initialValue) {
        Object result = Launcher.askInputDialog(message, title, messageType, options,
                initialValue);

        return result;
    }

    /**
     * Does nothing when disabled; otherwise submits a task labelled by a localized string for this
     * session.
     */
    public void saveConfig() throws Exception {

        if (LicenseState.isDisabled())
            return;

        TaskGroup.submit(LocalizedStrings.getInstance()
                .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), context);

    }

    /**
     * Window flag saved by prepare and written back by finish.
     */
    boolean savedFlag;

    public ImportTask(DbSession context) {
        this.context = context;
    }

    public void showProgress() {
        String msg = view.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        Launcher.showInfo(view.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), msg);
    }

    public void flushPending() {

        if (LicenseState.isDisabled())
            return;
        // Each view is refreshed only when its getter returns non-null.
        if (Launcher.getMainFrame().getCalendarPanel() != null)
            Launcher.getMainFrame().getCalendarPanel().refresh();
        if (MainFrame.getDialogHost() != null) {
            MainFrame.getDialogHost().refresh();
        }
    }

    /**
     * Returns false only when the user declines the confirmation, otherwise true. The clear block
     * runs when exceedsDepth rejects the path or shouldExecute is false. With clearSource set, it
     * activates the queue for the current name and sets reader.needsFlush so finish reopens it.
     */
    boolean prepare(ItemSaxHandler reader, String currentNodeName,
                    boolean shouldExecute, boolean clearSource, boolean userClearedSource,
                    ImportThread lt) {

        if (exceedsDepth(currentNodeName) || (!shouldExecute)) {

            if (clearSource) {
                if (shouldExecute) {
                    String title = view
                            .getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                    String message = view.getStringWithoutMnemonic(
                            StringDecryptor.decryptXorString(""));

                    // wait up to two seconds for the running thread to finish
                    long start = System.currentTimeMillis();
                    // Polls every 200 ms until lt reports finished or the deadline passes; a null
                    // lt means the loop never starts.
                    ImportThread ft = lt;
                    while (ft != null) {

                        if (lt.isFinished())
                            break;
                        if (System.currentTimeMillis() >= (start + 2000))
                            break;
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e1) {
                            // Sleep clears the interrupt status when it throws; the interruption
                            // is only logged and polling continues.
                            log.error(StringDecryptor.decryptXorString(""), e1);
                        }
                        ft = lt;

                        log.info(StringDecryptor.decryptXorString(""));
                    }

                    // Without userClearedSource no question is asked, the response stays 0 and the
                    // clear goes ahead.
                    int responseCode = 0;

                    if (userClearedSource)
                        responseCode = Launcher
                                .askYesNo(
                                        message, title, 0);
                    if (responseCode != 0)
                        return false;
                }

                TaskQueue.forKey(
                        context.getCurrentName())
                        .activate(context);
                reader.needsFlush = true;
            }

        }

        if (!LicenseState.isDisabled()) {

            // The flag is saved in either case, but initial loading is suspended and the flag
            // cleared only when clearSource is false.
            savedFlag = Launcher.getMainFrame().settings.previousState;
            if (clearSource == false) {
                Launcher.getMainFrame().getInitState()
                        .suspend();
                MainFrame.settings.previousState = false;
            }
        }
        return true;
    }

    /**
     * Returns true when disabled, when resolveFile finds a file for path, or when path holds the
     * decrypted separator more than maxDepth times. Example with maxDepth 10: 11 occurrences give
     * level 11 and true; 10 give level 10 and false.
     */
    public static boolean exceedsDepth(String path) {

        if (LicenseState.isDisabled())
            return true;

        if (ItemSaxHandler.resolveFile(
                path) != null)
            return true;

        int level = 0;
        for (String layoutState = path; level <= maxDepth
                && path
                .indexOf(StringDecryptor.decryptXorString("")) != -1;) {
            // Drops everything up to and including the first separator, so each round counts one
            // occurrence; counting stops at maxDepth plus one.
            layoutState = path
                    .substring(path.indexOf(StringDecryptor.decryptXorString(""))
                            + StringDecryptor.decryptXorString("").length());
            level += 1;
            path = layoutState;
        }

        if (level > maxDepth) {
            return true;
        }

        return false;
    }

    /**
     * Shows a localized alert, then passes the exception message, which can be null, to the main
     * frame.
     */
    public void reportError(Exception error) {
        Launcher.showAlert(
                view.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        Launcher.getMainFrame().showLink(error.getMessage());
    }

    public void showStatus(String status) {
        Launcher.getMainFrame().openLink(status);
    }

    /**
     * The total is read once; the loop spins without sleeping and does not end unless the loaded
     * count reaches that total.
     */
    public void finish(ItemSaxHandler reader) {
        int layoutState = Launcher.getMainFrame().getInitState()
                .getTotalCount();
        int currentState;
        // report progress until loading has caught up
        while ((currentState = Launcher.getMainFrame().getInitState()
                .getLoadedCount()) < layoutState) {

            // Status text joins a localized label, the loaded count, a second localized label and
            // the total with decrypted separators.
            reader.showStatus(
                    new StringBuilder(String.valueOf(view.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))).append(StringDecryptor.decryptXorString("")).append(currentState).append(StringDecryptor.decryptXorString("")).append(view.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(layoutState).toString());

        }

        reader.resetStatus();
        // Set by prepare when it activated the queue; the queue is looked up again by the
        // session's current name.
        if (reader.needsFlush) {
            TaskQueue.forKey(
                    context.getCurrentName())
                    .reopen();
        }

        if (reader.importListener != null) {
            reader.importListener.setFinished(true);
        }

        // Restores the flag saved by prepare; if prepare never ran on this instance, savedFlag is
        // still false.
        if (!LicenseState.isDisabled())
            Launcher.getMainFrame().settings.previousState = savedFlag;

        TaskGroup.clearGate(context);
    }

    public void showDone() {
        String message = view.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        Launcher.showInfo(view.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), message);
    }

    private static int maxDepth = 10;
}

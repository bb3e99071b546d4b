/*
 * Coordinates a save or export session with the main window. beginSave checks the path and may ask
 * the user, wait briefly for a worker, and pause the task for the context path. finish later waits
 * for the window session to reach its limit, re-enables that task, writes back the saved
 * previousState and clears the chain. The two calls share the previousState field and the
 * handler's needsRefresh flag, so finish belongs after a successful beginSave on the same
 * instance. Several methods return early while ConnectionState reports disabled, and the rest pass
 * messages, errors and input prompts to Launcher.
 */
package com.evnorex.personal.export;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.task.ChainTask;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppController {

    static final Logger log = LoggerFactory.getLogger(AppController.class);

    private EncodedStrings strings = EncodedStrings.getInstance();
    DatabaseManager context;
    /**
     * Holds the window settings' previousState captured by beginSave so that finish can write it
     * back; it keeps its default of false if beginSave skipped the capture because connection
     * state was disabled.
     */
    boolean previousState;
    private static final String prefix = StringDecryptor.decrypt("");
    /**
     * Count of decoded-string occurrences above which isAllowedPath accepts a path; with 10, a
     * path holding 11 occurrences returns true and one holding 10 returns false.
     */
    private static int maxDepth = 10;

    /**
     * Accepts a path when connection state is disabled, when XmlImportHandler resolves it to a
     * file, or when it holds more than maxDepth occurrences of the decoded string; in every other
     * case it returns false.
     */
    public static boolean isAllowedPath(String path) {

        if (ConnectionState.isDisabled()) {
            return true;
        }

        if (XmlImportHandler.resolveFile(path) != null) {
            return true;
        }

        // counts the separator occurrences, giving up beyond maxDepth
        int depth = 0;
        int pos;
        // Each pass drops everything up to and including the next match, so a match is never
        // counted twice, and the loop returns as soon as depth passes maxDepth.
        while ((pos = path.indexOf(StringDecryptor.decrypt(""))) != -1) {

            path = path.substring(pos + StringDecryptor.decrypt("").length());
            depth++;
            if (depth > maxDepth) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shows a localized info message first, then passes the exception's message to the main
     * window's applyStyle.
     */
    public void showError(Exception exception) {

        Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        Launcher.getMainWindow().applyStyle(exception.getMessage());
    }

    public AppController(DatabaseManager context) {
        this.context = context;
    }

    public void showMessage(String message) {
        Launcher.getMainWindow().openPage(message);
    }

    /**
     * Passes all five arguments unchanged to Launcher.askInput and returns its result.
     */
    public Object invoke(String object, String title, int configure, Object[] initialValue, Object selectedValue) {
        return Launcher.askInput(object, title, configure, initialValue, selectedValue);
    }

    /**
     * Starts a chain task for this controller's context under a localized name; does nothing while
     * connection state is disabled.
     */
    public void saveSettings() throws Exception {

        if (ConnectionState.isDisabled()) {
            return;
        }

        ChainTask.start(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")), context);
    }

    /**
     * Refreshes the calendar panel and the current layout cache, each only if present, so a window
     * lacking either is simply skipped.
     */
    public void refreshView() {

        if (ConnectionState.isDisabled()) {
            return;
        }

        if (Launcher.getMainWindow().getCalendarPanel() != null)
            Launcher.getMainWindow().getCalendarPanel().refresh();
        if (MainFrame.currentLayoutCache() != null) {
            MainFrame.currentLayoutCache().refresh();
        }
    }

    /**
     * Shows an error dialog with a localized title and message, passing the message first to
     * Launcher.showError.
     */
    public void clearSetting() {

        String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        Launcher.showError(message, title);
    }

    /**
     * Same pattern as clearSetting: a localized title and message looked up separately and shown
     * as an error dialog.
     */
    public void saveSetting() {

        String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        Launcher.showError(message, title);
    }

    public void finish(XmlImportHandler handler) {

        int limit = Launcher.getMainWindow().getSession().getLimit();
        int index = Launcher.getMainWindow().getSession().getIndex();
        // The index is re-read on each pass, so the loop ends only when the session advances; with
        // limit 5 and index 3, progress text built from 3 and 5 is posted until the index reaches
        // 5.
        while (index < limit) {

            handler.notifyProgress(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) +
                    StringDecryptor.decrypt("") + index + StringDecryptor.decrypt("") +
                    strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) +
                    StringDecryptor.decrypt("") + limit);

            index = Launcher.getMainWindow().getSession().getIndex();
        }

        handler.resetCounter();

        if (handler.needsRefresh) {
            TaskManager.forPath(context.getPath()).enable();
        }

        if (handler.progressListener != null) {
            handler.progressListener.cancel(true);
        }

        // Writes back the value captured in beginSave; skipped while disabled, which matches the
        // capture being skipped there.
        if (!ConnectionState.isDisabled()) {
            Launcher.getMainWindow().settings.previousState = previousState;
        }

        ChainTask.clearChain(context);
    }

    /**
     * Returns false only when the user declines the confirmation, and true otherwise, including
     * when no pausing was needed.
     */
    boolean beginSave(XmlImportHandler handler, String title, boolean enabled, boolean configure, boolean async, ProgressWorker worker) {

        // The pause branch runs only with configure set, and then only if the path is allowed or
        // enabled is false. For example, enabled false with configure true skips the prompt and
        // goes straight to pausing, while enabled true with a rejected path skips the whole
        // branch.
        if ((isAllowedPath(title) || !enabled) && configure) {

            if (enabled) {

                String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                String object = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

                // wait up to two seconds for the worker to finish
                long start = System.currentTimeMillis();
                // Polls every 200 ms while the worker exists and is unfinished; an interrupt is
                // logged and the loop keeps polling until the time runs out.
                while (worker != null && !worker.isFinished() && System.currentTimeMillis() < start + 2000) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {

                        log.error(StringDecryptor.decrypt(""), e);
                    }

                    log.info(StringDecryptor.decrypt(""));
                }

                // Without async no dialog is shown and option stays 0, which counts as consent;
                // any non-zero answer returns before the task is paused.
                int option = 0;
                if (async) {
                    option = Launcher.askConfirm(object, message, 0);
                }

                if (option != 0) {
                    return false;
                }
            }

            TaskManager.forPath(context.getPath()).pause(context);
            // Tells finish to re-enable the task it pauses here.
            handler.needsRefresh = true;
        }

        if (!ConnectionState.isDisabled()) {
            previousState = Launcher.getMainWindow().settings.previousState;

            // When configure is false, the session is flushed and the current frame's
            // previousState is cleared, after the old value was captured above.
            if (!configure) {
                Launcher.getMainWindow().getSession().flushSession();
                MainFrame.current.previousState = false;
            }
        }

        return true;
    }
}

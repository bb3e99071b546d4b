/*
 * Imports a directory tree from disk into a node tree on a background thread, optionally counting
 * it first. run can make a dry pass of scanDirectory that only tallies directories, files and
 * bytes, and then asks the user to confirm using those counts. It then checks free space and makes
 * a second pass that creates one node per directory and adds each file below it through a
 * DocumentFacade. The counters are instance state shared by both passes and the status text, and
 * BackupState's static running and stopped flags bracket the work.
 */
package com.evnorex.personal.backup;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.cache.StartupLog;
import com.evnorex.personal.cache.actions.EventDispatcher;
import com.evnorex.personal.items.Notice;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;

import unnamed.StringDecryptor;

public final class BackupThread extends Thread {
    private static final int SPLIT_THRESHOLD = 500;
    private File sourceDir;
    private MainFrame window;
    /**
     * Directory count from the counting pass. It survives the reset before import and is shown as
     * the total in the progress text, and stays zero when no count ran.
     */
    private int totalDirs;
    private int dirCount;
    /**
     * otherFiles counts shell-resolved files and files handed to busyState, and fileCount counts
     * files with the named-file suffix. A text file with the special name is counted in neither.
     */
    private int otherFiles;
    private int fileCount;
    /**
     * Sum of the lengths of every regular file seen; only the full reset clears it, so the
     * counting-pass total reaches the space check.
     */
    private long totalBytes;
    private com.evnorex.common.node.Node2 target;
    private DocumentFacade copier = null;
    /**
     * progress is the running sum of the three counters, and lastReported is its value at the last
     * status update.
     */
    private int progress;
    private int lastReported;
    private boolean countFirst;
    /**
     * Its copyTo receives every file that matches no other case in scanDirectory.
     */
    private BackupState busyState;

    /**
     * Joins all lines of the file, each followed by the same separator string, and sets the result
     * as the title of parent; a read error is printed and leaves parent unchanged.
     */
    private void readTextFile(com.evnorex.common.node.Node2 parent, File file) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String str = br.readLine();
            while (str != null) {
                sb.append(str);
                sb.append(StringDecryptor.decryptXorString(""));
                str = br.readLine();
            }
            br.close();
        }
        catch (Exception exc) {
            exc.printStackTrace();
            return;
        }
        this.copier.updateTitle(parent, sb.toString(), true, true);
    }

    /**
     * Drops the last four characters of the name for the title, so a 10-character name gives its
     * first 6. It passes the header value read from the file's path to applyChange.
     */
    private void addNamedFile(com.evnorex.common.node.Node2 parent, File file) {
        String title;
        String fileName = file.getName();
        title = fileName.substring(0, fileName.length() - 4);
        this.copier.applyChange(parent, SubtitleFileUtil.readHeaderValue(file.getAbsolutePath()), title, false);
    }

    /**
     * Only stores its arguments; startDir need not exist, since run checks that it is a directory.
     */
    public BackupThread(MainFrame window, com.evnorex.common.node.Node2 target, String startDir, boolean countFirst) {
        this.window = window;
        this.copier = new DocumentFacade(window);
        this.sourceDir = new File(startDir);
        this.countFirst = countFirst;
        this.target = target;
        this.busyState = new BackupState(Launcher.getMainFrame());
    }

    /**
     * Creates the node for one directory under parent, labelled by the directory's name; its item
     * becomes the parent of that directory's entries.
     */
    private Thought addFileEntry(com.evnorex.common.node.Node2 parent, File file) {
        String label = file.getName();
        return this.copier.createNode(parent, label, (byte)1, true);
    }

    @Override
    public void run() {
        // The full reset also clears totalDirs and totalBytes, and it runs before the directory
        // check can return early.
        this.resetCounters(true);
        if (!this.sourceDir.isDirectory()) {
            return;
        }
        LocalizedStrings ls = LocalizedStrings.getInstance();
        if (this.countFirst) {
            String caption = ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            String message = ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            // Any answer other than 0 cancels before the running flag is set, so nothing needs
            // undoing.
            int answer = Launcher.askYesNo(message, caption, 0);
            if (answer != 0) {
                return;
            }
        }
        BackupState.setRunning(true);
        TaskQueue.forSession(this.window).activate(this.window.getInitState().getSelection());
        try {
            if (this.countFirst) {
                // Dry pass: with justCount true no nodes are created and a null parent is passed
                // down, so it only fills dirCount, otherFiles, fileCount and totalBytes.
                this.scanDirectory(this.target, this.sourceDir, true);
                this.totalDirs = this.dirCount;
                String caption = ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                String msg = ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                msg = ls.replaceText(msg, StringDecryptor.decryptXorString(""), Integer.toString(this.dirCount));
                msg = ls.replaceText(msg, StringDecryptor.decryptXorString(""), Integer.toString(this.otherFiles));
                msg = ls.replaceText(msg, StringDecryptor.decryptXorString(""), Integer.toString(this.fileCount));
                // Declining clears the running flag here, because this return skips the restore
                // steps at the end of run.
                int answer = Launcher.askYesNo(msg, caption, 2);
                if (answer != 0) {
                    BackupState.setRunning(false);
                    return;
                }
            }
            // The partial reset zeroes the per-pass counters for the import pass but keeps
            // totalDirs and totalBytes.
            this.resetCounters(false);
            File directory = new File(this.copier.getFileLabel(this.target));
            // Reserve one percent extra space on top of the counted bytes
            this.totalBytes = (long)((double)this.totalBytes + (double)this.totalBytes * 0.01);
            if (!FileDialogs.hasEnoughSpace(this.totalBytes, directory)) {
                String message = ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                String caption = ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                Launcher.showMessage(message, caption, 2);
                BackupState.setRunning(false);
                return;
            }
            // Shows a status text; openPath(null) near the end of run clears it.
            this.window.openPath(ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), false);
            boolean noSave = false;
            // Large imports run with auto-save switched off
            if (this.dirCount > 500) {
                this.copier.setAutoSave(false);
                noSave = true;
            }
            try {
                // An Exception thrown during the import is printed here, and run still goes on to
                // the auto-save and restore steps.
                this.scanDirectory(this.target, this.sourceDir, false);
            }
            catch (Exception exc) {
                exc.printStackTrace();
            }
            // Once auto-save is back on, a dated entry is written to a StartupLog and a Notice for
            // this thread is logged and then dispatched.
            if (noSave) {
                this.copier.setAutoSave(true);
                StartupLog cache = new StartupLog(this.copier.getContext());
                cache.resetPause();
                cache.writeText(new StringBuilder(StringDecryptor.decryptXorString("")).append(new Date()).append(StringDecryptor.decryptXorString("")).toString());
                cache.incrementPause();
                Notice notice = new Notice(cache, this, 0);
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                cache.writeText(new StringBuilder(StringDecryptor.decryptXorString("")).append(notice).append(StringDecryptor.decryptXorString("")).toString());
                dispatcher.dispatch(notice);
            }
        }
        catch (SyncException exception) {
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
        // These restore steps run after a finished import, a SyncException or another exception.
        // They clear the status text, refresh the view, reset both BackupState flags and reopen
        // the session task queue.
        this.window.openPath(null, false);
        this.window.refreshView();
        BackupState.setRunning(false);
        BackupState.setStopped(false);
        TaskQueue.forSession(this.window).reopen();
    }

    /**
     * Called for each file matching no special case; the file goes to busyState.copyTo with a null
     * third argument.
     */
    private void addDirectory(com.evnorex.common.node.Node2 parent, File file) {
        this.busyState.copyTo(parent, file, null);
    }

    // Only counts entries when justCount is set; otherwise imports them under parent
    private void scanDirectory(com.evnorex.common.node.Node2 parent, File file, boolean justCount) throws SyncException {
        com.evnorex.common.node.Node2 current = null;
        // Each call checks the stop flag on entry, so after a stop no new directory is entered,
        // though directories already being scanned still finish their file loop.
        if (BackupState.isStopped()) {
            return;
        }
        LocalizedStrings ls = LocalizedStrings.getInstance();
        this.progress = this.dirCount + this.otherFiles + this.fileCount;
        // dirCount rises once per call, so the status updates on every call after the first; the
        // first call sees 0 minus 0 and skips.
        if (this.progress - this.lastReported >= 1) {
            this.lastReported = this.progress;
            if (justCount) {
                this.window.openPath(ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), false);
            } else {
                String message = ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                message = ls.replaceText(message, StringDecryptor.decryptXorString(""), Integer.toString(this.dirCount));
                message = ls.replaceText(message, StringDecryptor.decryptXorString(""), Integer.toString(this.totalDirs));
                message = ls.replaceText(message, StringDecryptor.decryptXorString(""), Integer.toString(this.otherFiles + this.fileCount));
                this.window.openPath(message, false);
            }
        }
        if (!justCount) {
            current = this.addFileEntry(parent, file).getItem();
        }
        ++this.dirCount;
        // listFiles gives null when the directory cannot be listed; the directory is still
        // counted, and in the import pass it keeps an empty node.
        File[] subs = file.listFiles();
        if (subs == null) {
            return;
        }
        int k = 0;
        // Subdirectories are handled before any file, so child directory nodes come before this
        // directory's files. Any entry with one of four suffixes shows an alert and throws
        // SyncException, ending the whole walk.
        while (k < subs.length) {
            String entry = subs[k].getName().toLowerCase();
            if (entry.endsWith(StringDecryptor.decryptXorString("")) || entry.endsWith(StringDecryptor.decryptXorString("")) || entry.endsWith(StringDecryptor.decryptXorString("")) || entry.endsWith(StringDecryptor.decryptXorString(""))) {
                Launcher.showAlert(ls.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
                throw new SyncException();
            }
            if (subs[k].isDirectory()) {
                this.scanDirectory(current, subs[k], justCount);
            }
            ++k;
        }
        k = 0;
        // Only regular files are handled here; each length is added to totalBytes in both passes,
        // and one case is picked by suffix or exact name in the order shown.
        while (k < subs.length) {
            String entry = subs[k].getName().toLowerCase();
            if (!subs[k].isFile()) {
                ++k;
                continue;
            }
            this.totalBytes += subs[k].length();
            if (entry.endsWith(StringDecryptor.decryptXorString(""))) {
                if (!justCount) {
                    this.addNamedFile(current, subs[k]);
                }
                ++this.fileCount;
            } else if (entry.endsWith(StringDecryptor.decryptXorString(""))) {
                if (!justCount) {
                    // The path is resolved through WindowsShell before its target is exported into
                    // current.
                    String path = WindowsShell.resolvePath(subs[k]);
                    this.copier.exportWith(current, new File(path), false, false);
                }
                ++this.otherFiles;
            } else if (subs[k].getName().equals(StringDecryptor.decryptXorString(""))) {
                if (!justCount) {
                    this.readTextFile(current, subs[k]);
                }
            } else {
                if (!justCount) {
                    this.addDirectory(current, subs[k]);
                }
                ++this.otherFiles;
            }
            ++k;
        }
        // Expansion comes after all children are added; in the count pass current is null and this
        // is skipped.
        if (!justCount) {
            this.copier.setExpanded(current, true);
        }
    }

    /**
     * With all set, totalDirs and totalBytes are also cleared; false keeps them for the import
     * pass after counting.
     */
    private void resetCounters(boolean all) {
        this.dirCount = 0;
        this.otherFiles = 0;
        this.fileCount = 0;
        this.progress = 0;
        this.lastReported = 0;
        if (all) {
            this.totalDirs = 0;
            this.totalBytes = 0L;
        }
    }
}

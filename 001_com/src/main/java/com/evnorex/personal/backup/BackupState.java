package com.evnorex.personal.backup;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.support.TrashHelper;
import com.evnorex.personal.view.MainFrame;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

/**
 * State of the backup, restore and import runs (running, cancelled, busy),
 * and the file steps the windows ask of them. Images and the default folder
 * are handled as the file importer does.
 */
public final class BackupState {

    private static boolean running;
    private static boolean cancelled;
    private static boolean stopped;
    private static boolean importing;
    private static boolean busy;
    private static boolean autoBackup;

    private final MainFrame owner;

    public BackupState(MainFrame owner) {
        this.owner = owner;
    }

    /** Copies a file or folder of the disk under a thought of the owner's brain. */
    public boolean copyTo(Node2 target, File path, File newPath) {
        return new DocumentFacade(owner).copyTo(target, path, newPath);
    }

    public static void setRunning(boolean value) {
        running = value;
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setCancelled(boolean value) {
        cancelled = value;
    }

    public static boolean isCancelled() {
        return cancelled;
    }

    public static boolean isCancelRequested() {
        return cancelled;
    }

    public static void setStopped(boolean value) {
        stopped = value;
    }

    public static boolean isStopped() {
        return stopped;
    }

    public static void setImporting(boolean value) {
        importing = value;
    }

    public static void setBusy(boolean value) {
        busy = value;
    }

    /** True while a backup, restore or import runs: the open file may not change. */
    public static boolean isLocked() {
        return running || importing || busy;
    }

    public static void setAutoBackup(boolean value) {
        autoBackup = value;
    }

    public static boolean isAutoBackup() {
        return autoBackup;
    }

    public static String getDefaultDirectory() {
        return FileImporter.getDefaultDirectory();
    }

    public static String defaultDirectory() {
        return getDefaultDirectory();
    }

    public static String getDefaultPath() {
        return getDefaultDirectory();
    }

    /** Milliseconds since the import into the node started, or -1. */
    public static long getElapsed(Node2 node) {
        return FileImporter.getElapsedTime(node);
    }

    /** Saves the image for the node to the path (asking before overwriting when ask is set). */
    public static boolean saveImage(Node2 node, Image image, String path, boolean ask, int maxSize) {
        return FileImporter.saveImage(node, image, path, ask, maxSize);
    }

    public static boolean writeImage(Node2 node, Image image, String path, boolean ask, int maxSize) {
        return saveImage(node, image, path, ask, maxSize);
    }

    public static boolean storeImage(Node2 node, Image image, String path, boolean ask, int maxSize) {
        return saveImage(node, image, path, ask, maxSize);
    }

    /** True when the path lies in the program's backup folder. */
    public boolean isBackupTarget(String path) {
        if (path == null) {
            return false;
        }
        try {
            String backupDir = new File(Launcher.getBackupDir()).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(backupDir) || target.startsWith(backupDir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void showMessage(String message) {
        Launcher.showInfo(message);
    }

    public void openFile(String path) {
        try {
            FileDialogs.createHandler().openFile(path);
        } catch (IOException e) {
            Launcher.showInfo(e.getMessage());
        }
    }

    /** Opens the thought's folder (where its files are kept) on the desktop. */
    public void open(Node2 node) {
        String path = new DocumentFacade(owner).getFileLabel(node);
        if (path != null) {
            openFile(path);
        }
    }

    /** Copies the file into the thought's folder; the table keeps the answers given on files already there. */
    public long attachFile(Node2 node, File file, java.util.Hashtable<String, Boolean> seen) {
        return new FileImporter(owner).extractArchive(node, file, seen);
    }

    /** Adds the file or folder at the path to the thought, as the file importer does. */
    public boolean importFile(Node2 node, String path, boolean interactive, boolean logStatus) {
        return new FileImporter(owner).importItem(node, path, interactive, logStatus);
    }

    /** Adds the file at the path to the thought under the label, as the file importer does. */
    public void importFileAs(Node2 node, String path, String label, boolean confirm) {
        new FileImporter(owner).addItem(node, path, label, confirm);
    }
    /** Pastes the files on the clipboard into the folder that holds the path, under the thought. */
    public void pasteInto(Node2 target, String path) {
        File folder = new File(path).getParentFile();
        if (folder == null) {
            return;
        }
        java.util.List files;
        try {
            files = (java.util.List) java.awt.Toolkit.getDefaultToolkit().getSystemClipboard()
                    .getData(java.awt.datatransfer.DataFlavor.javaFileListFlavor);
        } catch (Exception e) {
            return; // no files on the clipboard
        }
        DocumentFacade facade = new DocumentFacade(owner);
        for (int i = 0; files != null && i < files.size(); i++) {
            File file = (File) files.get(i);
            facade.copyTo(target, file, new File(folder, file.getName()));
        }
    }

    /** Moves the files into the thought's folder; without the file system change the originals stay (copied). */
    public void moveFiles(Node2 target, String[] paths, boolean applyFilesystemChange) {
        DocumentFacade facade = new DocumentFacade(owner);
        for (int i = 0; i < paths.length; i++) {
            if (applyFilesystemChange) facade.moveNode(target, paths[i], new File(paths[i]).getName());
            else facade.copyNode(target, paths[i], new File(paths[i]).getName());
        }
    }

    /** Copies the file beside itself under the first free numbered name. */
    public void duplicateNode(Node2 target, String path) {
        File file = new File(path);
        File copy = file;
        for (int i = 1; copy.exists(); i++) {
            copy = FileUtils.withIndex(file, i);
        }
        new DocumentFacade(owner).copyNode(target, path, copy.getPath());
    }

    /** Takes the file entry of the path off the thought; the file stays on disk. */
    public void closeFile(Node2 target, String path) {
        detach(target, path, false);
    }

    /** Takes the link of the path off the thought. */
    public void closeLink(Node2 target, String path) {
        detach(target, path, true);
    }

    private void detach(Node2 target, String path, boolean link) {
        DocumentFacade facade = new DocumentFacade(owner);
        Node2 entry = facade.findNode(path, link);
        if (entry != null) {
            facade.unlinkNode(entry);
        }
        facade.refreshNode(target);
    }

    /** Pins the entries of the files. */
    public void pinFiles(java.util.Vector<String> paths) {
        DocumentFacade facade = new DocumentFacade(owner);
        for (int i = 0; i < paths.size(); i++) {
            Node2 entry = facade.findNode(paths.get(i), false);
            if (entry != null) {
                facade.setPinned(facade.getIndexOf(entry), true);
            }
        }
    }

    /** Moves the files to the trash (where the system has one) and brings the thought's files up to date. */
    public void trashFiles(Node2 target, String[] paths) {
        for (int i = 0; i < paths.length; i++) {
            if (!TrashHelper.moveToTrash(new File(paths[i]))) {
                showMessage(paths[i]);
            }
        }
        new DocumentFacade(owner).refreshNode(target);
    }

    /** Opens the thought's attached file on the desktop. */
    public void openAttachment(Node2 node) {
        open(node);
    }

    /** Opens the thought's attached file for editing (with the program the desktop opens it with). */
    public void editAttachment(Node2 node) {
        open(node);
    }

    /** Puts the thought's attached file on the clipboard. */
    public void copyAttachment(Node2 node) {
        String path = new DocumentFacade(owner).getFileLabel(node);
        if (path != null) {
            java.util.Vector<File> files = new java.util.Vector<File>();
            files.add(new File(path));
            Launcher.getMainHelper().copyFiles(files, false);
        }
    }

    /** Opens the given versions of the thought's file. */
    public void openVersion(Node2 node, String[] paths, boolean current) {
        for (String path : paths) {
            if (path != null) {
                openFile(path);
            }
        }
    }

    /** Backs the brain up now, as the scheduled backup does (BackupScheduler); path and node: the scheduler's. */
    public void backupNow(String path, Node2 node, boolean interactive) {
        com.evnorex.personal.backup2.BackupScheduler.getInstance(owner).execute();
    }

    /** Restores the backed-up folders as thoughts below the thought (BackupRestoreThread). */
    public void restoreInto(com.evnorex.bfc.brain.Thought root) {
        if (root == null || isRunning()) {
            return;
        }
        setRunning(true);
        new BackupRestoreThread(root).start();
    }

    /** As restoreInto, for the thought with that id. */
    public void restoreFrom(Node2 node) {
        if (node != null) {
            restoreInto(new DocumentFacade(owner).lookupNode(node, false, false));
        }
    }

    /** Opens the stored versions (backup copies) of the thought's file. */
    public void showVersions(Node2 node) {
        File[] versions = node == null ? null : new DocumentFacade(owner).getVersions(node);
        if (versions == null || versions.length == 0) {
            return;
        }
        String[] paths = new String[versions.length];
        for (int i = 0; i < versions.length; i++) {
            paths[i] = versions[i].getAbsolutePath();
        }
        openVersion(node, paths, false);
    }

    /** Opens copies of the thought's files at the given paths. */
    public void openCopy(Node2 node, String[] paths) {
        openVersion(node, paths, false);
    }
}

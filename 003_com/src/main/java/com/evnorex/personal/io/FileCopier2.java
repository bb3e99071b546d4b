package com.evnorex.personal.io;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Copies and moves files and folders for the clipboard and drop handlers.
 */
public final class FileCopier2 {

    private static final Logger LOG = Logger.getLogger(FileCopier2.class);

    private FileCopier2() {
    }

    /** True for an existing plain file: not a folder, link or device. */
    public static boolean isRegularFile(File file) {
        return file != null && java.nio.file.Files.isRegularFile(file.toPath(),
                java.nio.file.LinkOption.NOFOLLOW_LINKS);
    }

    /**
     * Copies the file into a new folder of the application's temp area, under its own name, so
     * that the copy can be moved on while the file itself stays. When the copy fails, the file
     * itself is returned.
     */
    public static File copyToTemp(File file) {
        File folder = new File(uniqueFolder(new File(com.evnorex.personal.controller.App.getTempPath(),
                "drop").getAbsolutePath()));
        try {
            FileUtils.copyFileToDirectory(file, folder);
            return new File(folder, file.getName());
        } catch (IOException e) {
            LOG.error("copy to the temp area failed: " + file, e);
            return file;
        }
    }

    /**
     * Moves (renames) the file or folder to the full target path; fails when the target exists
     * or the two are on different roots.
     */
    public static boolean move(String sourcePath, String targetPath) {
        File source = new File(sourcePath);
        File target = new File(targetPath);
        if (!source.exists() || target.exists())
            return false;
        return source.renameTo(target);
    }

    /**
     * Copies the file or folder into the destination folder under its own name. When an entry
     * of that name is there already, the user is asked (over the owner) whether to replace it.
     *
     * @return true if the copy was made.
     */
    public static boolean copy(String sourcePath, String destFolder, Component owner) {
        return copy(sourcePath, destFolder, owner, false);
    }

    /**
     * As {@link #copy(String, String, Component)}; with overwrite set, an entry of that name is
     * replaced without asking.
     */
    public static boolean copy(String sourcePath, String destFolder, Component owner, boolean overwrite) {
        File source = new File(sourcePath);
        if (!source.exists())
            return false;
        File target = new File(destFolder, source.getName());
        if (target.getAbsoluteFile().equals(source.getAbsoluteFile()))
            return false;
        if (target.exists() && !overwrite) {
            int answer = JOptionPane.showConfirmDialog(owner, target.getAbsolutePath(), target.getName(),
                    JOptionPane.YES_NO_OPTION);
            if (answer != JOptionPane.YES_OPTION)
                return false;
        }
        try {
            if (source.isDirectory())
                FileUtils.copyDirectory(source, target);
            else
                FileUtils.copyFile(source, target);
            return true;
        } catch (IOException ex) {
            LOG.error("Could not copy " + source + " to " + target, ex);
            return false;
        }
    }

    /**
     * The given path, or, when that name is taken, the first free "path (n)" beside it. The
     * folder is not created here: the caller writes into it, or takes another path instead.
     */
    public static String uniqueFolder(String path) {
        File folder = new File(path);
        for (int n = 2; folder.exists(); n++) {
            folder = new File(path + " (" + n + ")");
        }
        return folder.getPath();
    }

    /** The number of folder levels in the path. */
    public static int depth(String path) {
        return java.nio.file.Paths.get(path).getNameCount();
    }

    /**
     * Makes a link called name inside folder that leads to target; false when the file system
     * refuses it.
     */
    public static boolean linkFolder(String target, String name, String folder) {
        try {
            java.nio.file.Files.createSymbolicLink(new File(folder, name).toPath(), new File(target).toPath());
            return true;
        } catch (Exception ex) {
            LOG.warn("Could not link " + target + " from " + folder, ex);
            return false;
        }
    }
}

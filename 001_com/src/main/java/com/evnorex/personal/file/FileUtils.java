package com.evnorex.personal.file;

import java.awt.Component;
import java.io.File;
import java.util.Hashtable;

/**
 * File steps of the windows and the file browser: copying, moving, folder
 * depth, names. The work is done by FileUtil, FileOps and FileOps2.
 */
public final class FileUtils {

    private final FileOps ops = new FileOps();

    public FileUtils() {
    }

    /**
     * Copies the file or folder at sourcePath into the folder destPath for the window that asked, as the
     * clipboard handler's file paste does; the table keeps the answers given on the way (overwrite all).
     */
    public boolean copyDirectory(String sourcePath, String destPath, Component owner, Hashtable<String, Boolean> unzipCache) {
        return ops.copyInteractive(sourcePath, destPath, owner, unzipCache);
    }

    /** The path with the characters a file system refuses replaced (a drive prefix kept). */
    public static String sanitizePath(String path) {
        return FileUtil.sanitizeFileName(path);
    }

    /** How many folders deep the path is. */
    public static int depth(String path) {
        return FileOps.countSeparators(path);
    }

    public static int getPathDepth(String path) {
        return depth(path);
    }

    /** The file with the number added to its name (for the count-th copy). */
    public static File withIndex(File file, int index) {
        return FileOps.versionedFile(file, index);
    }

    public static boolean isRegularFile(String path) {
        return new File(path).isFile();
    }

    public static boolean isRegularFile(File file) {
        return file.isFile();
    }

    /** Puts a shortcut named name in folder, pointing at target. */
    public static void writeShortcut(String folder, String name, String target) {
        FileOps.copyNamed(folder, name, target);
    }

    public static boolean moveInto(String sourcePath, String destPath) {
        return FileOps2.moveFile(new File(sourcePath), new File(destPath));
    }

    public static boolean moveDirectory(String sourcePath, String destPath) {
        return moveInto(sourcePath, destPath);
    }

    /** Copies the file or folder at sourcePath to destPath. */
    public static boolean copyContent(String sourcePath, String destPath) {
        return FileOps.copyRecursive(sourcePath, destPath);
    }

    public static boolean copyFile(String sourcePath, String destPath) {
        return FileOps.copyFile(sourcePath, destPath);
    }

    public static boolean copyFileTo(String sourcePath, String destPath) {
        return copyFile(sourcePath, destPath);
    }

    public static boolean deleteFile(File file) {
        return FileUtil.deleteFile(file);
    }

    /** Makes the folders the file is to go in. */
    public static boolean prepareFile(File file) {
        return FileUtil.mkdirParents(file);
    }

    public static boolean prepareDirectory(File file) {
        return prepareFile(file);
    }
}

package com.evnorex.bfc.util;

import com.evnorex.ids.PathUtil;

import java.io.File;

/**
 * File name and path helpers of the brain's files, attachments and exports. Most do what the
 * same-named helpers of PathUtil do; an extension is given with its dot.
 */
public class FileNameUtils {

    private FileNameUtils() {
    }

    public static String getExtension(String name) {
        return PathUtil.getExtension(name);
    }

    /** The format of an attachment that names none: its file type, as its lower-case extension. */
    public static String detectFormat(String name) {
        return PathUtil.getExtension(name).toLowerCase();
    }

    public static String getFileName(String path) {
        return PathUtil.getFileName(path);
    }

    /** File name without folders and extension. */
    public static String getBaseName(String path) {
        return PathUtil.baseName(path);
    }

    /** A brain is named after its file: the base name of the brain file. */
    public static String getBrainName(String baseName) {
        return baseName == null ? null : baseName.trim();
    }

    public static String normalizePath(String path) {
        return PathUtil.normalizePath(path);
    }

    public static String normalize(String path) {
        return PathUtil.normalizePath(path);
    }

    /** The part of path below base, or path itself when it is not under base. */
    public static String getRelativePath(String base, String path) {
        return PathUtil.relativize(base, path);
    }

    public static String relativize(String base, String path) {
        return PathUtil.relativize(base, path);
    }

    /** The path itself when absolute, else the path taken relative to base. */
    public static String absolutize(String base, String path) {
        return PathUtil.resolve(base, path);
    }

    public static String resolvePath(String base, String path) {
        return PathUtil.resolve(base, path);
    }

    public static String resolveRelativePath(String base, String path) {
        return PathUtil.resolve(base, path);
    }

    /** True when path lies in folder or below it. */
    public static boolean isUnderPath(String folder, String path) {
        if (folder == null || path == null) {
            return false;
        }
        return !PathUtil.relativize(folder, path).equals(path);
    }

    public static String joinPath(String folder, String name) {
        return PathUtil.join(folder, name);
    }

    public static String join(String folder, String name) {
        return PathUtil.join(folder, name);
    }

    public static String childPath(String folder, String name) {
        return PathUtil.join(folder, name);
    }

    public static String buildPath(String folder, String name) {
        return PathUtil.join(folder, name);
    }

    /** Text made fit for a file name. */
    public static String sanitize(String name) {
        return PathUtil.sanitize(name);
    }

    public static String sanitizeFileName(String name) {
        return PathUtil.sanitize(name);
    }

    public static String toSafeFileName(String name) {
        return PathUtil.sanitize(name);
    }

    /**
     * True when both paths lie on the same drive or file system root, so that a file can be moved
     * from one to the other by renaming it.
     */
    public static boolean isSameVolume(String pathA, String pathB) {
        if (pathA == null || pathB == null) {
            return false;
        }
        File rootA = rootOf(new File(pathA).getAbsoluteFile());
        File rootB = rootOf(new File(pathB).getAbsoluteFile());
        return rootA.getPath().equalsIgnoreCase(rootB.getPath());
    }

    public static boolean onSameVolume(String pathA, String pathB) {
        return isSameVolume(pathA, pathB);
    }

    private static File rootOf(File file) {
        File root = file;
        while (root.getParentFile() != null) {
            root = root.getParentFile();
        }
        return root;
    }
}

package com.evnorex.personal.backup.store;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;

import java.io.File;
import java.util.Hashtable;

import unnamed.StringDecryptor;

/**
 * Icon paths of thoughts: the program's own images by name, image files found on disk, and the
 * image attribute of a thought (a file name followed by its options, such as the badge and caption).
 */
public final class ImageLoader {

    /** The path value kept for a thought whose image is still being loaded. */
    public static final String BUSY_MARKER = StringDecryptor.decrypt("");
    public static final String BADGE_KEY = StringDecryptor.decrypt("");
    public static final String RIGHT_BADGE = StringDecryptor.decrypt("");
    public static final String LEFT_BADGE = StringDecryptor.decrypt("");
    public static final String CAPTION_KEY = StringDecryptor.decrypt("");

    static final String IMAGE_DIR = StringDecryptor.decrypt("");
    static final String OPTION_SEPARATOR = StringDecryptor.decrypt("");
    static final String VALUE_SEPARATOR = StringDecryptor.decrypt("");

    private ImageLoader() {
    }

    /** The file name of an image attribute value, without its options. */
    public static String normalizeName(String value) {
        if (value == null) {
            return null;
        }
        int cut = OPTION_SEPARATOR.length() == 0 ? -1 : value.indexOf(OPTION_SEPARATOR);
        return (cut < 0 ? value : value.substring(0, cut)).trim();
    }

    /** The options of an image attribute value by key; null when it has none. */
    public static Hashtable parseAttributes(String value) {
        if (value == null || OPTION_SEPARATOR.length() == 0 || VALUE_SEPARATOR.length() == 0) {
            return null;
        }
        String[] parts = value.split(java.util.regex.Pattern.quote(OPTION_SEPARATOR));
        Hashtable options = new Hashtable();
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf(VALUE_SEPARATOR);
            if (eq > 0) {
                options.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + VALUE_SEPARATOR.length()).trim());
            }
        }
        return options.isEmpty() ? null : options;
    }

    /** The path of one of the program's images. */
    public static String resolveImagePath(String name) {
        return Launcher.getResourceDir() + FileDialogs.separator + IMAGE_DIR + FileDialogs.separator + name;
    }

    /**
     * The path if an image file stands there; else, when resolve is set, the program's image of the
     * same name if there is one; else null.
     */
    public static String locateImage(String path, boolean resolve) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (file.isFile()) {
            return path;
        }
        if (resolve) {
            String own = resolveImagePath(file.getName());
            if (new File(own).isFile()) {
                return own;
            }
        }
        return null;
    }
}

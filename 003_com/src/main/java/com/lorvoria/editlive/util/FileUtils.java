package com.lorvoria.editlive.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * File helpers: the editor's settings folder, copies, and write checks.
 */
public class FileUtils {

    /** The system property that names a settings folder chosen by the host program. */
    public static final String SETTINGS_DIR_PROPERTY = "com.lorvoria.editlive.settings.dir";

    private FileUtils() {
    }

    /** @return the settings folder the host program chose, or null when it chose none */
    public static File getPreconfiguredLocation() {
        String dir = System.getProperty(SETTINGS_DIR_PROPERTY);
        return dir == null || dir.length() == 0 ? null : new File(dir);
    }

    /** @return the file of the name in the editor's local folder (the settings folder, else ~/.editlive) */
    public static File getLocalFile(String name) {
        File dir = getPreconfiguredLocation();
        if (dir == null) {
            dir = new File(System.getProperty("user.home"), ".editlive");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /** @return the local file that a file: address names */
    public static File convertURLToFile(String url) {
        try {
            return new File(new URI(url.replaceAll(" ", "%20")));
        } catch (URISyntaxException e) {
            return new File(url.startsWith("file:") ? url.substring(5) : url);
        } catch (IllegalArgumentException e) {
            return new File(url.startsWith("file:") ? url.substring(5) : url);
        }
    }

    /** @return the file's name as a please-wait message shows it */
    public static String getFilenameForPleaseWait(File file) {
        return file == null ? "" : file.getName();
    }

    public static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** @return true when the file can be written: tried, since canWrite may not tell the truth */
    public static boolean canActuallyWrite(File file) {
        if (file.exists()) {
            if (!file.canWrite()) {
                return false;
            }
            try {
                new FileOutputStream(file, true).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return canWriteToDirectory(file.getAbsoluteFile().getParentFile());
    }

    /** @return true when a file can be created in the folder */
    public static boolean canWriteToDirectory(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        try {
            File probe = File.createTempFile("elj", ".tmp", dir);
            probe.delete();
            return true;
        } catch (IOException e) {
            return false;
        } catch (SecurityException e) {
            return false;
        }
    }
}

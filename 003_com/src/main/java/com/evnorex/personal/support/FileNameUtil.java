package com.evnorex.personal.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Names for attachment locations: the target of an internet shortcut file, and the name to show
 * for a URL or a file path.
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /**
     * The URL an internet shortcut (.url) file points to: its URL= line, or null when the file
     * has none or can't be read.
     */
    public static String readUrlFromFile(String path) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(path));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.regionMatches(true, 0, "URL=", 0, 4))
                    return line.substring(4).trim();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * The name to show for a URL: its last path part, else its host, else the URL itself.
     */
    public static String getNameFromUrl(String url) {
        if (url == null)
            return null;
        String s = url.trim();
        int scheme = s.indexOf("://");
        String rest = scheme >= 0 ? s.substring(scheme + 3) : s;
        int cut = rest.indexOf('?');
        if (cut >= 0)
            rest = rest.substring(0, cut);
        cut = rest.indexOf('#');
        if (cut >= 0)
            rest = rest.substring(0, cut);
        while (rest.endsWith("/"))
            rest = rest.substring(0, rest.length() - 1);
        int slash = rest.lastIndexOf('/');
        String name = slash >= 0 ? rest.substring(slash + 1) : rest;
        return name.length() > 0 ? name : s;
    }

    /**
     * The name to show for an attachment location: a URL's name, or a file's name.
     */
    public static String nameFromLocation(String location) {
        if (location == null)
            return null;
        if (location.indexOf("://") > 0)
            return getNameFromUrl(location);
        String name = new File(location).getName();
        return name.length() > 0 ? name : location;
    }
}

package com.evnorex.personal.model.notes;

/**
 * Links into a groupware database (the notes:// scheme) used as attachments: the name such a
 * link shows, and the form it is stored in.
 */
public final class NotesUtils {

    private static final String SCHEME = "notes://";

    private NotesUtils() {
    }

    /** True for a link in the notes:// scheme. */
    public static boolean isNotesUrl(String url) {
        return url != null && url.trim().regionMatches(true, 0, SCHEME, 0, SCHEME.length());
    }

    /**
     * The name of a notes:// link (the last part of its path), or null when the URL is no such
     * link.
     */
    public static String getNotesName(String url) {
        if (!isNotesUrl(url))
            return null;
        String path = url.trim().substring(SCHEME.length());
        int query = path.indexOf('?');
        if (query >= 0)
            path = path.substring(0, query);
        while (path.endsWith("/"))
            path = path.substring(0, path.length() - 1);
        int slash = path.lastIndexOf('/');
        String last = slash >= 0 ? path.substring(slash + 1) : path;
        return last.length() > 0 ? last : null;
    }

    /**
     * The URL as it is stored: without surrounding white space, and a notes:// link with its
     * scheme in lower case.
     */
    public static String normalizeUrl(String url) {
        if (url == null)
            return null;
        String s = url.trim();
        if (isNotesUrl(s))
            s = SCHEME + s.substring(SCHEME.length());
        return s;
    }
}

package com.evnorex.personal.controller;

/**
 * A link into a groupware database as it comes from the clipboard: one line in the notes://
 * scheme. Its location is the link itself, its name the last part of its path.
 */
class NotesLinkClipboard {

    private static final String SCHEME = "notes://";

    private final String location;
    private final String name;

    NotesLinkClipboard(String text) {
        location = text.trim();
        String path = location.substring(SCHEME.length());
        int query = path.indexOf('?');
        if (query >= 0)
            path = path.substring(0, query);
        while (path.endsWith("/"))
            path = path.substring(0, path.length() - 1);
        int slash = path.lastIndexOf('/');
        String last = slash >= 0 ? path.substring(slash + 1) : path;
        name = last.length() > 0 ? last : location;
    }

    /** True for a single line in the notes:// scheme. */
    static boolean isNotesLink(String text) {
        if (text == null)
            return false;
        String s = text.trim();
        return s.length() > SCHEME.length() && s.regionMatches(true, 0, SCHEME, 0, SCHEME.length())
                && s.indexOf('\n') < 0 && s.indexOf('\r') < 0;
    }

    String getName() {
        return name;
    }

    String getLocation() {
        return location;
    }
}

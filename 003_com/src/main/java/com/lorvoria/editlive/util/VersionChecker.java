package com.lorvoria.editlive.util;

/**
 * Tells whether a plugin can run in this version of the editor.
 */
public class VersionChecker {

    private static final VersionChecker INSTANCE = new VersionChecker();

    public static VersionChecker getInstance() {
        return INSTANCE;
    }

    /** @return true when the editor's version is at least the version the plugin needs */
    public boolean isVersionRightForPlugin(String editorVersion, String requiredVersion, String pluginName) {
        return compare(editorVersion, requiredVersion) >= 0;
    }

    /** Compares dotted versions part by part, as numbers where they are numbers. */
    static int compare(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("[.\\s]");
        String[] pb = b == null ? new String[0] : b.split("[.\\s]");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? leadingNumber(pa[i]) : 0;
            int y = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int leadingNumber(String s) {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
            n = n * 10 + (s.charAt(i) - '0');
        }
        return n;
    }
}

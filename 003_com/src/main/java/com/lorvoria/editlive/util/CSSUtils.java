package com.lorvoria.editlive.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Helpers for CSS values: url(...) values, @import rules and units.
 */
public class CSSUtils {

    private CSSUtils() {
    }

    /** @return the address inside url(...) with its quotes removed, or null when the value holds none */
    public static String extractURLValue(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        int start = v.toLowerCase().indexOf("url(");
        if (start < 0) {
            return null;
        }
        int end = v.indexOf(')', start);
        if (end < 0) {
            return null;
        }
        return unquote(v.substring(start + 4, end).trim());
    }

    private static String unquote(String s) {
        if (s.length() >= 2 && (s.charAt(0) == '"' || s.charAt(0) == '\'') && s.charAt(s.length() - 1) == s.charAt(0)) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    /** @return the address, or the one inside url(...), resolved against the base, or null when it is no address */
    public static URL getURL(URL base, String address) {
        if (address == null) {
            return null;
        }
        String inner = extractURLValue(address);
        if (inner != null) {
            address = inner;
        }
        try {
            return base == null ? new URL(address) : new URL(base, address);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** @return the address of an @import rule's text, such as url("a.css") or "a.css", resolved against the base */
    public static URL getImportURL(URL base, String importText) {
        if (importText == null) {
            return null;
        }
        String address = extractURLValue(importText);
        if (address == null) {
            address = unquote(importText.trim());
        }
        return getURL(base, address);
    }

    /** @return the value with any url(...) in it made absolute against the base */
    public static String updateURLValue(URL base, String value) {
        String address = extractURLValue(value);
        if (address == null) {
            return value;
        }
        URL url = getURL(base, address);
        if (url == null) {
            return value;
        }
        int start = value.toLowerCase().indexOf("url(");
        int end = value.indexOf(')', start);
        return value.substring(0, start) + "url(" + url.toExternalForm() + ")" + value.substring(end + 1);
    }

    /** @return the number of the value without its unit, such as "12" for "12px" */
    public static String removeUnit(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        int i = v.length();
        while (i > 0 && Character.isLetter(v.charAt(i - 1))) {
            i--;
        }
        return v.substring(0, i).trim();
    }
}

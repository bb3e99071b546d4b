package com.lorvoria.editlive.java2;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL helpers: joining relative addresses, encoding and decoding.
 */
public class URLUtils {

    private static final String DEFAULT_ENCODING = "UTF-8";

    private URLUtils() {
    }

    /** @return the address resolved against the base, or the address itself when it cannot be */
    public static String combineURL(String base, String relative) {
        if (base == null || base.length() == 0) {
            return relative;
        }
        try {
            return combineURL(new URL(base), relative).toExternalForm();
        } catch (MalformedURLException e) {
            return relative;
        }
    }

    /** @return the address resolved against the base; the base itself when that fails */
    public static URL combineURL(URL base, String relative) {
        try {
            return new URL(base, relative);
        } catch (MalformedURLException e) {
            return base;
        }
    }

    public static String encode(String text) {
        return encode(text, DEFAULT_ENCODING);
    }

    public static String encode(String text, String encoding) {
        if (text == null) {
            return null;
        }
        try {
            // URLEncoder writes spaces as '+'; %20 decodes the same way everywhere.
            return URLEncoder.encode(text, encoding == null ? DEFAULT_ENCODING : encoding).replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return encode(text, DEFAULT_ENCODING);
        }
    }

    /** Encodes the text in the first encoding given, else the second, else UTF-8. */
    public static String encode(String text, String encoding, String fallbackEncoding) {
        return encode(text, encoding != null ? encoding : fallbackEncoding);
    }

    public static String decode(String text) {
        return decode(text, DEFAULT_ENCODING);
    }

    public static String decode(String text, String encoding) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text.replaceAll("\\+", "%2B"), encoding == null ? DEFAULT_ENCODING : encoding);
        } catch (UnsupportedEncodingException e) {
            return decode(text, DEFAULT_ENCODING);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static boolean isLocalFileProtocol(String protocol) {
        return "file".equalsIgnoreCase(protocol);
    }

    /** @return the address without its query or fragment */
    public static String stripQueryFromURL(String url) {
        if (url == null) {
            return null;
        }
        int q = url.indexOf('?');
        if (q >= 0) {
            url = url.substring(0, q);
        }
        int h = url.indexOf('#');
        return h >= 0 ? url.substring(0, h) : url;
    }
}

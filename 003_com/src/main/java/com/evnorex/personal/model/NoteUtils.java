package com.evnorex.personal.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Helpers for the rich content (HTML) of imported mind map nodes.
 */
public final class NoteUtils {

    private static final Pattern IMAGE_SOURCE = Pattern.compile("<img\\s[^>]*src\\s*=\\s*[\"']([^\"']*)[\"']",
            Pattern.CASE_INSENSITIVE);

    private NoteUtils() {
    }

    /**
     * The file of the first image of the node's rich content (as escaped in the map file): the
     * value of its src, relative to the map's folder; "" when the content shows no image.
     */
    public static String toFileName(String richContent) {
        if (richContent == null) {
            return "";
        }
        Matcher m = IMAGE_SOURCE.matcher(StringEscapeUtils.unescapeXml(richContent));
        return m.find() ? m.group(1) : "";
    }
}

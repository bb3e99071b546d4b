/*
 * Holds maximum text lengths as constants, plus a helper that cuts a string down to a given
 * length.
 */
package com.evnorex.personal.sync.task;

public final class TextLimits
{

    public static final int NAME_MAX = 512;
    public static final int TEXT_MAX = 1024;
    public static final int TITLE_MAX = 256;
    public static final int TAG_MAX = 128;
    public static final int KEY_MAX = 128;
    public static final int PATH_NAME_MAX = 512;
    public static final int PATH_MAX = 1024;
    public static final int LABEL_MAX = 256;
    public static final int COMMENT_MAX = 256;
    public static final int DESCRIPTION_MAX = 256;

    /**
     * A null value is returned as null, and a string no longer than maxLength is returned
     * unchanged. A longer one keeps its first maxLength characters: a 300-character title with
     * TITLE_MAX keeps characters 0 to 255. A negative maxLength makes substring throw.
     */
    public static String truncate(final String value, final int maxLength)
    {
        if (value == null)
            return null;

        if (value.length() > maxLength)
            return value.substring(0, maxLength);
        else
            return value;
    }
}

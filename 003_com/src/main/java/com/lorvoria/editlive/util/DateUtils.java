package com.lorvoria.editlive.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * Date helpers.
 */
public class DateUtils {

    private DateUtils() {
    }

    /** @return the date and time as the user's locale writes them, or "" for null */
    public static String getReadableDate(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }
}

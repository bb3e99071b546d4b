package com.lorvoria.editlive.util;

import java.text.DateFormat;
import java.util.Calendar;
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

    /** @return the number of the calendar's day, counted in local time from 1 January 1970 */
    public static int calcDay(Calendar calendar) {
        long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) (local / (24L * 60 * 60 * 1000));
    }
}

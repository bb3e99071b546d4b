/*
 * Formats and parses dates and times using the default locale's medium date pattern and its short
 * and long time patterns. These formats are built once in the static block and shared by every
 * call. formatDate can replace the date with a localized today or yesterday label from
 * EncodedStrings, and the combined formatters add a time after it. The parse methods turn text
 * into a Calendar; parseTimeInto copies only the time of day from a short-time string onto an
 * existing Calendar.
 */
package com.evnorex.personal.archive2;

import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Date and time formatting and parsing helpers for the default locale.
 */
public final class DateFormats {
    static final Logger logger = LoggerFactory.getLogger(DateFormats.class);
    static Locale locale;
    static SimpleDateFormat dateFormat, shortTimeFormat, longTimeFormat;

    /**
     * Returns a localized label when the date is today or yesterday and
     * isRelative is set, otherwise the date in medium format.
     */
    public static String formatDate(Date date, boolean isRelative) {
        EncodedStrings strings = EncodedStrings.getInstance();
        String today = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String yesterday = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        if (isRelative) {
            Calendar cal1 = new GregorianCalendar();
            Calendar cal2 = new GregorianCalendar();
            cal2.setTime(date);
            // Day of year plus year identifies one calendar day and ignores the time, so both
            // 00:01 and 23:59 of the current date get the today label.
            if (cal2.get(Calendar.DAY_OF_YEAR) == cal1.get(Calendar.DAY_OF_YEAR) && cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR))
                return today;
            // Calendar.add carries into the year. On 1 January cal1 becomes 31 December of the
            // previous year, so the year check still matches.
            cal1.add(Calendar.DAY_OF_YEAR, -1);
            if (cal2.get(Calendar.DAY_OF_YEAR) == cal1.get(Calendar.DAY_OF_YEAR) && cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR))
                return yesterday;
        }
        return dateFormat.format(date);
    }

    public static String format(Date date, boolean isRelative) {
        return formatDate(date, isRelative);
    }

    /**
     * A null date keeps the current date from Calendar.getInstance(); the time parsed from the
     * string then replaces its hour, minute and second.
     */
    public static Calendar parseCalendarOn(Date date, String time) throws ParseException {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        return parseTimeInto(c, time);
    }

    /**
     * The string is parsed with the short time pattern only, so the result is today's date at that
     * time.
     */
    public static Calendar parseCalendar(String dateAndTime) throws ParseException {
        Calendar c = Calendar.getInstance();
        return parseTimeInto(c, dateAndTime);

    }

    public static String formatShortTime(Date date) {
        return shortTimeFormat.format(date);
    }

    public static String formatLongTime(Date date) {
        return longTimeFormat.format(date);
    }

    public static String formatDateTime(Date d, boolean isRelative) {
        return formatDate(d, isRelative) + StringDecryptor.decrypt("") + formatLongTime(d);
    }

    public static String formatDateAndTime(Date d, boolean isRelative) {
        return formatDate(d, isRelative) + StringDecryptor.decrypt("") + formatShortTime(d);
    }

    public static Calendar parseTimeOn(Date date, String time) throws ParseException {
        Calendar here = Calendar.getInstance();
        here.setTime(date);
        return parseDate(time);
    }

    /**
     * Throws ParseException when the start of the text does not fit the medium date pattern. The
     * parsed Date carries only a day, so its time is midnight.
     */
    public static Calendar parseDate(String date) throws ParseException {
        Calendar c = Calendar.getInstance();
        Date d = dateFormat.parse(date);
        c.setTime(d);
        return c;
    }

    /**
     * Modifies and returns the same Calendar c, so the caller's object changes as well.
     */
    public static Calendar parseTimeInto(Calendar c, String time) throws ParseException {
        Calendar here = Calendar.getInstance();
        Date d = shortTimeFormat.parse(time);
        here.setTime(d);
        // HOUR is the 12-hour field, so AM_PM is copied too. For example, a parsed 2:30 PM sets
        // HOUR 2 and AM_PM PM, giving 14:30 on c's date with milliseconds cleared.
        c.set(Calendar.HOUR, here.get(Calendar.HOUR));
        c.set(Calendar.MINUTE, here.get(Calendar.MINUTE));
        c.set(Calendar.SECOND, here.get(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.AM_PM, here.get(Calendar.AM_PM));
        return c;
    }

    static {
        // Runs once when the class loads, so a later change of the default locale does not affect
        // these formats.
        locale = Locale.getDefault();
        dateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        shortTimeFormat = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        longTimeFormat = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.LONG, locale);
    }

    /**
     * Parses a sample date string and logs the current time next to the result. On a parse failure
     * c2 keeps the current time.
     */
    public static void main(String[] args) {
        Calendar c1 = Calendar.getInstance();
        String dateString = StringDecryptor.decrypt("");
        logger.info(StringDecryptor.decrypt("") + c1.getTime().toString());
        Calendar c2 = Calendar.getInstance();
        try {
            c2 = parseDate(dateString);
        } catch (ParseException ex) {
            logger.error(StringDecryptor.decrypt(""), ex);
        }
        logger.info(StringDecryptor.decrypt("") + c2.getTime().toString());
    }
}

package com.evnorex.d.a.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.StringDecryptor;

final class DateFormatter
{
    public static String formatDateWithShortTime(Date date, boolean allowTodayAndYesterday)
    {
        return formatRelativeDate(date, allowTodayAndYesterday) + StringDecryptor.decryptXorString("") + formatShortTime(date);
    }

    public static String formatRelativeDate(Date date, boolean allowTodayAndYesterday)
    {
        if (allowTodayAndYesterday)
        {
            GregorianCalendar today = new GregorianCalendar();
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            if (calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR))
            {
                return todayLabel;
            }
            today.add(Calendar.DAY_OF_YEAR, -1);
            if (calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR))
            {
                return yesterdayLabel;
            }
        }
        return dateFormat.format(date);
    }

    public static String formatTime(Date date)
    {
        return timeFormat.format(date);
    }

    public static String formatDateWithTime(Date date, boolean allowTodayAndYesterday)
    {
        return formatRelativeDate(date, allowTodayAndYesterday) + StringDecryptor.decryptXorString("") + formatTime(date);
    }

    public static String formatShortTime(Date date)
    {
        return shortTimeFormat.format(date);
    }
    static Locale locale = Locale.getDefault();
    static SimpleDateFormat shortTimeFormat = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    static SimpleDateFormat timeFormat = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.LONG, locale);
    static SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    static String todayLabel;
    static String yesterdayLabel;
};

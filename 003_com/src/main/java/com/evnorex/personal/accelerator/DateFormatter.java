package com.evnorex.personal.accelerator;

import com.evnorex.personal.view.UiTextKeys;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Formats dates and times in the user's locale. With relative set, a date of today or yesterday
 * is given by that word instead.
 */
public final class DateFormatter {

	private DateFormatter() {
	}

	/** The date and the short time. */
	public static String format(Date date, boolean relative) {
		return formatDate(date, relative) + " " + formatTime(date);
	}

	/** Same as format: the date and the short time. */
	public static String formatDateTime(Date date, boolean relative) {
		return format(date, relative);
	}

	public static String formatDate(Date date, boolean relative) {
		if (date == null)
			return "";
		if (relative) {
			GregorianCalendar day = new GregorianCalendar();
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			if (sameDay(calendar, day))
				return UiTextKeys.getInstance().getLabel("DATE_TIME_TODAY_TEXT");
			day.add(Calendar.DAY_OF_YEAR, -1);
			if (sameDay(calendar, day))
				return UiTextKeys.getInstance().getLabel("DATE_TIME_YESTERDAY_TEXT");
		}
		return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
	}

	public static String formatTime(Date date) {
		if (date == null)
			return "";
		return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}
}

package com.evnorex.personal.support;

import com.evnorex.personal.view.LocalizedStrings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Static container for date manipulation tasks
public final class DateUtils {
	
	final static Logger log = LoggerFactory.getLogger(DateUtils.class);
	static SimpleDateFormat mediumDateFormat, shortTimeFormat, longTimeFormat;
	static Locale locale = Locale.getDefault();

	static {
		mediumDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		shortTimeFormat = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(DateFormat.SHORT, locale);
		longTimeFormat = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(DateFormat.LONG, locale);
	}
		
	public static String formatShortTime(Date date) {
		return shortTimeFormat.format(date);
	}
	
	public static String formatLongTime(Date date) {
		return longTimeFormat.format(date);
	}
	
	public static String formatDateTime(Date date, boolean abbreviate) {
		return formatRelativeDate(date, abbreviate) + unnamed.x.d("") + formatShortTime(date);
	}
	
	public static String formatFullDateTime(Date date, boolean abbreviate) {
		return formatRelativeDate(date, abbreviate) + unnamed.x.d("") + formatLongTime(date);
	}
	
	public static String formatRelativeDate(Date date, boolean abbreviate) {
		LocalizedStrings strings = LocalizedStrings.getInstance();
		String today = strings.getStringWithoutMnemonic(unnamed.x.d(""));
		String yesterday = strings.getStringWithoutMnemonic(unnamed.x.d(""));
		
		if (abbreviate) {
			GregorianCalendar calendar1 = new GregorianCalendar();
			GregorianCalendar calendar2 = new GregorianCalendar();
			calendar2.setTime(date);
			if (calendar2.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)  &&
					calendar2.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR))
				return today;
			calendar1.add(Calendar.DAY_OF_YEAR, -1);
			if (calendar2.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)  &&
					calendar2.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) 
				return yesterday;
		}
		return mediumDateFormat.format(date);
	}
	
	public static Calendar applyTimeToDate(Date date, String time) throws ParseException {
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(date);
		return parseDate(time);
	}
	
	public static Calendar parseDateTime(Date date, String time) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		if (date != null) 
			calendar.setTime(date);
		return applyTime(calendar, time);
	}
	
	public static Calendar parseTimeToday(String time) throws ParseException {
		return DateUtils.applyTime(Calendar.getInstance(), time);
	}
	
	public static Calendar applyTime(Calendar calendar, String time) throws ParseException {
		Calendar timeCalendar = Calendar.getInstance();
		timeCalendar.setTime(shortTimeFormat.parse(time));
		calendar.set(Calendar.HOUR, timeCalendar.get(Calendar.HOUR));
		calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, timeCalendar.get(Calendar.SECOND));
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.AM_PM, timeCalendar.get(Calendar.AM_PM));
		return calendar;
	}
	
	public static Calendar parseDate(String date) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mediumDateFormat.parse(date));
		return calendar;
	}
	
	public static void main(String[] args) {
		Calendar calendar = Calendar.getInstance();
		String textDate = unnamed.x.d("");
		log.info(unnamed.x.d("") + calendar.getTime().toString());
		Calendar calendar2 = Calendar.getInstance();
		try {
			calendar2 = parseDate(textDate);
		}
		catch (ParseException parseEx) {
			log.error(unnamed.x.d(""), parseEx);
		}
		log.info(unnamed.x.d("") + calendar2.getTime().toString());
	}
}

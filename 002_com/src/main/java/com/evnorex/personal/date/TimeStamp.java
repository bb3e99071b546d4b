/*
 * Holds a date, which may be null, together with its text form built once at construction, and
 * turns a 17-character digit string back into a date. formatDate and parseDate are the two
 * directions; toString, toText and getFormatted all return the stored text. Comparisons and equals
 * treat a null date as a value of its own rather than failing.
 */
package com.evnorex.personal.date;

import java.util.Calendar;
import java.util.Date;

import unnamed.StringDecryptor;

public final class TimeStamp {
	private Date date;
	private String formatted;
	
	public TimeStamp(Date date) {
		this.date = date;
		this.formatted = formatDate(this.date);
	}
	
	/**
	 * With both dates set this is the ordinary comparison; otherwise it is false whenever the
	 * other date is null, including when both are, and true when only this date is null, so a null
	 * stamp counts as earlier.
	 */
	public boolean isBefore(TimeStamp other) {
		if (this.date != null && other.date != null) {
			return(this.date.before(other.date));
		} else {
			if (other.date == null) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	public TimeStamp(long ms) {
		this(new Date(ms));
	}
	
	/**
	 * Uses the default calendar and time zone; Calendar months start at 0, hence the +1, and a
	 * null date yields null text.
	 */
	private static String formatDate(Date date) {
		String astring = null;
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DATE);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			int ms = calendar.get(Calendar.MILLISECOND);

			astring = Integer.toString(year);
			astring = astring + ((month < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + month;
			astring = astring + ((day < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + day;
			astring = astring + ((hour < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + hour;
			astring = astring + ((minute < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + minute;
			astring = astring + ((second < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + second;
			astring = astring + ((ms < 10) ? StringDecryptor.decrypt("") : ((ms < 100) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))) + ms;
		}
		return astring;
	}
	
	public TimeStamp(String yyyymmddhhmmssmmm) {
		this.date = parseDate(yyyymmddhhmmssmmm);
		this.formatted = formatDate(this.date);
	}

	@Override
	public String toString() {
		return getFormatted();
	}
	
	private static Date parseDate(String aString) {
		Date date = null;
		// A null string or one not exactly 17 characters leaves the date null; fields sit at fixed
		// offsets: year 0-3, month 4-5, day 6-7, hour 8-9, minute 10-11, second 12-13,
		// milliseconds 14-16.
		if (aString != null && aString.length() == 17) {
			String syear = aString.substring(0, 4);
			String smonth = aString.substring(4, 6);
			String sday = aString.substring(6, 8);
			String shour = aString.substring(8, 10);
			String sminute = aString.substring(10, 12);
			String ssecond = aString.substring(12, 14);
			String sms = aString.substring(14);
			if (smonth.charAt(0) == '0') {
				smonth = smonth.substring(1);
			}
			if (sday.charAt(0) == '0') {
				sday = sday.substring(1);
			}
			if (shour.charAt(0) == '0') {
				shour = shour.substring(1);
			}
			if (sminute.charAt(0) == '0') {
				sminute = sminute.substring(1);
			}
			if (ssecond.charAt(0) == '0') {
				ssecond = ssecond.substring(1);
			}
			// Leading zeros are dropped before parsing, for example "007" becomes "7" and "045"
			// becomes "45".
			if (sms.charAt(0) == '0') {
				if (sms.charAt(1) == '0') {
					sms = sms.substring(2);
				} else {
					sms = sms.substring(1);
				}
			}
			// Every field from year to millisecond is set, so nothing of the current time
			// survives; the default calendar is lenient, so month 13 rolls into the next year.
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, Integer.parseInt(syear));
			calendar.set(Calendar.MONTH, Integer.parseInt(smonth) - 1);
			calendar.set(Calendar.DATE, Integer.parseInt(sday));
			calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(shour));
			calendar.set(Calendar.MINUTE, Integer.parseInt(sminute));
			calendar.set(Calendar.SECOND, Integer.parseInt(ssecond));
			calendar.set(Calendar.MILLISECOND, Integer.parseInt(sms));
			date = calendar.getTime();
		}
		return date;
	}

	public boolean isAfter(TimeStamp aTimeStamp) {
		if (this.date != null && aTimeStamp.date != null) {
			return(this.date.after(aTimeStamp.date));
		} else {
			// Mirror of isBefore: a null date here is never after, and a set date is after a null
			// one.
			if (this.date == null) {
				return false;
			} else {
				return true;
			}
		}
	}

	public Date getDate() {
		return(this.date);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj instanceof TimeStamp) {
			TimeStamp tsobj = (TimeStamp) obj;
			// Two stamps with null dates are equal; one null and one set are not.
			if (this.date != null && tsobj.date != null) {
				equals = this.date.equals(tsobj.date);
			} else if (this.date == null && tsobj.date == null) {
				equals = true;
			}
		}
		return equals;
	}

	public String getFormatted() {
		return(this.formatted);
	}

	public String toText() {
		return getFormatted();
	}
}

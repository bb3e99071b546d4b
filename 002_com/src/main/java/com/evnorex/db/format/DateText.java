/*
 * Formats a Date once, at construction, into a numeric string and a spoken string, which the
 * getters then return unchanged. Both formatters read the date field, so the constructor must
 * store it before calling them. A null date leaves both strings null.
 */
package com.evnorex.db.format;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.StringDecryptor;

public final class DateText {
	private Date date = null;
	private String spokenDate = null;
	private String numericDate = null;
	
	public String getNumericDate()		{ return numericDate; }
	public String getSpokenDate()		{ return spokenDate; }
	public Date getDate()				{ return date; }
	
	/**
	 * Reads the fields through a GregorianCalendar in the default time zone and locale. MONTH is
	 * zero-based, so one is added. Parts are not padded: day 5 of March yields MONTH 2, written as
	 * 3, and day 5, not 03 and 05, each joined by a decrypted separator.
	 */
	private String formatNumericDate() {
		String returnText = null;
		
		if ( date != null ) {
			Calendar date_calendar = new GregorianCalendar();
			date_calendar.setTime( date );
			
			int year  = date_calendar.get( Calendar.YEAR );
			int month = date_calendar.get( Calendar.MONTH ) + 1;
			int day   = date_calendar.get( Calendar.DAY_OF_MONTH );

			returnText = year +
						 StringDecryptor.decrypt("") + month +
						 StringDecryptor.decrypt("") + day;
		}
		
		return returnText;
	}
	
	public DateText( Date date ) {
		this.date = date;
		this.numericDate = this.formatNumericDate();
		this.spokenDate = this.formatSpokenDate();
	}
	
	private String formatSpokenDate() {
		String returnText = null;
		
		if ( date != null ) {
			Calendar date_calendar = new GregorianCalendar();
			date_calendar.setTime( date );
			
			int year  = date_calendar.get( Calendar.YEAR );
			// Unlike the numeric form, the month stays zero-based here because it is matched
			// against Calendar's month constants.
			int month = date_calendar.get( Calendar.MONTH );
			int day   = date_calendar.get( Calendar.DAY_OF_MONTH );
			int day_of = date_calendar.get( Calendar.DAY_OF_WEEK );
			
			String dayOfWeek = StringDecryptor.decrypt("");
			// DAY_OF_WEEK is always one of the seven constants, so the initial value is always
			// replaced.
			switch (day_of) {		
				case Calendar.SUNDAY:	dayOfWeek = StringDecryptor.decrypt("");		break;
				case Calendar.MONDAY:	dayOfWeek = StringDecryptor.decrypt("");	break;
				case Calendar.TUESDAY:	dayOfWeek = StringDecryptor.decrypt("");	break;
				case Calendar.WEDNESDAY: dayOfWeek= StringDecryptor.decrypt("");	break;
				case Calendar.THURSDAY: dayOfWeek = StringDecryptor.decrypt("");	break;
				case Calendar.FRIDAY:   dayOfWeek = StringDecryptor.decrypt("");	break;
				case Calendar.SATURDAY: dayOfWeek = StringDecryptor.decrypt("");	break;
			}
			
			String monthOfYear = "";
			switch ( month ) {
				case Calendar.JANUARY:	monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.FEBRUARY:	monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.MARCH:	monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.APRIL:	monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.MAY:		monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.JUNE:		monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.JULY:		monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.AUGUST:   monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.SEPTEMBER:monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.OCTOBER:  monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.NOVEMBER: monthOfYear = StringDecryptor.decrypt("");	break;
                case Calendar.DECEMBER:	monthOfYear = StringDecryptor.decrypt("");	break;
			}
			
			// The code adds no separator of its own between day of week, month and day, so any
			// spacing between them comes only from the decrypted strings.
			returnText = dayOfWeek + monthOfYear + day + StringDecryptor.decrypt("") + year;
		}
		
		return returnText;
	}

}

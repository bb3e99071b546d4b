/*
 * Holds an hour from 0 to 23 and a minute from 0 to 59, enforced by the setters that the
 * constructor and parse both go through. parse splits the text at a separator string and reads
 * each side as an integer, so bad input ends in an Exception from the range check.
 */
package com.evnorex.config.table;

public final class TimeOfDay {

	private int hour; 
	private int minute; 

	public TimeOfDay() {
		this.hour=0;
		this.minute=0;
	}

	public TimeOfDay(int hour, int minute) throws Exception {
	  this();
		setHour(hour);
		setMinute(minute);
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setHour(int hour) throws Exception {
		if ( hour < 0 || hour > 23 ) throw new Exception(unnamed.x.d("")+hour);
		this.hour = hour;
	}

	public void setMinute(int minute) throws Exception {
		if ( minute < 0 || minute > 59 ) throw new Exception(unnamed.x.d("")+minute);
		this.minute = minute;
	}

	public boolean equals(Object object) {
		if (object!=null && object instanceof TimeOfDay) {
		 TimeOfDay other =(TimeOfDay)object;
		 return ( hour==other.hour && minute==other.minute );
		}
		return false;
	}

	private static int parseHour(String time) throws Exception {
		int pos;
		if (( pos = time.indexOf( unnamed.x.d("") ) ) == -1) throw new Exception(unnamed.x.d("")+time);
		String s = time.substring( 0, pos ).trim();
		int value = -1;
		try {
			// A non-numeric part leaves -1, which setHour or setMinute then rejects as out of
			// range.
			value = Integer.parseInt(s);
		} catch (Exception ex) {
		}
		return value;
	}

	private static int parseMinute(String time) throws Exception {
		  // tail
		int pos;
		if (( pos = time.indexOf( unnamed.x.d("") ) ) == -1) throw new Exception(unnamed.x.d("")+time);
		// Minutes start one character past where the separator begins.
		String s = time.substring( pos + 1 ).trim();
		int value = -1;
		try {
			value = Integer.parseInt(s);
		} catch (Exception ex) {
		}
		return value;
	}

	public static TimeOfDay parse(String time) throws Exception {
		if ( time == null ) throw new Exception(unnamed.x.d(""));
		int h = parseHour(time);
		int mi = parseMinute(time);
		return new TimeOfDay(h, mi);
	}

	public boolean isBefore(TimeOfDay other) throws Exception {
		if ( other == null ) throw new Exception(unnamed.x.d(""));
		// True when the hour is smaller, or equal with a smaller minute: hour 10 minute 15 is
		// before hour 10 minute 30, and equal times give false for both isBefore and isAfter.
		return !(hour >= other.hour && !(hour==other.hour && minute<other.minute));
	}

	public boolean isAfter(TimeOfDay other) throws Exception {
		if ( other == null ) throw new Exception(unnamed.x.d(""));
		return !(hour <= other.hour && !(hour==other.hour && minute>other.minute));
	}

	public String toString() {
		return ((hour<10)?unnamed.x.d(""):unnamed.x.d(""))+hour+unnamed.x.d("")+((minute<10)?unnamed.x.d(""):unnamed.x.d(""))+minute;
	}
}

/*
 * Holds an hour and a minute, range-checked on every set. parse splits the text at a separator
 * string and reads the number before it as the hour and after it as the minute. Ordering compares
 * the hour first, then the minute.
 */
package com.evnorex.util;

import unnamed.StringDecryptor;

final public class TimeOfDay{
	private int hour;
	
	private int minute;

	/**
	* @param: arg - String - a time of day.
	*
	* Returns -1 if not parsed, otherwise 0 or higher.
	*/
	private static int parseHour(String arg)throws Exception{
		int hour = -1;
	    // A missing separator throws. Non-numeric hour text leaves -1, which the constructor's
	    // setHour then rejects, so bad input always ends in an exception.
	    int index = arg.indexOf(StringDecryptor.decrypt(""));
		if(index == -1)
			throw new Exception(StringDecryptor.decrypt("") + arg);
		
		String sHour = arg.substring(0, index).trim();
		hour = -1;
		try{
			hour = Integer.parseInt(sHour);
		}
		catch(Exception ex){
		}
		
		return hour;
	}

	/**
	* @param: arg - String - a time of day.
	*
	* Returns -1 if not parsed, otherwise 0 or higher.
	*/
	private static int parseMinute(String arg)throws Exception{
		int minute = -1;

		int index = arg.indexOf(StringDecryptor.decrypt(""));
		if(index == -1)
			throw new Exception(StringDecryptor.decrypt("") + arg);
		
		// Takes everything after the first separator. A second separator stays in this text,
		// parseInt then fails, and -1 leads to rejection.
		String sMinute = arg.substring(index + 1).trim();
		minute = -1;
		try{
			minute = Integer.parseInt(sMinute);
		}
		catch(Exception ex){
		}

		return minute;
	}
	
	/**
	* @throws: Exception if format is invalid, unrecognized.
	*/
	public static TimeOfDay parse(String arg)throws Exception{
		if(arg == null)
			throw new Exception(StringDecryptor.decrypt(""));

		// Both numbers are parsed before any range check. The checks happen in the constructor
		// through setHour and setMinute.
		int hour = parseHour(arg);
		int minute = parseMinute(arg);

		return new TimeOfDay(hour, minute);
	}
	
	/**
	 * Defaults to 0 hours and 0 minutes.
	 */
	public TimeOfDay(){
		hour = 0;
		minute = 0;
	}
	
	/**
	 * Each value goes through its setter. Hour 24 or minute 60 throws, and no object is returned.
	 */
	public TimeOfDay(int hour, int minute)throws Exception{
		this();
		setHour(hour);
		setMinute(minute);
	}
	
	public int getHour(){
		return hour;
	}
	
	public void setHour(int hour)throws Exception{
		if(hour >= 0 && hour <= 23)
			this.hour = hour;
		else
			throw new Exception(StringDecryptor.decrypt("") + hour);
	}
	
	/**
	* @throws: Exception if time is null.
	*/
	public boolean isAfter(TimeOfDay other)throws Exception{
		if(other == null)
			throw new Exception(StringDecryptor.decrypt(""));
		
		// 10:05 is after 9:59 because the hour decides. When the times are equal, both isAfter and
		// isBefore return false.
		if(hour > other.hour)
			return true;
		else
		if(hour == other.hour && minute > other.minute)
			return true;
		else
			return false;
	}
	
	/**
	* @throws: Exception if time is null.
	*/
	public boolean isBefore(TimeOfDay other)throws Exception{
		if(other == null)
			throw new Exception(StringDecryptor.decrypt(""));

		if(hour < other.hour)
			return true;
		else
		if(hour == other.hour && minute < other.minute)
			return true;
		else
			return false;
	}
	
	public int getMinute(){
		return minute;
	}
	
	public void setMinute(int minute)throws Exception{
		if(minute >= 0 && minute <= 59)
			this.minute = minute;
		else
			throw new Exception(StringDecryptor.decrypt("") + minute);
	}
	
	/**
	 * Two times are equal only when both the hour and the minute match. Anything that is not a
	 * TimeOfDay gives false.
	 */
	public boolean equals(Object other){
		if(other != null && other instanceof TimeOfDay){
			TimeOfDay t = (TimeOfDay)other;
			if(hour == t.hour && minute == t.minute)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	public String toString(){
	    // Each field gets a prefix picked by whether its value is below 10, and the two fields are
	    // joined with a separator string.
	    String hourPad = hour < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");		
	    String minutePad = minute < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
	    
		return hourPad + hour + StringDecryptor.decrypt("") + minutePad + minute; 
	}
}

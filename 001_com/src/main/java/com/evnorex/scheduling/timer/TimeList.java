package com.evnorex.scheduling.timer;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import com.evnorex.config.table.StringSplitter;
import com.evnorex.config.table.TimeOfDay;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Schedule list of times
 */
public final class TimeList extends Schedule {
	/**
	 * Time slots
	 */
	private Vector slots;
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(TimeList.class);
	/**
	 * Constructor
	 * @param interval Interval minutes
	 * @throws Exception Thrown when failing
	 */
	public TimeList(int interval) throws Exception {
		this();
		fillAtInterval(interval);
	}
	/**
	 * Retrieves number of slots in the schedule
	 * @return Returns number of slots in the schedule
	 */
	@Override
	public int size() {
		return this.slots.size();
	}
	/**
	 * Sets times from string so scheduler should execute based on this interval
	 * @param value Formatted comma separated list of times
	 * @param interval Interval
	 */
	public void parseTimes(String value, int interval) throws Exception {
		this.slots.clear();
		if (value != null) {
			//Split into pieces
			String[] tokens = null;
			StringSplitter searcher = new StringSplitter();
			if ((tokens = searcher.split(value, interval)) != null) {
				//Parse each time
				for (int i = 0; i < tokens.length; i++) {
					this.add(TimeOfDay.parse(tokens[i]));
				}
			}
		}
	}
	/**
	 * Retrieves previous schedule time
	 * @param value Current time
	 * @return Previous schedule time, or NULL
	 */
	@Override
	public Date previousTime(Date value) {
		if (this.slots.size() > 0) {
			Calendar cal = Calendar.getInstance();
			if (value != null) {
				cal.setTime(value);
			}
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			try {
				TimeOfDay now = new TimeOfDay(hour,minute);
				//Search backwards through times left in this day
				for (int i = this.slots.size() -1; i >= 0; i--) {
					TimeOfDay test = (TimeOfDay)this.slots.get(i);
					if (test.isBefore(now)) {
						cal.set(Calendar.HOUR_OF_DAY, test.getHour());
						cal.set(Calendar.MINUTE, test.getMinute());
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);
						return cal.getTime();
					}
				}
				//Search the last slot from previous days
				TimeOfDay test = (TimeOfDay)this.slots.get(this.slots.size() - 1);
				cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 1);
				cal.set(Calendar.HOUR_OF_DAY, test.getHour());
				cal.set(Calendar.MINUTE, test.getMinute());
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime();
			} catch (Exception update) {
				logger.error((Object) update.getMessage());
				update.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * Clears times and fills from when checks would reoccur at interval
	 * @param interval Check interval minutes
	 */
	public void fillAtInterval(int interval) throws Exception {
		this.slots.clear();
		if (interval < 1) {
			throw new Exception(StringDecryptor.decryptXorString("") + interval);
		}
		for (int i = 0, minutes = 0; i < 60 * 24; i += interval, minutes = i) {
			int hour = minutes / 60;
			int minute = minutes % 60;
			this.add(new TimeOfDay(hour,minute));
		}
	}
	/**
	 * Retrieves next scheduled time
	 * @param value Current time
	 * @return Returns next schedule time, or NULL
	 */
	@Override
	public Date nextTime(Date value) {
		if (this.slots.size() > 0) {
			Calendar cal = Calendar.getInstance();
			if (value != null) {
				cal.setTime(value);
			}
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			try {
				TimeOfDay now = new TimeOfDay(hour,minute);
				//Search forwards through times left in this day
				for (int i = 0; i < this.slots.size(); i++) {
					TimeOfDay test = (TimeOfDay)this.slots.get(i);
					if (test.isAfter(now)) {
						cal.set(Calendar.HOUR_OF_DAY, test.getHour());
						cal.set(Calendar.MINUTE, test.getMinute());
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);
						return cal.getTime();
					}
				}
				//Search the first slot from the next days
				TimeOfDay test = (TimeOfDay)this.slots.get(0);
				cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
				cal.set(Calendar.HOUR_OF_DAY, test.getHour());
				cal.set(Calendar.MINUTE, test.getMinute());
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime();
			} catch (Exception update) {
				logger.error((Object) update.getMessage());
				update.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * Constructor
	 */
	public TimeList() {
		super();
		this.slots = new Vector();
	}
	/**
	 * Adds time slot, keeping the list in time order
	 * @param value Time slot to add
	 */
	public synchronized void add(TimeOfDay value) throws Exception {
		if (value == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
		if (!this.slots.contains(value)) {
			boolean added = false;
			for (int i = 0; i < this.slots.size(); i++) {
				if (((TimeOfDay)this.slots.get(i)).isAfter(value)) {
					this.slots.add(i,value);
					added = true;
					break;
				}
			}
			if (!added) {
				this.slots.add(this.slots.size(),value);
			}
		}
	}
	/**
	 * Retrieves time at specific index
	 * @param index Index
	 * @return Time slot
	 */
	public TimeOfDay get(int index) {
		return (TimeOfDay)this.slots.get(index);
	}
	/**
	 * Cehcks if time is in the list
	 * @param value Time slot to check
	 * @return Returns TRUE or FALSE
	 */
	public boolean contains(TimeOfDay value) {
		if (value != null) {
			return this.slots.contains(value);
		}
		return false;
	}
	/**
	 * Constructor
	 * @param value Formatted comma separated list of times
	 * @param interval Interval
	 */
	public TimeList(String value, int interval) throws Exception {
		this();
		this.parseTimes(value,interval);
	}
	/**
	 * Removes time at specific index
	 * @param index Index
	 */
	public synchronized void removeAt(int index) {
		this.slots.remove(index);
	}
}

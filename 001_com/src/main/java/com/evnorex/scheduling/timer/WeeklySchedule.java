package com.evnorex.scheduling.timer;

import java.util.Calendar;
import java.util.Date;

import com.evnorex.config.table.TimeOfDay;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Schedule weekly times
 */
public final class WeeklySchedule extends Schedule {
	/**
	 * Sunday times
	 */
	private TimeList sundaySchedule;
	/**
	 * Identifies Saturday
	 */
	public static final int DAY_SATURDAY = 7;
	/**
	 * Identifies Wednesday
	 */
	public static final int DAY_WEDNESDAY = 4;
	/**
	 * Identifies Thursday
	 */
	public static final int DAY_THURSDAY = 5;
	/**
	 * Identifies Monday
	 */
	public static final int DAY_MONDAY = 2;
	/**
	 * Tuesday times
	 */
	private TimeList tuesdaySchedule;
	/**
	 * Friday times
	 */
	private TimeList fridaySchedule;
	/**
	 * Identifies Friday
	 */
	public static final int DAY_FRIDAY = 6;
	/**
	 * Identifies Sunday
	 */
	public static final int DAY_SUNDAY = 1;
	/**
	 * Saturday times
	 */
	private TimeList saturdaySchedule;
	/**
	 * Identifies Tuesday
	 */
	public static final int DAY_TUESDAY = 3;
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(WeeklySchedule.class);
	/**
	 * Wednesday times
	 */
	private TimeList wednesdaySchedule;
	/**
	 * Monday times
	 */
	private TimeList mondaySchedule;
	/**
	 * Replaces times for day
	 * @param day Day
	 * @param interval Interval minutes
	 */
	public void setDayInterval(int day, int interval) throws Exception {
		if (day < 1 || day > 7) {
			throw new Exception(StringDecryptor.decryptXorString("") + day);
		}
		switch (day) {
		case WeeklySchedule.DAY_FRIDAY:
			this.fridaySchedule = new TimeList(interval);
			break;
		case WeeklySchedule.DAY_MONDAY:
			this.mondaySchedule = new TimeList(interval);
			break;
		case WeeklySchedule.DAY_SATURDAY:
			this.saturdaySchedule = new TimeList(interval);
			break;
		case WeeklySchedule.DAY_SUNDAY:
			this.sundaySchedule = new TimeList(interval);
			break;
		case WeeklySchedule.DAY_THURSDAY:
			this.thursdaySchedule = new TimeList(interval);
			break;
		case WeeklySchedule.DAY_TUESDAY:
			this.tuesdaySchedule = new TimeList(interval);
			break;
		case WeeklySchedule.DAY_WEDNESDAY:
			this.wednesdaySchedule = new TimeList(interval);
			break;
		}
	}
	/**
	 * Retrieves number of slots in the schedule
	 * @return Returns number of slots in the schedule
	 */
	@Override
	public int size() {
		return this.sundaySchedule.size()
			+ this.mondaySchedule.size()
			+ this.tuesdaySchedule.size()
			+ this.wednesdaySchedule.size()
			+ this.thursdaySchedule.size()
			+ this.fridaySchedule.size()
			+ this.saturdaySchedule.size();
	}
	/**
	 * Removes time from schedule
	 * @param day Day
	 * @param index Index
	 */
	public void removeSlot(int day, int index) {
		TimeList sched = this.getDay(day);
		if (sched != null) {
			sched.removeAt(index);
		}
	}
	/**
	 * Sets times for day based on string
	 * @param day Day
	 * @param value String to parse
	 * @param interval Check interval
	 */
	public void setDayFromText(int day, String value, int interval) throws Exception {
		if (day < 1 || day > 7) {
			throw new Exception(StringDecryptor.decryptXorString("") + day);
		}
		switch (day) {
		case WeeklySchedule.DAY_FRIDAY:
			this.fridaySchedule = new TimeList(value,interval);
			break;
		case WeeklySchedule.DAY_MONDAY:
			this.mondaySchedule = new TimeList(value,interval);
			break;
		case WeeklySchedule.DAY_SATURDAY:
			this.saturdaySchedule = new TimeList(value,interval);
			break;
		case WeeklySchedule.DAY_SUNDAY:
			this.sundaySchedule = new TimeList(value,interval);
			break;
		case WeeklySchedule.DAY_THURSDAY:
			this.thursdaySchedule = new TimeList(value,interval);
			break;
		case WeeklySchedule.DAY_TUESDAY:
			this.tuesdaySchedule = new TimeList(value,interval);
			break;
		case WeeklySchedule.DAY_WEDNESDAY:
			this.wednesdaySchedule = new TimeList(value,interval);
			break;
		}
	}
	/**
	 * Retrieves time at specific index
	 * @param day Day
	 * @param index Index
	 * @return Returns time
	 */
	public TimeOfDay getSlot(int day, int index) {
		TimeList sched = this.getDay(day);
		if (sched != null) {
			return sched.get(index);
		}
		return null;
	}
	/**
	 * Retrieves previous schedule time
	 * @param value Current time
	 * @return Previous schedule time, or NULL
	 */
	@Override
	public Date previousTime(Date value) {
		Calendar cal = Calendar.getInstance();
		if (value != null) {
			cal.setTime(value);
		}
		int day = cal.get(Calendar.DAY_OF_WEEK);
		TimeList sched = this.getDay(day);
		//Try to find previous time left in this day
		if (sched.size() > 0) {
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			try {
				TimeOfDay now = new TimeOfDay(hour,minute);
				//Search backwards through times left in this day
				for (int i = sched.size() -1; i >= 0; i--) {
					TimeOfDay test = sched.get(i);
					if (test.isBefore(now)) {
						cal.set(Calendar.HOUR_OF_DAY, test.getHour());
						cal.set(Calendar.MINUTE, test.getMinute());
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);
						return cal.getTime();
					}
				}
			} catch (Exception update) {
				logger.error((Object) update.getMessage());
				update.printStackTrace();
			}
		}
		int i = day - 1;
		int add = 0;
		//Search end of previous days, wrapping round the week
		do {
			if (i < WeeklySchedule.DAY_SUNDAY) {
				i = WeeklySchedule.DAY_SATURDAY;
			}
			add++;
			sched = this.getDay(i);
			if (sched.size() > 0) {
				TimeOfDay test = sched.get(sched.size() - 1);
				cal.set(Calendar.DATE, cal.get(Calendar.DATE) - add);
				cal.set(Calendar.HOUR_OF_DAY, test.getHour());
				cal.set(Calendar.MINUTE, test.getMinute());
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime();
			}
			i--;
		} while (i != day - 1);
		return null;
	}
	/**
	 * Searches for day times
	 * @param day Day
	 * @return Day time list
	 */
	private TimeList getDay(int day) {
		TimeList list = null;
		switch (day) {
		case WeeklySchedule.DAY_FRIDAY:
			list = this.fridaySchedule;
			break;
		case WeeklySchedule.DAY_MONDAY:
			list = this.mondaySchedule;
			break;
		case WeeklySchedule.DAY_SATURDAY:
			list = this.saturdaySchedule;
			break;
		case WeeklySchedule.DAY_SUNDAY:
			list = this.sundaySchedule;
			break;
		case WeeklySchedule.DAY_THURSDAY:
			list = this.thursdaySchedule;
			break;
		case WeeklySchedule.DAY_TUESDAY:
			list = this.tuesdaySchedule;
			break;
		case WeeklySchedule.DAY_WEDNESDAY:
			list = this.wednesdaySchedule;
			break;
		}
		return list;
	}
	/**
	 * Constructor
	 */
	public WeeklySchedule() {
		super();
		this.sundaySchedule = new TimeList();
		this.mondaySchedule = new TimeList();
		this.tuesdaySchedule = new TimeList();
		this.wednesdaySchedule = new TimeList();
		this.thursdaySchedule = new TimeList();
		this.fridaySchedule = new TimeList();
		this.saturdaySchedule = new TimeList();
	}
	/**
	 * Retrieves number of times for day
	 * @param day Day to check
	 * @return Number of times for day
	 */
	public int slotCount(int day) {
		TimeList f = this.getDay(day);
		if (f != null) {
			return f.size();
		}
		return 0;
	}
	/**
	 * Checks if specific slot exists for this day
	 * @param day Day
	 * @param slot Slot to check for
	 * @return Returns TRUE or FALSE
	 */
	public boolean containsSlot(int day, TimeOfDay slot) {
		TimeList sched = this.getDay(day);
		if (sched != null) {
			return sched.contains(slot);
		}
		return false;
	}
	/**
	 * Retrieves next scheduled time
	 * @param value Current time
	 * @return Returns next schedule time, or NULL
	 */
	@Override
	public Date nextTime(Date value) {
		Calendar cal = Calendar.getInstance();
		if (value != null) {
			cal.setTime(value);
		}
		int day = cal.get(Calendar.DAY_OF_WEEK);
		TimeList sched = this.getDay(day);
		//Try to find next time left in this day
		if (sched.size() > 0) {
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			try {
				TimeOfDay now = new TimeOfDay(hour,minute);
				//Search forwards through times left in this day
				for (int i = 0; i < sched.size(); i++) {
					TimeOfDay test = sched.get(i);
					if (test.isAfter(now)) {
						cal.set(Calendar.HOUR_OF_DAY, test.getHour());
						cal.set(Calendar.MINUTE, test.getMinute());
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);
						return cal.getTime();
					}
				}
			} catch (Exception update) {
				logger.error((Object) update.getMessage());
				update.printStackTrace();
			}
		}
		int i = day + 1;
		int add = 0;
		//Search first of next days, wrapping round the week
		do {
			if (i > WeeklySchedule.DAY_SATURDAY) {
				i = WeeklySchedule.DAY_SUNDAY;
			}
			add++;
			sched = this.getDay(i);
			if (sched.size() > 0) {
				TimeOfDay test = sched.get(0);
				cal.set(Calendar.DATE, cal.get(Calendar.DATE) + add);
				cal.set(Calendar.HOUR_OF_DAY, test.getHour());
				cal.set(Calendar.MINUTE, test.getMinute());
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime();
			}
			i++;
		} while (i != day + 1);
		return null;
	}
	/**
	 * Adds time to schedule
	 * @param day Day
	 * @param slot Time to add
	 */
	public void addSlot(int day, TimeOfDay slot) throws Exception {
		if (day < 1 || day > 7) {
			throw new Exception(StringDecryptor.decryptXorString("") + day);
		}
		TimeList sched = this.getDay(day);
		sched.add(slot);
	}
	/**
	 * Thursday times
	 */
	private TimeList thursdaySchedule;
}

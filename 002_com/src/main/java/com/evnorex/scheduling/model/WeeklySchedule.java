package com.evnorex.scheduling.model;

import java.util.Calendar;
import java.util.Date;

import com.evnorex.util.TimeOfDay;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

/** Represents a schedule that runs a task weekly at various times. */
public final class WeeklySchedule
extends Schedule
{
	private DailyTimes sundayTimes;
	public static final int SUNDAY = 1;
	private DailyTimes mondayTimes;
	public static final int MONDAY = 2;
	private DailyTimes tuesdayTimes;
	public static final int TUESDAY = 3;
	private DailyTimes wednesdayTimes;
	public static final int WEDNESDAY = 4;
	private DailyTimes thursdayTimes;
	public static final int THURSDAY = 5;
	private DailyTimes fridayTimes;
	public static final int FRIDAY = 6;
	private DailyTimes saturdayTimes;
	public static final int SATURDAY = 7;
	private static final Logger LOG = Logger.getLogger(WeeklySchedule.class);

	/** Create the Schedule object. */
	public WeeklySchedule()
	{
		this.sundayTimes = new DailyTimes();
		this.mondayTimes = new DailyTimes();
		this.tuesdayTimes = new DailyTimes();
		this.wednesdayTimes = new DailyTimes();
		this.thursdayTimes = new DailyTimes();
		this.fridayTimes = new DailyTimes();
		this.saturdayTimes = new DailyTimes();
	}

	/**
	 * Add a new scheduled time.
	 * @param day The day to add to.
	 * @param time The time to add.
	 * @throws Exception if the day is invalid or the time is null.
	 * */
	public void addTime(int day, TimeOfDay time)
	throws Exception
	{
		if (day >= SUNDAY && day <= SATURDAY)
		{
			getTimesForDay(day).addTime(time);
		}
		else throw new Exception(StringDecryptor
						.decrypt("") + day);
	}

	/**
	 * Checks to see if the specified scheduled time already exists.
	 * @param day The day of the week.
	 * @param time The time to check for.
	 * */
	public boolean containsTime(int day, TimeOfDay time)
	{
		DailyTimes dayTimes = getTimesForDay(day);
		if (dayTimes != null)
		{
			return dayTimes.containsTime(time);
		}
		return false;
	}

	/**
	 * Returns the time at the specified index.
	 * @param day The day of the week.
	 * @param timeIndex The index of the time to retrieve.
	 * */
	public TimeOfDay getTime(int day, int timeIndex)
	{
		DailyTimes dayTimes = getTimesForDay(day);
		if (dayTimes != null)
		{
			return dayTimes.getTime(timeIndex);
		}
		return null;
	}

	/**
	 * Returns how many items there are in the list for the specified day.
	 * @param day The day of the week.
	 * */
	public int getTimeCount(int day)
	{
		DailyTimes dayTimes = getTimesForDay(day);
		if (dayTimes != null)
		{
			return dayTimes.size();
		}
		return 0;
	}

	//The following function automatically adds times at a constant interval.
	/**
	 * Sets the time intervals for the specified day.
	 * @param day The day of the week.
	 * @param interval How many minutes between scheduled times.
	 * @throws Exception if an illegal day or interval is provided.
	 * */
	public void setDayInterval(int day, int interval)
	throws Exception
	{
		if (day >= SUNDAY && day <= SATURDAY)
		{
			switch (day)
			{
				case SUNDAY:
				{
					this.sundayTimes = new DailyTimes(interval);
					break;
				}
				case MONDAY:
				{
					this.mondayTimes = new DailyTimes(interval);
					break;
				}
				case TUESDAY:
				{
					this.tuesdayTimes = new DailyTimes(interval);
					break;
				}
				case WEDNESDAY:
				{
					this.wednesdayTimes = new DailyTimes(interval);
					break;
				}
				case THURSDAY:
				{
					this.thursdayTimes = new DailyTimes(interval);
					break;
				}
				case FRIDAY:
				{
					this.fridayTimes = new DailyTimes(interval);
					break;
				}
				case SATURDAY:
				{
					this.saturdayTimes = new DailyTimes(interval);
					break;
				}
			}
		}
		else throw new Exception(StringDecryptor
						.decrypt("") + day);
	}

	/**
	 * Returns all of the scheduled times for a single day.
	 * @param day The day to return scheduled times for.
	 * */
	private DailyTimes getTimesForDay(int day)
	{
		DailyTimes dayTimes = null;
		switch (day)
		{
			case SUNDAY:
			{
				dayTimes = this.sundayTimes;
				break;
			}
			case MONDAY:
			{
				dayTimes = this.mondayTimes;
				break;
			}
			case TUESDAY:
			{
				dayTimes = this.tuesdayTimes;
				break;
			}
			case WEDNESDAY:
			{
				dayTimes = this.wednesdayTimes;
				break;
			}
			case THURSDAY:
			{
				dayTimes = this.thursdayTimes;
				break;
			}
			case FRIDAY:
			{
				dayTimes = this.fridayTimes;
				break;
			}
			case SATURDAY:
			{
				dayTimes = this.saturdayTimes;
				break;
			}
		}
		return dayTimes;
	}

	/** Returns the total number of scheduled times. */
	@Override
	public int size()
	{
		return this.sundayTimes.size()
						+
						this.mondayTimes.size()
						+
						this.tuesdayTimes.size()
						+
						this.wednesdayTimes.size()
						+
						this.thursdayTimes.size()
						+
						this.fridayTimes.size()
						+
						this.saturdayTimes.size();
	}

	/** Sets scheduled times for a day by reading in a list separated according to sep. */
	public void setDayTimes(int day, String list, int sep)
	throws Exception
	{
		if (day >= SUNDAY && day <= SATURDAY)
		{
			switch (day)
			{
				case SUNDAY:
				{
					this.sundayTimes = new DailyTimes(list, sep);
					break;
				}
				case MONDAY:
				{
					this.mondayTimes = new DailyTimes(list, sep);
					break;
				}
				case TUESDAY:
				{
					this.tuesdayTimes = new DailyTimes(list, sep);
					break;
				}
				case WEDNESDAY:
				{
					this.wednesdayTimes = new DailyTimes(list, sep);
					break;
				}
				case THURSDAY:
				{
					this.thursdayTimes = new DailyTimes(list, sep);
					break;
				}
				case FRIDAY:
				{
					this.fridayTimes = new DailyTimes(list, sep);
					break;
				}
				case SATURDAY:
				{
					this.saturdayTimes = new DailyTimes(list, sep);
					break;
				}
			}
		}
		else throw new Exception(StringDecryptor
						.decrypt("") + day);
	}

	/** Remove a scheduled time by day and index. */
	public void removeTime(int day, int index)
	{
		DailyTimes dayTimes = getTimesForDay(day);
		if (dayTimes != null)
		{
			dayTimes.removeAt(index);
		}
	}

	/** Get the next scheduled time. */
	@Override
	public Date next(Date now)
	{
		Calendar cal = Calendar.getInstance();
		if (now != null) cal.setTime(now);
		int today = cal.get(Calendar.DAY_OF_WEEK);
		DailyTimes weekdayTimes = getTimesForDay(today);
		if (weekdayTimes.size() > 0)
		{
			//Check and see if there's a later time for today.
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int min = cal.get(Calendar.MINUTE);
			try
			{
				TimeOfDay timeNow = new TimeOfDay(hour, min);
				for (int i = 0; i < weekdayTimes.size(); i++)
				{
					TimeOfDay time = weekdayTimes.getTime(i);
					if (time.isAfter(timeNow))
					{
						cal.set(Calendar.HOUR_OF_DAY, time.getHour());
						cal.set(Calendar.MINUTE, time.getMinute());
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);
						return cal.getTime();
					}
				}
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage());
				e.printStackTrace();
			}
		}
		//There isn't a time left today, so we need to advance to the next
		//day that has one.
		int d = today + 1;
		int delta = 0;
		do
		{
			if (d > SATURDAY) d = SUNDAY;
			delta++;
			weekdayTimes = getTimesForDay(d);
			if (weekdayTimes.size() > 0)
			{
				//This code is duplicated above.
				TimeOfDay timeFirst = weekdayTimes.getTime(0);
				cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH)+delta);
				cal.set(Calendar.HOUR_OF_DAY, timeFirst.getHour());
				cal.set(Calendar.MINUTE, timeFirst.getMinute());
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime();
			}
			d++;
		}
		while(d != today + 1);
		//We've gone all the way around and we can't find a time.
		return null;
	}

	/** Get the closest scheduled time prior to the specified time. */
	@Override
	public Date previous(Date now)
	{
		Calendar cal = Calendar.getInstance();
		if (now != null) cal.setTime(now);
		int today = cal.get(Calendar.DAY_OF_WEEK);
		DailyTimes weekdayTimes = getTimesForDay(today);
		if (weekdayTimes.size() > 0)
		{
			//Check and see if there's an earlier time for today.
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int min = cal.get(Calendar.MINUTE);
			try
			{
				TimeOfDay timeNow = new TimeOfDay(hour, min);
				for (int i = weekdayTimes.size() - 1; i >= 0; i--)
				{
					//This code is duplicated in the function above.
					TimeOfDay time = weekdayTimes.getTime(i);
					if (time.isBefore(timeNow))
					{
						cal.set(Calendar.HOUR_OF_DAY, time.getHour());
						cal.set(Calendar.MINUTE, time.getMinute());
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);
						return cal.getTime();
					}
				}
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage());
				e.printStackTrace();
			}
		}
		//There isn't an earlier time today, so we need to go back to the
		//previous day that has one.
		int d = today - 1;
		int delta = 0;
		do
		{
			if (d < SUNDAY) d = SATURDAY;
			delta++;
			weekdayTimes = getTimesForDay(d);
			if (weekdayTimes.size() > 0)
			{
				//This code is duplicated above.
				TimeOfDay timeFirst = weekdayTimes.getTime(weekdayTimes.size() - 1);
				cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH)-delta);
				cal.set(Calendar.HOUR_OF_DAY, timeFirst.getHour());
				cal.set(Calendar.MINUTE, timeFirst.getMinute());
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime();
			}
			d--;
		}
		while(d != today - 1);
		//We've gone all the way around and we can't find a time.
		return null;
	}
} //class WeeklySchedule

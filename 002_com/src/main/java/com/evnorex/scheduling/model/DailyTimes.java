package com.evnorex.scheduling.model;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import com.evnorex.util.StringSplitter;
import com.evnorex.util.TimeOfDay;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

/** Represents the scheduled times for a single day. */
public final class DailyTimes
extends Schedule
{
	private Vector times;
	private static final Logger LOG = Logger.getLogger(DailyTimes.class);

	/** Create the DailyTimes object. */
	public DailyTimes()
	{
		this.times = new Vector();
	}

	/**
	 * Create the DailyTimes object filled at the specified interval.
	 * @param interval The interval in minutes between scheduled times.
	 * @throws Exception if an illegal interval is specified.
	 * */
	public DailyTimes(int interval)
	throws Exception
	{
		this();
		fillAtInterval(interval);
	}

	/**
	 * Create the DailyTimes object from a list.
	 * @param list The list of times.
	 * @param sep The separator type.
	 * @throws Exception if a time cannot be added.
	 * */
	public DailyTimes(String list, int sep)
	throws Exception
	{
		this();
		loadTimes(list, sep);
	}

	/**
	 * Add a new scheduled time.
	 * @param time The time to add.
	 * @throws Exception if the time is null.
	 * */
	public synchronized void addTime(TimeOfDay time)
	throws Exception
	{
		if (time != null)
		{
			//See if we've already added this time.
			if (!this.times.contains(time))
			{
				boolean added = false;
				for (int i = 0; i < this.times.size(); i++)
				{
					TimeOfDay t = (TimeOfDay) this.times.get(i);
					//Note: Since we already know that the times aren't equal,
					//we can either make it inclusive or not; it doesn't matter.
					if (t.isAfter(time))
					{
						//Insert in order
						this.times.add(i, time);
						added = true;
						break;
					}
				}
				if (!added)
				{
					//No later time exists, so append to the end.
					this.times.add(this.times.size(), time);
				}
			}
		}
		else throw new Exception(StringDecryptor
						.decrypt(""));
	}

	/**
	 * Checks to see if the specified scheduled time already exists.
	 * @param time The time to check for.
	 * */
	public boolean containsTime(TimeOfDay time)
	{
		if (time != null)
		{
			return this.times.contains(time);
		}
		return false;
	}

	/**
	 * Returns the time at the specified index.
	 * @param i The index of the time to retrieve.
	 * */
	public TimeOfDay getTime(int i)
	{
		return (TimeOfDay)this.times.get(i);
	}

	/**
	 * Fills in the scheduler with the specified interval.
	 * @param interval The interval in minutes between scheduled times.
	 * @throws Exception if an illegal interval is specified.
	 * */
	public void fillAtInterval(int interval)
	throws Exception
	{
		//Remove any previously-set times.
		this.times.clear();

		//The minimum interval is 1 minute.
		if (interval >= 1)
		{
			int total = 0;		
			int hour = 0, minute = 0;
			while(total < (24 * 60))
			{
				hour = total / 60;
				minute = total % 60;
					
				TimeOfDay time = new TimeOfDay(hour, minute);
				this.addTime(time);
				total = total + interval;
			}
		}
		else throw new Exception(StringDecryptor
						.decrypt("") + interval);
	}

	/** Returns the total number of times. */
	@Override
	public int size()
	{
		return this.times.size();
	}

	/** Loads the times from a list separated according to sep. */
	public void loadTimes(String list, int sep)
	throws Exception
	{
		//Remove any previously-set times.
		this.times.clear();

		TimeOfDay time = null;
		if (list != null)
		{
			StringSplitter splitter = new StringSplitter();
			String[] timeStrs = splitter.split(list, sep);
			if (timeStrs != null)
			{
				//Add each of the times to the list.
				for (int i = 0; i < timeStrs.length; i++)
				{
					time = TimeOfDay.parse(timeStrs[i]);
					this.addTime(time);
				}
			}
		}
	}

	/** Remove a scheduled time by index. */
	public synchronized void removeAt(int i)
	{
		this.times.remove(i);
	}

	/** Get the next scheduled time. */
	@Override
	public Date next(Date now)
	{
		Date next = null;
		if (this.times.size() > 0)
		{
			Calendar cal = Calendar.getInstance();
			if (now != null) cal.setTime(now);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int min = cal.get(Calendar.MINUTE);
			try
			{
				TimeOfDay timeNow = new TimeOfDay(hour, min);
				
				for (int i = 0; i < this.times.size(); i++)
				{
					TimeOfDay time = (TimeOfDay) this.times.get(i);
					
					if (time.isAfter(timeNow))
					{
						cal.set(Calendar.HOUR_OF_DAY, time.getHour());
						cal.set(Calendar.MINUTE, time.getMinute());
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);
						next = cal.getTime();
						break;
					}
				}
				if (next == null)
				{
					//There was no time that was later than the current time, so
					//return the first time on the next day (i.e., the first
					//value in the list).
					TimeOfDay time = (TimeOfDay) this.times.get(0);
					cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
					cal.set(Calendar.HOUR_OF_DAY, time.getHour());
					cal.set(Calendar.MINUTE, time.getMinute());
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MILLISECOND, 0);
					next = cal.getTime();
				}
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return next;
	}

	/** Get the closest scheduled time prior to the specified time. */
	@Override
	public Date previous(Date now)
	{
		Date prev = null;
		if (this.times.size() > 0)
		{
			Calendar cal = Calendar.getInstance();
			if (now != null) cal.setTime(now);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int min = cal.get(Calendar.MINUTE);
			try
			{
				TimeOfDay timeNow = new TimeOfDay(hour, min);
				for (int i = this.times.size() - 1; i >= 0; i--)
				{
					TimeOfDay time = (TimeOfDay) this.times.get(i);
					if (time.isBefore(timeNow))
					{
						cal.set(Calendar.HOUR_OF_DAY, time.getHour());
						cal.set(Calendar.MINUTE, time.getMinute());
						cal.set(Calendar.SECOND, 0);
						cal.set(Calendar.MILLISECOND, 0);
						prev = cal.getTime();
						break;
					}
				}
				if (prev == null)
				{
					//There wasn't an earlier time, so the previous time is on
					//the previous day.
					TimeOfDay time = (TimeOfDay) this.times.get(this.times.size() - 1);
					cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
					cal.set(Calendar.HOUR_OF_DAY, time.getHour());
					cal.set(Calendar.MINUTE, time.getMinute());
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MILLISECOND, 0);
					prev = cal.getTime();
				}
			}
			catch (Exception e)
			{
				LOG.error(e.getMessage());
				e.printStackTrace();
			}
		}
		return prev;
	}
} //class DailyTimes

package com.evnorex.scheduling.model;

import java.util.Date;

import com.evnorex.util.FileLog;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

/**
 * Base class for scheduled, repeated actions.
 * 
 * @see WeeklySchedule
 * */
public abstract class ScheduledTask
{
	private double rate;
	public static final String STATUS_TEXT = StringDecryptor
					.decrypt("");
	
	protected static final double DEFAULT_RATE = 0.5;
	protected FileLog listener;
	private boolean immediate;
	
	public static final String STATUS_LABEL = StringDecryptor
					.decrypt("");
	
	public static final String STATUS_CAPTION = StringDecryptor
					.decrypt("");
	
	protected static final Logger LOG = Logger.getLogger(ScheduledTask.class);
	
	private TaskTimer timerTask;
	private boolean cancelled;
	
	public abstract void execute();
	
	/**
	 * Schedule a timer task to start executing the task after the specified
	 * delay in milliseconds.
	 * 
	 * @param delay
	 *            The amount of time to wait before firing the timer.
	 */
	public final void scheduleAfter(long delay)
	{
		immediate = false;
		if ((this.timerTask == null || this.timerTask.cancel()) && !cancelled)
		{
			Date now = new Date();
			if (delay > 1000)
			{
				now.setTime(now.getTime() + delay);
			}
			else
			{
				now.setTime(now.getTime() + 1000);
			}
			this.timerTask = new TaskTimer(this, now);
		}
	}
	
	/** Create the task without a schedule or listener. */
	public ScheduledTask(boolean targeted)
	{
		this(targeted, null, null);
	}
	
	/** 
	 * Create the ScheduledTask object.
	 * @param targeted <code>true</code> to reschedule after a fixed delay
	 * instead of using a schedule.
	 * */
	public ScheduledTask(boolean targeted, FileLog listener)
	{
		this(targeted, (Schedule)null, listener);
	}
	
	/** Set the schedule object. */
	public final void setSchedule(Schedule schedule)
	{
		this.schedule = schedule;
	}

	/**
	 * Set a log file listener which will handle log output.
	 * 
	 * @param listener
	 *            The listener to use for logging events.
	 */
	public final void setListener(FileLog listener)
	{
		this.listener = listener;
	}
	
	/** Get the log file listener. */
	public final FileLog getListener()
	{
		return this.listener;
	}
	
	/** Schedule the action for timed execution. */
	public ScheduledTask(boolean immediate, Schedule schedule)
	{
		this(immediate, schedule, null);
	}
	
	/** Schedule the action for timed execution. */
	public ScheduledTask(boolean immediate, Schedule schedule, FileLog listener)
	{
		this.immediate = immediate;
		this.schedule = schedule;
		this.listener = listener;
		this.rate = DEFAULT_RATE;
		this.timerTask = null;
		this.cancelled = false;
	}
	
	/** Get the schedule object. */
	public final Schedule getSchedule()
	{
		return this.schedule;
	}
	
	/** Throttles task execution based on {@link #getRate()}. */
	protected void throttle(long start, long end) {
		long elapsed = end - start;
		double slowdown = 1.0 / rate - 1.0;
		try
		{
			Thread.sleep((long) (elapsed * slowdown));
		}
		catch(Exception hmm)
		{
		}
	}
	
	/**
	 * Schedule this task again. If immediate, reschedules after the retry
	 * delay; otherwise uses the schedule and does nothing if it returns null.
	 */
	public final void scheduleNext()
	{
		if (this.immediate)
		{
			scheduleAfter(RETRY_DELAY_MS);
		}
		else
		{
			if ((this.timerTask == null || this.timerTask.cancel())
					||
					this.timerTask.getState()
					.equals(StringDecryptor
									.decrypt("")))
			{
				if (!cancelled)
				{
					if (this.schedule != null)
					{
						Date date = this.schedule.nextFromNow();
						if (date != null)
						{
							this.timerTask = new TaskTimer(this, date);
						}
					}
				}
			}
		}
	}
	
	/** 
	 * Cancel the scheduled task. This task will not be scheduled to run again.
	 * */
	public final void cancel()
	{
		if (this.timerTask != null)
		{
			this.timerTask.cancel();
		}
		this.cancelled = true;
	}
	
	/**
	 * Get a status string for the current state of the task timer.
	 * 
	 * @return A descriptive status string.
	 */
	public final String getState()
	{
		if (this.timerTask != null)
		{
			if (this.timerTask.getState().equals(StringDecryptor
							.decrypt("")))
			{
				return StringDecryptor.decrypt("");
			}
			if (this.timerTask.getState().equals(StringDecryptor
							.decrypt("")))
			{
				return StringDecryptor.decrypt("");
			}
		}
		return StringDecryptor.decrypt("");
	}
	
	protected boolean isCancelled()
	{
		return cancelled;
	}
	
	/**
	 * Set how much of maximum CPU to use for processing at one time. Only
	 * allowed in range (0, 1].
	 * 
	 * @param rateVal
	 *            The percentage of max CPU to use while processing.
	 */
	public final void setRate(double rateVal)
	{
		if (rateVal > 0 && rateVal <= 1.0)
		{
			rate = rateVal;
		}
	}
	
	/**
	 * Get the processing rate.
	 * 
	 * @return The percentage of max CPU to use while processing.
	 */
	public final double getRate()
	{
		return rate;
	}

	protected static final long RETRY_DELAY_MS =
		15000;
	protected Schedule schedule;
} //class ScheduledTask

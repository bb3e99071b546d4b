package com.evnorex.scheduling.timer;

import java.util.Date;

import com.evnorex.config.table.FileLogger;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Base of scheduler job
 */
public abstract class ScheduledJob {
	protected static final long DEFAULT_DELAY_MS = 15000L;
	private boolean stopped;
	protected static final double DEFAULT_RATE = 0.5;
	private JobTimerTask timer;
	public static final String IDLE_STATUS = StringDecryptor.decryptXorString("");
	protected static final Logger logger = Logger.getLogger(ScheduledJob.class);
	protected FileLogger window;
	protected Schedule schedule;
	public static final String NOT_SCHEDULED_STATUS = StringDecryptor.decryptXorString("")
			;
	public static final String RUNNING_STATUS = StringDecryptor.decryptXorString("")
			;
	private boolean waiting;
	private double rate;
	/**
	 * Sets rate of job so it can be throttled back to fixed percent of the time taking to run
	 * @param value Rate, between 0 and 1
	 */
	public final void setRate(double value) {
		if (value > 0) {
			if (value <= 1) {
				this.rate = value;
			}
		}
	}
	/**
	 * Sets the output window
	 * @param value Window
	 */
	public final void setWindow(FileLogger value) {
		this.window = value;
	}
	/**
	 * Sets schedule of job
	 * @param value Job schedule
	 */
	public final void setSchedule(Schedule value) {
		this.schedule = value;
	}
	/**
	 * Retrieves a status of job
	 * @return Status
	 */
	public final String getStatus() {
		if (this.timer != null) {
			if (this.timer.getState().equals(StringDecryptor.decryptXorString(""))) {
				return StringDecryptor.decryptXorString("");
			}
			if (this.timer.getState().equals(StringDecryptor.decryptXorString(""))) {
				return StringDecryptor.decryptXorString("");
			}
		}
		return StringDecryptor.decryptXorString("");
	}
	/**
	 * Constructor
	 * @param immediate Whether job is scheduled
	 */
	public ScheduledJob(boolean immediate) {
		this(immediate,null,null);
	}
	/**
	 * Stops job
	 */
	public final void stop() {
		if (this.timer != null) {
			this.timer.cancel();
		}
		this.stopped = true;
	}
	/**
	 * Constructor
	 * @param immediate Whether job is scheduled
	 * @param schedule Schedule of job
	 * @param window Output window
	 */
	public ScheduledJob(boolean immediate, Schedule schedule, FileLogger window) {
		this.waiting = immediate;
		this.schedule = schedule;
		this.window = window;
		this.rate = ScheduledJob.DEFAULT_RATE;
		this.timer = null;
		this.stopped = false;
	}
	/**
	 * Runs job
	 */
	public abstract void execute();
	/**
	 * Constructor
	 * @param immediate Whether job is scheduled
	 * @param schedule Schedule of job
	 */
	public ScheduledJob(boolean immediate, Schedule schedule) {
		this(immediate,schedule,null);
	}
	/**
	 * Throttles job so it should run at a certain percentage of the time taking to complete it
	 * Should run this method after the job has completed
	 * @param startedAt Long milliseconds job started
	 * @param finishedAt Long milliseconds job completed
	 */
	protected void throttle(long startedAt, long finishedAt) {
		long elapsed = finishedAt - startedAt;
		double multiple = 1 / this.rate;
		double delay = (multiple - 1) * elapsed;
		//Delay job
		try {
			Thread.sleep((long)delay);
		} catch (Exception e) {
			//Do nothing
		}
	}
	/**
	 * Reschedules job (If "immediate" was set in the constructor, job will be run after the default delay)
	 */
	public final void reschedule() {
		if (this.waiting) {
			this.scheduleAfter(ScheduledJob.DEFAULT_DELAY_MS);
		} else {
			if (this.timer == null || this.timer.cancel() || this.timer.getState().equals(StringDecryptor.decryptXorString(""))) {
				if (!this.stopped) {
					//Make sure job is not running. Get next schedule.
					if (this.schedule != null) {
						Date nextTime = this.schedule.nextTime();
						if (nextTime != null) {
							this.timer = new JobTimerTask(this,nextTime);
						}
					}
				}
			}
		}
	}
	/**
	 * Retrieves whether job was stopped
	 * @return Returns whether job was stopped
	 */
	protected boolean isStopped() {
		return this.stopped;
	}
	/**
	 * Retrieves schedule of job
	 * @return Schedule of job 
	 */
	public final Schedule getSchedule() {
		return this.schedule;
	}
	/**
	 * Reschedules job after specified number of milliseconds, except if
	 * job timer is cancelled and can't be. Schedules next job with delay provided here
	 * @param delayMs Number of milliseconds after which next executon will occur
	 */
	public final void scheduleAfter(long delayMs) {
		this.waiting = false;
		if (this.timer == null || this.timer.cancel()) {
			if (!this.stopped) {
				Date timer = new Date();
				if (delayMs > 1000L) {
					timer.setTime(timer.getTime() + delayMs);
				} else {
					timer.setTime(timer.getTime() + 1000L);
				}
				//Run job the given milliseconds after now (at least one second)
				this.timer = new JobTimerTask(this,timer);
			}
		}
	}
	/**
	 * Retrieves job rate of execution
	 * @return Job rate of execution
	 */
	public final double getRate() {
		return this.rate;
	}
	/**
	 * Retrieves job output window
	 * @return Output window
	 */
	public final FileLogger getWindow() {
		return this.window;
	}
	/**
	 * Constructor
	 * @param immediate Whether job is scheduled
	 * @param window Output window
	 */
	public ScheduledJob(boolean immediate, FileLogger window) {
		this(immediate,null,window);
	}
}

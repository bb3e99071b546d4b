package com.evnorex.scheduling.model;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecryptor;

/**
 * Timer task that runs a scheduled task on a timer.
 * */
final class TaskTimer
extends TimerTask
{
	private ScheduledTask owner;
	private Date scheduledAt;
	private Date finishedAt;
	private String state;
	private Timer timer;
	
	/** 
	 * Create a timer.
	 * @param owner The task to execute.
	 * @param scheduledAt When to execute the task.
	 * */
	public TaskTimer(ScheduledTask owner, Date scheduledAt) {
		super();
		this.timer = new Timer();
		this.owner = owner;
		this.scheduledAt = scheduledAt;
		this.finishedAt = null;
		this.state = StringDecryptor.decrypt("");
		this.timer.schedule(this, this.scheduledAt);
	}
	
	/**
	 * Get the number of milliseconds elapsed so far.
	 * @return Either the milliseconds elapsed between scheduling and start or
	 * scheduling and completion.
	 */
	public long getElapsed()
	{
		long elapsed = 0;
		
		if (this.state.equals(StringDecryptor.decrypt("")))
		{
			elapsed = (new Date().getTime() - this.scheduledAt.getTime());
		}
		else if (this.state.equals(StringDecryptor.decrypt("")))
		{
			elapsed = (this.finishedAt.getTime() - this.scheduledAt.getTime());
		}
		return elapsed;
	}
	
	/**
	 * Get the date this task will run.
	 * 
	 * @return The date this task is scheduled for.
	 */
	public Date getScheduledAt()
	{
		return this.scheduledAt;
	}
	
	/**
	 * Get the task's current state.
	 * 
	 * @return The current state.
	 */
	public String getState()
	{
		return this.state;
	}
	
	/**
	 * Get the time the task finished running.
	 * 
	 * @return The date the task finished.
	 */
	public Date getFinishedAt()
	{
		return this.finishedAt;
	}
	
	/** {@inheritDoc} */
	@Override
	public long scheduledExecutionTime()
	{
		if (this.state.equals(StringDecryptor.decrypt("")) ||
				this.state.equals(StringDecryptor.decrypt("")))
		{
			return 0;
		}
		else
		{
			return super.scheduledExecutionTime();
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public void run()
	{
		if (this.state.equals(StringDecryptor.decrypt("")))
		{
			this.state = StringDecryptor.decrypt("");
			this.scheduledAt = new Date();
			owner.execute();
			this.finishedAt = new Date();
			this.state = StringDecryptor.decrypt("");
			this.timer.cancel();
			this.owner.scheduleNext();
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean cancel()
	{
		if (super.cancel())
		{
			this.state = StringDecryptor.decrypt("");
			this.timer.cancel();
			return true;
		}
		return false;
	}
	
	public static final String STATE_TEXT = StringDecryptor
					.decrypt("");
	public static final String STATE_CAPTION = StringDecryptor
					.decrypt("");
	public static final String STATE_NAME = StringDecryptor
					.decrypt("");
	public static final String STATE_LABEL = StringDecryptor
					.decrypt("");
}

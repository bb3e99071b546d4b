package com.evnorex.scheduling.model;

import java.util.Date;

/** Represents the time for a scheduled action. */
public abstract class Schedule
{
	/** Returns the total number of scheduled times. */
	public abstract int size();

	/** Get the next scheduled time after the specified time. */
	public abstract Date next(Date now);

	/** Get the next scheduled time from the current system date. */
	public Date nextFromNow()
	{
		return this.next(new Date());
	}

	/** Get the closest scheduled time prior to the specified time. */
	public abstract Date previous(Date now);

	/** Get the closest scheduled time prior to the system date. */
	public Date previousFromNow()
	{
		return this.previous(new Date());
	}
} //class Schedule

package com.evnorex.scheduling.timer;

import java.util.Date;

/**
 * Base of schedule
 */
public abstract class Schedule {
	/**
	 * Retrieves schedule time after right now
	 * @return Schedule time after right now
	 */
	public Date nextTime() {
		return this.nextTime(new Date());
	}
	/**
	 * Retrieves next scheduled time
	 * @param next Current time
	 * @return Next schedule time, or NULL
	 */
	public abstract Date nextTime(Date next);
	/**
	 * Retrieves previous schedule time
	 * @return Previous schedule time, or NULL
	 */
	public Date previousTime() {
		return this.previousTime(new Date());
	}
	/**
	 * Retrieves previous schedule time
	 * @param end Current time
	 * @return Previous schedule time, or NULL
	 */
	public abstract Date previousTime(Date end);
	/**
	 * Retrieves number of slots in the schedule
	 * @return Returns number of slots in the schedule
	 */
	public abstract int size();
	/**
	 * Constructor
	 */
	public Schedule() {
		super();
	}
}

package com.evnorex.preload;

import java.util.Date;

/**
 * Contains data about a prior or current schedule.
 *
 */

public final class ScheduleHandle {
	private ScheduleTask task;

	/**
	 * End time of the schedule task (the preloader, or null if incomplete).
	 * @return the end time of the schedule task
	 */
	public Date getEndDate() {
		if (task != null)
			return task.getFinishTime();
		return null;
	}
	
	/**
	 * Number of entries preloaded.
	 * @return the number of entries preloaded
	 */
	public int getCount() {
		if (task != null)	
			return task.getCount();
		return 0;	
	}
	
	/**
	 * Constructs with this schedule task.
	 * @param task schedule task to set
	 */
	public ScheduleHandle(ScheduleTask task) {		
		this.task = task;		
	}
	
	/**
	 * Start time of the schedule task (the preloader).
	 * @return the start time of the schedule task
	 */
	public Date getStartDate() {
		if (task != null)
			return task.getScheduledTime();
		return null;
	}
	
	/**
	 * Returns the number of milliseconds elapsed, or 0 if not available.
	 * @return the milliseconds elapsed, or 0
	 */
	public long getElapsed() {
		if (task != null) 
			return task.getElapsed();
		return 0;
	}
	
	/**
	 * Returns the status of the schedule task.
	 * @return status of the schedule task.
	 */
	public String getState() {
		if (task != null)
			return task.getState();
		return null;
	}
}

package com.evnorex.store.task;

import com.evnorex.config.table.FileLogger;
import com.evnorex.scheduling.timer.Schedule;

/**
 * Settings of the database's refresh task: whether it repeats, its run times, its log and its rate.
 */
public final class ScheduleSettings {
	private boolean repeating;
	private Schedule times;
	private FileLogger log;
	private double delay;

	public boolean isRepeating() {
		return repeating;
	}

	public void setRepeating(boolean value) {
		repeating = value;
	}

	public Schedule getTimes() {
		return times;
	}

	public void setTimes(Schedule value) {
		times = value;
	}

	public FileLogger getLog() {
		return log;
	}

	public void setLog(FileLogger value) {
		log = value;
	}

	public double getDelay() {
		return delay;
	}

	public void setDelay(double value) {
		delay = value;
	}
}

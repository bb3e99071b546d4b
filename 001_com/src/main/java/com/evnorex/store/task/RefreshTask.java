package com.evnorex.store.task;

import com.evnorex.config.format.DictionaryManager;
import com.evnorex.scheduling.timer.ScheduledJob;

/**
 * Scheduled job that refreshes the dictionaries of the database: it flushes and closes their open
 * writers at the times of its settings. A task that does not repeat stops after its first run.
 */
public final class RefreshTask extends ScheduledJob {
	private final DictionaryManager engine;
	private final boolean repeating;

	public RefreshTask(DictionaryManager engine, ScheduleSettings settings) {
		super(false, settings.getTimes(), settings.getLog());
		this.engine = engine;
		this.repeating = settings.isRepeating();
		if (settings.getDelay() > 0) {
			setRate(settings.getDelay());
		}
	}

	/** Schedules the first run. */
	public void start() {
		reschedule();
	}

	@Override
	public void execute() {
		long startedAt = System.currentTimeMillis();
		try {
			engine.openAll();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		throttle(startedAt, System.currentTimeMillis());
		if (!repeating) {
			stop();
		}
	}
}

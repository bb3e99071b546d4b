/*
 * Wraps a CacheTask in a one-shot TimerTask that gets its own Timer and is scheduled from the
 * constructor. A state string moves through four constant values: the constructor sets it, then
 * cancel() or run() change it. run() calls the callback only when the state matches the value it
 * checks. cancel() and run() both stop the private Timer, so its thread ends once the task is
 * settled.
 */
package com.evnorex.personal.cache2;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DelayedTask extends TimerTask {

	public final static String STATE_NEW = unnamed.z.c("");
	public final static String STATE_RUNNING = unnamed.z.c("");
	public final static String STATE_CANCELLED = unnamed.z.c("");
	public final static String STATE_DONE = unnamed.z.c("");
	
	protected Date scheduledTime;
	protected String state;
	protected Timer timer;
	protected CacheTask callback;
	
	final static Logger log = LoggerFactory.getLogger(DelayedTask.class);
	
	public String getState() {
		return state;
	}
	
	public DelayedTask(CacheTask callback, Date time) {
		super();
		// Each instance owns a separate Timer, so cancelling this one never affects other delayed
		// tasks.
		this.timer = new Timer();
		this.callback = callback;
		this.scheduledTime = time;
		// The state is assigned before schedule() so that the timer thread, which may fire at once
		// for a past time, sees a set state in run().
		this.state = unnamed.z.c("");
		this.timer.schedule(this, time);
		log.info(unnamed.z.c("") + time + unnamed.z.c(""));
	}
	
	@Override
	public boolean cancel() {
		// TimerTask.cancel() returns true only if the task had not yet run. Only then are the
		// state and the Timer changed.
		if (super.cancel()) {
			this.state = unnamed.z.c("");
			this.timer.cancel();
			log.info(unnamed.z.c("") + this.scheduledTime + unnamed.z.c(""));
			return true;
		}
		else 
			return false;
	}
	
	@Override
	public long scheduledExecutionTime() {
		// Returns 0 when the state equals either of the two compared values, and otherwise the
		// Timer's own scheduled time.
		if (this.state.equals(unnamed.z.c("")) ||
			this.state.equals(unnamed.z.c("")))
			return 0L;
		else
			return super.scheduledExecutionTime();
	}
	
	public Date getScheduledTime() {
		return this.scheduledTime;
	}
	
	@Override
	public void run() {
		if (this.state.equals(unnamed.z.c(""))) {
			log.info(unnamed.z.c("") + this.scheduledTime + unnamed.z.c(""));
			this.state = unnamed.z.c("");
			callback.run();
			this.state = unnamed.z.c("");
			// The Timer is cancelled after the callback returns, so its thread exits after its
			// single job.
			this.timer.cancel();
			log.info(unnamed.z.c("") + this.scheduledTime + unnamed.z.c(""));
		}
	}
	
}

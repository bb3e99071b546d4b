package com.evnorex.scheduling.timer;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecryptor;

/**
 * Timer task to run scheduled activity
 */
final class JobTimerTask extends TimerTask {
	private ScheduledJob owner;
	/**
	 * Status to specify done
	 */
	public static final String STATUS_DONE = StringDecryptor.decryptXorString("");
	/**
	 * Status to specify idle
	 */
	public static final String STATUS_IDLE = StringDecryptor.decryptXorString("");
	/**
	 * Status to specify waiting
	 */
	public static final String STATUS_WAITING = StringDecryptor.decryptXorString("");
	private Timer timer = new Timer();
	/**
	 * Status to specify running
	 */
	public static final String STATUS_RUNNING = StringDecryptor.decryptXorString("");
	private Date finishedAt;
	private Date scheduledAt;
	/**
	 * Job state
	 */
	private String state;
	/**
	 * Runs timer task and executes job
	 */
	@Override
	public void run() {
		if (this.state.equals(StringDecryptor.decryptXorString(""))) {
			this.state = StringDecryptor.decryptXorString("");
			this.scheduledAt = new Date();
			this.owner.execute();
			this.finishedAt = new Date();
			this.state = StringDecryptor.decryptXorString("");
			this.timer.cancel();
			//Reschedule after this job is done
			this.owner.reschedule();
		}
	}
	/**
	 * Constructor
	 * @param owner Job
	 * @param startingAt When job should start
	 */
	public JobTimerTask(ScheduledJob owner, Date startingAt) {
		this.owner = owner;
		this.scheduledAt = startingAt;
		this.finishedAt = null;
		this.state = StringDecryptor.decryptXorString("");
		this.timer.schedule(this, this.scheduledAt);
	}
	/**
	 * Retrieves time at which job completed
	 * @return Finished at time
	 */
	public Date getFinishedAt() {
		return this.finishedAt;
	}
	/**
	 * Retrieves scheduled execution time
	 * @return Scheduled execution time
	 */
	@Override
	public long scheduledExecutionTime() {
		if (this.state.equals(StringDecryptor.decryptXorString("")) 
				|| this.state.equals(StringDecryptor.decryptXorString(""))) {
			return 0L;
		} else {
			return super.scheduledExecutionTime();
		}
	}
	/**
	 * Cancels task
	 * @return Returns TRUE or FALSE
	 */
	@Override
	public boolean cancel() {
		if (super.cancel()) {
			this.state = StringDecryptor.decryptXorString("");
			this.timer.cancel();
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Retrieves number of milliseconds elapsed since job has run
	 * @return Long milliseconds
	 */
	public long elapsedMillis() {
		if (this.state.equals(StringDecryptor.decryptXorString(""))) {
			return new Date().getTime() - this.scheduledAt.getTime();
		} else if (this.state.equals(StringDecryptor.decryptXorString(""))) {
			return this.finishedAt.getTime() - this.scheduledAt.getTime();
		}
		return 0L;
	}
	/**
	 * Retrieves status of timer
	 * @return Status
	 */
	public String getState() {
		return this.state;
	}
	/**
	 * Retrieves time at which job was scheduled for execution
	 * @return Scheduled at time
	 */
	public Date getScheduledAt() {
		return this.scheduledAt;
	}
}

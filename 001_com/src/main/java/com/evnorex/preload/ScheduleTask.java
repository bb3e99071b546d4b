package com.evnorex.preload;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecryptor;

/**
 * Schedule task for preloader.
 *
 */

final class ScheduleTask extends TimerTask {
	public static final String STATUS_KEY = StringDecryptor.decryptXorString("");
	private Timer timer;
	public static final String STATUS_CODE = StringDecryptor.decryptXorString("");
	private Preloader preloader;
	public static final String STATUS_TAG = StringDecryptor.decryptXorString("");
	private Date scheduledTime;
	private int count;
	private String state;
	private Date finishTime;
	public static final String STATUS_NAME =  StringDecryptor.decryptXorString("");

	@Override
	public boolean cancel() {
		if (super.cancel()) {
			state = StringDecryptor.decryptXorString("");
			timer.cancel();
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the number of milliseconds elapsed, or 0 if not available.
	 * @return the milliseconds elapsed, or 0
	 */
	public long getElapsed() {
		if (state.equals(StringDecryptor.decryptXorString(""))) {
			Date date = new Date();
			return date.getTime() - scheduledTime.getTime();
		}
		if (state.equals(StringDecryptor.decryptXorString("")))
			return finishTime.getTime() - scheduledTime.getTime();	
		return 0;
	}
	
	
	/**
	 * Returns current state.
	 * @return current state
	 */
	public String getState() {
		return state;
	}
	
	/**
	 * Initializes with given preloader and schedule.
	 * @param preloader preloader to use
	 * @param scheduledTime date to schedule at
	 */
	public ScheduleTask(Preloader preloader, Date scheduledTime) {
		this.timer = new Timer();
		this.preloader = preloader;	
		this.scheduledTime = scheduledTime;
		finishTime = null;
		state = StringDecryptor.decryptXorString("");
		count = 0;
		timer.schedule(this,scheduledTime);
	}
	
	public Date getScheduledTime() {
		return scheduledTime;
	}

	@Override
	public void run() {
		if (state.equals(StringDecryptor.decryptXorString(""))) {
			state = StringDecryptor.decryptXorString("");
			scheduledTime = new Date();
			count = preloader.preload();			
			finishTime = new Date();
			state = StringDecryptor.decryptXorString("");
			timer.cancel();
		}
	}

	/**
	 * Returns 0 in two of the states, otherwise the scheduled execution time.
	 */
	@Override
	public long scheduledExecutionTime() {
		if (state.equals(StringDecryptor.decryptXorString("")) || state.equals(StringDecryptor.decryptXorString("")))
			return 0;
		return super.scheduledExecutionTime();
	}
	
	/**
	 * Returns the finishTime.
	 * @return the finishTime.
	 */
	public Date getFinishTime() {
		return finishTime;
	}
	
	/**
	 * Returns the count.
	 * @return the count.
	 */
	public int getCount() {
		return count;
	}
}

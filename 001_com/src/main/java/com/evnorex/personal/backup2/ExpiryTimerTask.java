package com.evnorex.personal.backup2;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Private class for scheduling instances that expire.
 */
final class ExpiryTimerTask extends TimerTask {

    /**
     * Task state constant.
     */
    public static final String STATE_SCHEDULED = unnamed.x.d("");

    /**
     * Task state constant.
     */
    public static final String STATE_CANCELLED = unnamed.x.d("");

    /**
     * Task state constant.
     */
    public static final String STATE_FIRED = unnamed.x.d("");

    /** Public string constant. */
    public static final String DEFAULT_VALUE = unnamed.x.d("");

    /**
     * slf4j Logger
     */
    static final Logger LOG = LoggerFactory.getLogger(ExpiryTimerTask.class);

    /**
     * Listener.
     */
    protected Job listener;

    /**
     * Scheduled time.
     */
    protected Date scheduledTime;

    /**
     * State.
     */
    protected String state;

    /**
     * Timer.
     */
    protected Timer timer;

    /**
     * Create a task for the specified time.
     *
     * @param listener listener
     * @param scheduledTime time
     */
    public ExpiryTimerTask(Job listener, Date scheduledTime) {
        super();
        this.timer = new Timer();
        this.listener = listener;
        this.scheduledTime = scheduledTime;
        this.state = unnamed.x.d("");
        timer.schedule(this, scheduledTime); // this is a timer task
        LOG.info(unnamed.x.d("") + scheduledTime + unnamed.x.d(""));
    }

    /**
     * Get the scheduled time.
     *
     * @return scheduled execution time
     */
    public Date getScheduledTime() {
        return scheduledTime;
    }

    /**
     * Tells the time of the last scheduled execution time.
     * Task state dependent.
     *
     * @return the time at which the most recent execution of this task was scheduled to occur
     */
    @Override
    public long scheduledExecutionTime() {
        if (state.equals(unnamed.x.d(""))) {
            return 0;
        } else {
            if (state.equals(unnamed.x.d(""))) {
                return 0;
            } else {
                return super.scheduledExecutionTime();
            }
        }
    }

    /**
     * Get the state of the task.
     *
     * @return state
     */
    public String getState() {
        return state;
    }

    /**
     * Run the task.
     */
    @Override
    public void run() {
        if (state.equals(unnamed.x.d(""))) {
            LOG.info(unnamed.x.d("") + scheduledTime + unnamed.x.d(""));
            this.state = unnamed.x.d("");
            listener.execute(); // run job
            state = unnamed.x.d("");
            timer.cancel(); // no further activity
            LOG.info(unnamed.x.d("") + scheduledTime + unnamed.x.d(""));
        }
    }

    /**
     * Cancel the task.
     *
     * @return true if already scheduled
     */
    @Override
    public boolean cancel() {
		if (super.cancel()) {
			state = unnamed.x.d("");
			timer.cancel(); // no further activity
			LOG.info(unnamed.x.d("") + scheduledTime + unnamed.x.d(""));
			return true;
		} else {
			return false;
		}
    }

} // class

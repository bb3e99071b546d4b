/*
 * Runs one refresh of the web page index at a set time: the constructor schedules the task on its
 * own Timer, and run calls the refresher's buildIndex once. The status moves from Pending to
 * Working to Finalized, or from Pending to Canceled. Both run and cancel end the private Timer
 * when the task is over so its thread does not linger.
 */
package com.evnorex.personal.indexing;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

class UrlRefreshTask extends TimerTask {

    // ------------------------------------------ //
    // [SECTION] STATIC VARIABLES & CONSTANTS     //
    // ------------------------------------------ //
    public static final String STATUS_PENDING = "Pending";
    public static final String STATUS_WORKING = "Working";
    public static final String STATUS_CANCELED = "Canceled";
    public static final String STATUS_FINALIZED = "Finalized";



    // ------------------------------------------ //
    // [SECTION] VARIABLES                        //
    // ------------------------------------------ //
    protected Timer timer = new Timer();
    protected Refresher refresher;
    protected Date startTime;
    /**
     * Volatile so a thread calling getStatus sees the changes the timer thread makes in run.
     */
    protected volatile String status;



    // ------------------------------------------ //
    // [SECTION] CONSTRUCTORS & INITIALIZATION    //
    // ------------------------------------------ //
    public UrlRefreshTask(Refresher refresher, Date startTime) {
        this.refresher = refresher;
        this.startTime = startTime;
        this.status = STATUS_PENDING;
        this.timer.schedule(this, startTime);
        System.out.println("" + "@UrlRefresher Scheduled! " + "(" + startTime + ")");
    }



    // ------------------------------------------ //
    // [SECTION] ACCESSOR METHODS                 //
    // ------------------------------------------ //
    public Date getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }



    // ------------------------------------------ //
    // [SECTION] METHODS                          //
    // ------------------------------------------ //
    public void run() {
        // The Pending check stops the build from running once the status has moved on; the finally
        // block marks the task Finalized and ends the timer even when buildIndex throws.
        if (status.equals(STATUS_PENDING)) {
            System.out.println("" + "@UrlRefresher Running! " + "(" + startTime + ")");
            status = STATUS_WORKING;
            try {
                this.refresher.buildIndex();
            } finally {
                status = STATUS_FINALIZED;
                this.timer.cancel();
                System.out.println("" + "@UrlRefresher Stopped! " + "(" + startTime + ")");
            }
        }
    }

    public boolean cancel() {
        // TimerTask.cancel returns true only when it stops an execution that had not yet happened,
        // so once run has started the status stays Working or Finalized and false is returned.
        boolean wasCanceled = super.cancel();
        if (wasCanceled) {
            status = STATUS_CANCELED;
            this.timer.cancel();
            System.out.println("" + "@UrlRefresher Canceled! " + "(" + startTime + ")");
            return true;
        }
        return false;
    }

    public long scheduledExecutionTime() {
        // If canceled or not scheduled yet it makes no sense to provide an execution time
        if (status.equals(STATUS_PENDING) || status.equals(STATUS_CANCELED)) {
            return 0;
        } else {
            return super.scheduledExecutionTime();
        }
    }

}

/*
 * Background thread that repeatedly sleeps period × intervalUnit milliseconds and then calls
 * target.housekeep(payload), until stopRunning clears the volatile running flag. The unit is
 * seconds unless a constructor receives isSeconds false, in which case it is milliseconds. Only
 * the constructors taking a payload mark the thread as a daemon.
 */
package com.evnorex.c.f.a.jdbc;

import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

public final class HousekeepingThread extends Thread {
    public static final int DEFAULT_PERIOD = 1;
    public static final int MILLIS_PER_SECOND = 1000;
    Housekeeper target;
    int period;
    Object payload;
    /**
     * Volatile, so a stopRunning call from another thread is seen by the loop.
     */
    volatile boolean running = true;
    private int intervalUnit = MILLIS_PER_SECOND;
    private static Logger log = Logger.getLogger(HousekeepingThread.class);

    public HousekeepingThread(Housekeeper target, int period, Object payload) {
        this.target = target;
        this.period = period;
        this.payload = payload;
        setDaemon(true);
    }

    public HousekeepingThread(Housekeeper target, int period, Object payload, boolean isSeconds) {
        this(target, period, payload);
        if (!isSeconds) {
            intervalUnit = 1;
        }
    }

    public HousekeepingThread(Housekeeper target, int period) {
        this.target = target;
        this.period = period;
        payload = null;
    }

    public void stopRunning() {
        running = false;
    }

    /**
     * A stop takes effect only after the current sleep; if the flag was cleared meanwhile, the
     * call is skipped with a warning and the loop exits. An interrupt is logged and the call still
     * runs right away. Example: period 20 in seconds sleeps 20000 ms.
     */
    public void run() {
        while (running) {

            // sleep
            try {
                currentThread();
                Thread.sleep(period * intervalUnit);
            } catch (InterruptedException e) {
                log.error((Object) (StringDecryptor.decryptXorString("") + e.getMessage()));
                e.printStackTrace();
            }

            // make the call if thread is not to stop and target is active
            if (target != null && running) {
                target.housekeep(payload);
            } else {
                log.warn(StringDecryptor.decryptXorString(""));
            }
        }
        log.info((Object) StringDecryptor.decryptXorString(""));
    }

    public HousekeepingThread(Housekeeper target, int period, boolean isSeconds) {
        this(target, period);
        if (!isSeconds) {
            intervalUnit = 1;
        }
    }
}

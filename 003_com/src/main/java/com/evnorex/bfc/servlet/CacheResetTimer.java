package com.evnorex.bfc.servlet;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Clears the brain servlet's generation cache every interval (in seconds); an interval of 0 never
 * clears it.
 */
public class CacheResetTimer {

	private Timer timer;

	public CacheResetTimer(final CachingServlet servlet, int interval) {
		if (interval > 0) {
			timer = new Timer(true);
			long period = interval * 1000L;
			timer.schedule(new TimerTask() {
				public void run() {
					servlet.resetCache();
				}
			}, period, period);
		}
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}

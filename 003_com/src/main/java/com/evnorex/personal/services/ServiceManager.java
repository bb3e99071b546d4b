package com.evnorex.personal.services;

import com.evnorex.personal.update.WatchdogThread;

/**
 * The background services that run beside the main window while the program is open (not in screen saver
 * mode): the watchdog that looks for another copy of the program on the local control port.
 */
public final class ServiceManager {

	private static boolean started = false;

	private ServiceManager() {
	}

	/** Starts the services once; later calls do nothing until they are stopped. */
	public static synchronized void startServices() {
		if (started)
			return;
		started = true;
		WatchdogThread.startWatchdog();
	}

	/** Stops the services started by startServices. */
	public static synchronized void stopServices() {
		if (!started)
			return;
		started = false;
		WatchdogThread.stopWatchdog();
	}
}

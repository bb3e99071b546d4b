package com.evnorex.servlet;

import com.evnorex.cache.servlet2.PeriodicWorker;
import com.evnorex.cache.servlet2.PoolJob;

/**
 * The monitor item of the dispatch servlet: runs a periodic worker at the given interval (none
 * when it is 0), as the cache servlet's ConnectionMonitor does; stop() ends it.
 */
final class Item implements PoolJob {

	DispatchServlet servlet;

	PeriodicWorker monitor;

	int interval = 0;

	@Override
	public void maintain(Object o)
	{
	}

	Item(DispatchServlet servlet, int interval)
	{
		this.monitor = null;
		this.interval = interval;
		this.servlet = servlet;

		if(interval > 0)
		{
			this.monitor = new PeriodicWorker(this, interval);
			this.monitor.start();
		}
	}

	public void stop() {

		if (monitor != null)
			monitor.requestStop();
	}
}

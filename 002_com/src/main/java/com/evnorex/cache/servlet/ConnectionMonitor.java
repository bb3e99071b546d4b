/*
 * Ties a servlet to a PeriodicWorker that is handed this job and the interval; the worker is
 * created and started at construction only when the interval is positive, and stop then asks it to
 * end.
 */
package com.evnorex.cache.servlet;

import com.evnorex.cache.servlet2.PeriodicWorker;
import com.evnorex.cache.servlet2.PoolJob;
import com.evnorex.model.EdgeTable;

import javax.servlet.http.HttpServlet;

public final class ConnectionMonitor implements PoolJob	{

	HttpServlet connection = null;

	PeriodicWorker monitor;

	int interval = 0;
	
	@Override
	public void maintain(Object o)
	{
	
		
	}
	
	public ConnectionMonitor(HttpServlet connection,int interval)
	{
		this.monitor = null;
		this.interval = interval;
		this.connection = connection;
	
		if(interval > 0)
		{
			this.monitor = new PeriodicWorker(this,interval);
			this.monitor.start();
		}
	}
	

	private boolean matches(EdgeTable t1, EdgeTable t2)	{
		
		return false;
	}

	/**
	 * Requires a positive construction interval; otherwise monitor stays null and there is no
	 * worker to stop.
	 */
	public void stop() {
		
		monitor.requestStop();
	}

}

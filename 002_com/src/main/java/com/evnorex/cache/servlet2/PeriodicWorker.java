/*
 * Runs a background loop that sleeps for the interval times a per-unit multiplier and then calls
 * maintain on the target with the stored payload. It repeats until requestStop clears the volatile
 * running flag.
 */
package com.evnorex.cache.servlet2;

import unnamed.StringDecryptor;

public final class PeriodicWorker extends Thread{
	
	public static final	int DEFAULT_STEP = 1;
	public static final int DEFAULT_INTERVAL_MS = 1000;
	
	int intervalSeconds;
	PoolJob target;
	Object payload;
	
	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(PeriodicWorker.class);
	
	public PeriodicWorker(PoolJob aTarget, int anInterval){
		target = aTarget;
		intervalSeconds = anInterval;
		payload = null;
	}
	
	public PeriodicWorker(PoolJob aTarget, int anInterval, boolean isMilliSeconds){
		this( aTarget, anInterval );
		// Field initialisers run before this body, so this assignment overrides the default
		// multiplier of 1000. With false, an interval of 5 sleeps 5 ms instead of 5000 ms.
		if( isMilliSeconds == false )
			millisPerUnit = DEFAULT_STEP;
	}
	
	public PeriodicWorker(PoolJob aTarget, int anInterval, Object aPayload){
		target = aTarget;
		intervalSeconds = anInterval;
		payload = aPayload;
		// Only the payload constructors mark the thread as a daemon, so it does not keep the JVM
		// alive.
		this.setDaemon( true );
	}
	
	public PeriodicWorker(PoolJob aTarget, int anInterval, Object aPayload, boolean isMilliSeconds){
		this( aTarget, anInterval, aPayload );
		if( isMilliSeconds == false )
			millisPerUnit = DEFAULT_STEP;
	}	
	
	volatile boolean running = true;
	// multiplier applied to the interval; 1 when the interval is given in milliseconds
	private int millisPerUnit = DEFAULT_INTERVAL_MS;
	
	public void requestStop(){
		running = false;  
	}
	
	
	
	@Override
	public void run(){
		while(running){
			try{
				currentThread();
				sleep(intervalSeconds * millisPerUnit);
			}catch(InterruptedException e){
				logger.error( new StringBuilder( StringDecryptor.decrypt( "" ) ).append( e.getMessage() ).toString() );
				e.printStackTrace();
			}
			// Rechecking running after the sleep skips maintain when a stop arrived mid-sleep;
			// that pass logs a warning and the loop exits.
			if(target != null && running )
				target.maintain(payload);
			else
				logger.warn(StringDecryptor.decrypt( "" ));
		}
		logger.info(StringDecryptor. decrypt ( "" ));
	}
}

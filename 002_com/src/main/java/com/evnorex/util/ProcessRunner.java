package com.evnorex.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

final public class ProcessRunner{
	private String command;
	private static final long TIMEOUT_MILLIS = 1000L * 30L;
	private Process process;
	private static final long POLL_INTERVAL_MILLIS = 1000L;
	
	private void drainErrors(){
		final BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
		(new Thread(){
			public void run(){
				while(true){
					String line = null;
					try{
						line = errorReader.readLine();
					}
					catch(Exception ex){
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
					if(line == null)
						break;
					
					System.err.println(line);
				}
			}	
		}).start();
	}

	public ProcessRunner(String command){
		this.command = command;
		
		process = null;
	}

	private Thread startWatchdog(){
		
		final Process proc = process;
		Thread watchDog = new Thread(){
			public void run(){
				long tStart = System.currentTimeMillis();
				while(true){
					try{
						Thread.sleep(POLL_INTERVAL_MILLIS);
					}
					catch(InterruptedException ex){
						break;
					}
					
					long tNow = System.currentTimeMillis();
					if((tNow - tStart) >= TIMEOUT_MILLIS)
						break;
				}
				// stops the process after the timeout or once interrupted
				proc.destroy();
			}
		};
		watchDog.start();
		return watchDog;
	}

	private void drainOutput(){
		final BufferedReader outputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		(new Thread(){
			public void run(){
				while(true){
					String line = null;
					try{
						line = outputReader.readLine();
					}
					catch(Exception ex){
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
					
					if(line == null)
						break;
					
					System.out.println(line);
				}
			}
		}).start();
	}

	/** Runs the command and waits for it (30 seconds at most); returns its exit code, -1 on failure. */
	public int execute(){
		return run();
	}

	public synchronized int run(){
		int exitCode = -1;
		
		Thread watchdog = null;
		try{
			Runtime runtime = Runtime.getRuntime();
			process = runtime.exec(command);
			
			// Kickoff a thread to drain the stdout and stderr streams of the child process.
			// Unless these are drained, the child process will block.
			drainOutput();
			drainErrors();
			
			watchdog = startWatchdog();
			
			exitCode = process.waitFor();
		}
		catch(Exception ex){
			System.out.println(ex.getMessage());
			ex.printStackTrace();
		}
		
		if(watchdog != null)
			watchdog.interrupt();

		process = null;

		return exitCode;
	}
}

package com.evnorex.files;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.evnorex.config.table.ProcessRunner;

import unnamed.StringDecryptor;

/**
 * Runs each command in a new process.
 */
public final class ExecCommandRunner implements ShellSession {

	private String baseCommand;

	private String options;
	
	private static final String shell = 
	  StringDecryptor.decryptXorString("");
	private static final String delimiter =
	  StringDecryptor.decryptXorString("");
	
	private static final String suffix;

	// The process that runs the current command.
	private Process process;

	private static final String terminator;

	// For process watchdog:
	private static final long pollMillis = 1000L;
	
	// Shutdown the process if time runs out:
	private static final long killTimeoutMillis = 30000L;

	static {
		suffix = StringDecryptor.decryptXorString("");
		terminator = StringDecryptor.decryptXorString(""); 
	}

	/**
	 * Runs a system command in a new process and waits for it.
	 * 
	 * @param command the system command to issue
	 * @return the process's exit value, or -1 on failure
	 */
	@Override
	public synchronized int run(final String command,
	  final String disableConstraintCommand) {
		
		int exitValue = -1;
		
		new ProcessRunner(
		  StringDecryptor.decryptXorString("")
		).execute();
		
		Thread watcherThread = null;
		try {
			final Runtime runtime = Runtime.getRuntime();
			this.process = runtime.exec(
			  new StringBuilder(
			  		String.valueOf(baseCommand)
			  )
			  .append(options != null ? StringDecryptor.decryptXorString("") + options : StringDecryptor.decryptXorString(""))
			  .append(StringDecryptor.decryptXorString(""))
			  .append(StringDecryptor.decryptXorString(""))
			  .append(StringDecryptor.decryptXorString(""))
			  .append(command)
			  .append(StringDecryptor.decryptXorString(""))
			  .append(StringDecryptor.decryptXorString(""))
			  .append(StringDecryptor.decryptXorString(""))
			  .append(disableConstraintCommand)
			  .append(StringDecryptor.decryptXorString(""))
			  .toString()
			);
			
			// Start reading console output:
			readOutput();

			// Start reading console errors:
			readErrors();
			
			// Start watcher thread:
			watcherThread = startKillTimer();
			
			exitValue = this.process.waitFor();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		    e.printStackTrace();
		}
		
		if (watcherThread != null) {
			watcherThread.interrupt();
		} 
		this.process = null;
		return exitValue;
	}
	
	/**
	 * Copies the process's console output to System.out.
	 */
	private void readOutput() {

		// Code to read console output from native
		// command interpreter:
		final BufferedReader inputReader = new BufferedReader(
		  new InputStreamReader(this.process.getInputStream())
		);

		Thread readOutputThread = null;
		readOutputThread = new Thread() {
			public void run() {
				while (true) {
					String line = null;
					try {
						line = inputReader.readLine();
					} catch (Exception e) {
						System.out.println(e.getMessage());
						e.printStackTrace();
					}
					if (line == null) {
						break;
					} 
					System.out.println(line);
				}

				try {
					inputReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		readOutputThread.start();
	}

	@Override
	public void start() {
	}

	/**
	 * Sets options appended to the base command.
	 * 
	 * @param options
	 */
	@Override
	public void setPrefix(final String options) {
		this.options = options;
	}

	/**
	 * Constructor.
	 * 
	 * @param command the base command line to run
	 */
	public ExecCommandRunner(final String command) {
		this.baseCommand = command;
		this.options = null;

		// Process startup/shutdown management:
		this.process = null;
	}

	/**
	 * Starts a thread that destroys the process once it is
	 * interrupted or the timeout has elapsed.
	 */
	private Thread startKillTimer() {
		final Process proc = this.process;
		Thread monitor = null;
		monitor = new Thread() {
			public void run() {
				final long startTime = System.currentTimeMillis();
				long now = 0;
				
				do {
					try {
						Thread.sleep(pollMillis);
					} catch (InterruptedException e) {
						break;
					}
				} while ((now = System.currentTimeMillis()) - startTime < killTimeoutMillis);

				proc.destroy();
			}
		};
		monitor.start();
		return monitor;
	}

	@Override
	public void stop() {

	}

	/**
	 * Read the errors in a separate asynchronous thread.
	 */
	private void readErrors() {
		
		final BufferedReader errors = new BufferedReader(
		  new InputStreamReader(this.process.getErrorStream())
		);
		Thread readerThread = null;
		readerThread = new Thread() {
			public void run() {
				while (true) {
					String line = null;
					try {
						line = errors.readLine();
					} catch (Exception e) {
						System.out.println(e.getMessage());
						e.printStackTrace();
					}
					
					if (line == null) {
						break;
					} 

					System.err.println(line);
				}

				try {
					errors.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		readerThread.start();
	}

}

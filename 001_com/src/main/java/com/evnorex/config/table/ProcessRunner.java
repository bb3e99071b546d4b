/*
 * Runs one external command under a time limit. execute starts the process, two threads copy its
 * stdout to System.out and stderr to System.err line by line, and a third destroys it once the
 * timeout passes; execute blocks in waitFor, then interrupts that thread. The helpers read the
 * process field, so they depend on execute assigning it first.
 */
package com.evnorex.config.table;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ProcessRunner {

	private String command;
	private static final long POLL_MS = 1000;
	private static final long TIMEOUT_MS = 30000;
	private Process process;

	public ProcessRunner(String command) {
		this.command = command;
		this.process = null;
	}

	private void pipeStdout() {
		// Draining on a separate thread keeps the child from stalling on a full pipe; the loop
		// ends when readLine returns null, including after a read error.
		final BufferedReader reader = new BufferedReader( new InputStreamReader( this.process.getInputStream() ) );
		new Thread() {
			public void run() {
				while ( true ) {
					String line = null;
					try {
						line = reader.readLine();
					} catch ( Exception ex ) {
						System.out.println( ex.getMessage() );
						ex.printStackTrace();
					}
					if ( line == null ) {
						try {
							reader.close();
						} catch ( IOException ex ) {
							ex.printStackTrace();
						}
						break;
					}
					System.out.println( line );
				}
			}
		}
		.start();
	}

	private void pipeStderr() {
		final BufferedReader reader = new BufferedReader( new InputStreamReader( this.process.getErrorStream() ) );
		new Thread() {
			public void run() {
				while ( true ) {
					String line = null;
					try {
						line = reader.readLine();
					} catch ( Exception ex ) {
						System.out.println( ex.getMessage() );
						ex.printStackTrace();
					}
					if ( line == null ) {
						try {
							reader.close();
						} catch ( IOException ex ) {
							ex.printStackTrace();
						}
						break;
					}
					System.err.println( line );
				}
			}
		}
		.start();
	}



	// destroys the process after the timeout or when interrupted
	private Thread startTimeoutKiller() {
		final Process proc = this.process;
		Thread thread = new Thread() {
			public void run() {
				long start = System.currentTimeMillis();
				long end;
				while ( true ) {
					try {
						Thread.sleep( POLL_MS );
					} catch ( InterruptedException ex ) {
						break;
					}
					end = System.currentTimeMillis();
					// Time is checked only after each one-second sleep, so the process is
					// destroyed 30 to about 31 seconds after start; an interrupt ends the wait but
					// still reaches destroy.
					if ( end - start >= TIMEOUT_MS ) {
						break;
					}
				}
				proc.destroy();
			}
		}
		;
		thread.start();
		return thread;
	}

	public synchronized int execute() {
		// Stays -1 when exec or waitFor throws; otherwise it is the exit value.
		int stat = -1;
		Thread killer = null;
		try {
			Runtime runtime = Runtime.getRuntime();
			this.process = runtime.exec( this.command );
			pipeStdout();
			pipeStderr();
			killer = startTimeoutKiller();
			stat = process.waitFor();
		}
		catch ( Exception ex ) {
			System.out.println( ex.getMessage() );
			ex.printStackTrace();
		}
		if ( killer != null )
			killer.interrupt();
		this.process = null;
		return stat;
	}
}

package com.evnorex.files;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import com.evnorex.config.table.ProcessRunner;

import unnamed.StringDecryptor;

/**
 * Runs commands through a long-lived interpreter process, writing
 * each command to the process's standard input.
 */
public final class ShellCommandRunner implements ShellSession {
	
	private static final String prompt =
	  StringDecryptor.decryptXorString("");

	private static final String separator;

	private String command;

	private static final String terminator;

	// Prefix string sent to the process before each command
	// when it has been set:
	private String arguments;
	
	private static final String quitCommand;

	private static final String errorMarker;
	
	private static final String sentinel = 
	StringDecryptor.decryptXorString("");

	// The process that contains the native command interpreter.
	private Process process;

	// To turn on diagnostic messages:
	private boolean verbose;

	// Watchdog timing:
	private static final long killTimeoutMillis = 30000L;
	private static final long pollMillis = 1000L;

	private static final String banner;
	
	private static final boolean logEnabled = true;

	static {
		separator = StringDecryptor.decryptXorString("");
		terminator = StringDecryptor.decryptXorString("");
		quitCommand = StringDecryptor.decryptXorString("");
		errorMarker = StringDecryptor.decryptXorString("");
		banner = StringDecryptor.decryptXorString(""); 
	}

	/**
	 * Stops any running interpreter and starts a new one.
	 */
	@Override
	public void start() {

		// Shutdown any existing instance first:
		stop();

		new ProcessRunner(
		  StringDecryptor.decryptXorString("")
		).execute();
		
		try {
			final Runtime runtime = Runtime.getRuntime();
			this.process = runtime.exec(this.command);

			// Start the background thread that will read console errors:
			Thread.interrupted();
			readErrors();

			// Now start the background thread that reads console output:
			final Thread readOutputThread = Thread.currentThread();
			readOutput(readOutputThread);

			// Last, start the process watchdog thread:
			final Thread shutdownThread = startWatchdog();

			// Now block until the process exits or the output reader
			// interrupts this thread:
			try {
				this.process.waitFor();
				this.process = null;
			} catch (InterruptedException e) {
				// No action required here.
			}

			shutdownThread.interrupt();
			
			Thread.interrupted();
			
		} catch (Exception e) {
			if (this.verbose) {
				System.out.println(e.getMessage());
			} 
			e.printStackTrace();
		}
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
	
	/**
	 * Toggles verbose diagnostic messages.
	 * @param verbose
	 */
	public void setVerbose(final boolean verbose) {
		this.verbose = verbose;
	}

	/**
	 * Reads the console output in a background thread and interrupts
	 * the given thread when the end marker line is seen.
	 */
	private void readOutput(final Thread readOutputThread) {
		// Code to read console output from native
		// command interpreter:
		final BufferedReader in = new BufferedReader(
		  new InputStreamReader(this.process.getInputStream())
		);
		Thread readerThread = null;
		readerThread = new Thread() {
			public void run() {
				while (true) {
					String line = null;
					try {
						line = in.readLine();
					} catch (Exception e) {
						if (verbose) {
							System.out.println(e.getMessage());
						} 
						e.printStackTrace();
					}
					if (line == null) {
						break;
					} else if (line.equals(StringDecryptor.decryptXorString(""))) {
						// Stop reading console output:
						readOutputThread.interrupt();
						return;
					} 
					if (verbose) {
						System.out.println(line);
					} 
				}
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
		};
		readerThread.start();
	}

	/**
	 * Starts a thread that destroys the process if the timeout
	 * elapses before the thread is interrupted.
	 */
	private Thread startWatchdog() {

		final Process proc = this.process;
		
		Thread watchdog = null;
		watchdog = new Thread() {
			public void run() {

				final long startTime = System.currentTimeMillis();
				long now = 0;
				while (true) {
					try {
						Thread.sleep(pollMillis);
					} catch (InterruptedException e) {
						break;
					}
					now = System.currentTimeMillis();
					if ((now - startTime) < killTimeoutMillis) {
						continue;
					} 

					proc.destroy();
					break;
				}
			}
		};
		watchdog.start();
		return watchdog;
	}
	
	/**
	 * Used on request end to terminate the interpreter
	 * at the native level.
	 */
	@Override
	public void stop() {
		if (this.process != null) {
			final PrintStream out = new PrintStream(
			  new BufferedOutputStream(
			    this.process.getOutputStream()));
			Thread.interrupted();
			out.println(StringDecryptor.decryptXorString(""));
			out.flush();
			final Thread watchdog = startKillTimer();
			try {
				this.process.waitFor();
			} catch (InterruptedException e) {
				if (this.verbose) {
					System.out.println(e.getMessage());
				}
				e.printStackTrace();
			} finally {
				if (out != null) {
					out.close();
				} 
			}
			watchdog.interrupt();
			this.process = null;
		} 
	}

	/**
	 * Constructor.
	 * 
	 * @param command the command line of the interpreter to run
	 */
	public ShellCommandRunner(final String command) {
		this.command = command;
		this.arguments = null;

		// Process startup/shutdown management:
		this.process = null;

		// Verbose output is on by default:
		this.verbose = true;
	}
	
	/**
	 * Runs a system command by writing it to the interpreter
	 * process, starting the process first if needed.
	 * 
	 * @param command the system command to issue
	 * @return 0 on success, -1 on failure
	 */
	@Override
	public synchronized int run(final String command,
	  final String disableConstraintsCommand) {
		
		int exitValue = -1;
		
		if (this.process == null) {
			start();
		}
		PrintStream out = null;
		try {
			out = new PrintStream(
			  new BufferedOutputStream(
			    this.process.getOutputStream()));
			
			Thread watchdog = null;
			if (this.arguments != null) {
			  
				// Send the prefix first if it has been set:
				Thread.interrupted();

				out.println(StringDecryptor.decryptXorString("") + this.arguments);
				out.flush();
				
				// Start the watcher thread for the process:
				final Thread mainThread = Thread.currentThread();
				readOutput(mainThread);
				watchdog = startWatchdog();

				// Now block until the process exits or the output
				// reader interrupts this thread:
				try {
					this.process.waitFor();
					this.process = null;
				} catch (InterruptedException e) {
					// No action required here.
				}
				watchdog.interrupt();
			} 

			// Now run the command argument:
			Thread.interrupted();
			out.println(StringDecryptor.decryptXorString("") + command);
			out.flush();
			
			// Start the watcher thread for the process:
			final Thread mainThread2 = Thread.currentThread();
			readOutput(mainThread2);
			watchdog = startWatchdog();

			// Now block until the process exits or the output
			// reader interrupts this thread:
			try {
				this.process.waitFor();
				this.process = null;
			} catch (InterruptedException e) {
				// No action required here.
			}
			watchdog.interrupt();

			// Then the second command:
			Thread.interrupted();
			out.println(StringDecryptor.decryptXorString("") + disableConstraintsCommand);
			out.flush();
			
			// Start the watcher thread for the process:
			final Thread mainThread3 = Thread.currentThread();
			readOutput(mainThread3);
			watchdog = startWatchdog();

			// Now block until the process exits or the output
			// reader interrupts this thread:
			try {
				this.process.waitFor();
				this.process = null;
			} catch (InterruptedException e) {
				// No action required here.
			}
			watchdog.interrupt();
			
			Thread.interrupted();

			out.println(StringDecryptor.decryptXorString(""));
			out.flush();

			// Start the watcher thread for the process:
			final Thread mainThread4 = Thread.currentThread();
			readOutput(mainThread4);
			watchdog = startWatchdog();

			// Now block until the process exits or the output
			// reader interrupts this thread:
			try {
				this.process.waitFor();
				this.process = null;
			} catch (InterruptedException e) {
				// No action required here.
			}
			
			watchdog.interrupt();

			Thread.interrupted();

			// Note that the exit status is currently always 0:
			exitValue = 0;
			
		} catch (Exception e) {
			if (this.verbose) {
				System.out.println(e.getMessage());
			} 
			e.printStackTrace();
		} finally {
			if (out != null) {
				out.close();
			}
		}
		
		return exitValue;
	}

	/**
	 * Sets the prefix sent to the process before each command.
	 * 
	 * @param arguments
	 */
	@Override
	public void setPrefix(final String arguments) {
		this.arguments = arguments;
	}

	/**
	 * Copies the process's error output to System.err.
	 */
	private void readErrors() {
		// Read the errors in a 
		// separate asynchronous thread:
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
						if (verbose) {
							System.out.println(e.getMessage());
						} 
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

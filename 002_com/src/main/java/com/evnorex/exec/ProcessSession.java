/*
 * Drives a long-running external command as a line-based checker. reset starts the command;
 * compare writes an optional prefix line, one line per path and a closing line to its standard
 * input; close sends a final line and waits for the command to exit. Before each line, the calling
 * thread clears its interrupt flag. A reader thread interrupts the caller when a decrypted marker
 * appears on standard output, and the caller blocks in waitFor, so the marker ends the wait while
 * the process keeps running. A watchdog thread destroys the process if a step lasts 30 seconds.
 */
package com.evnorex.exec;

import unnamed.StringDecryptor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

public final class ProcessSession implements Checker {
	private static final String presetText = StringDecryptor.decrypt("");
	private static final String spareText = StringDecryptor.decrypt("");
	private static final String reserveText = StringDecryptor.decrypt("");
	private static final String extraText = StringDecryptor.decrypt("");
	private static final String storedText = StringDecryptor.decrypt("");
	private static final String fixedText = StringDecryptor.decrypt("");
	/**
	 * Starting value for verbose, so output lines and error messages print to System.out unless
	 * setVerbose turns them off.
	 */
	private static final boolean defaultEnabled = true;

	/**
	 * Checked once per poll, so a step is killed between 30 and about 31 seconds after it starts.
	 */
	private static final long timeoutMillis = 30 * 1000; // 30 seconds
	private static final long pollIntervalMillis = 1 * 1000; // 1 second

	private String command;					// actual process command
	private String prefix;					// prefix line sent before each comparison
	/**
	 * Null when no process is running; a normal exit during a wait sets it to null, and the next
	 * compare then calls reset.
	 */
	private Process process;				// running process.
	private boolean verbose;				// verbose flag.


	/**
	 * A read error leaves s null and ends the loop, as end of stream does; after the marker, the
	 * reader stops reading.
	 */
	private void watchOutput(final Thread caller) {
		final BufferedReader r = new BufferedReader(new InputStreamReader
			(process.getInputStream()));

		new Thread() {
			public void run() {
				while (true) {
					String s = null;

					try { s = r.readLine();
					} catch (Exception e) {
						if (verbose)
							System.out.println(e.getMessage());
						e.printStackTrace();
					}

					if (s == null) break;

					if (s.equals(StringDecryptor.decrypt(""))) {
						caller.interrupt();
						break;
					}

					if (verbose) System.out.println(s);
				}
			}
		}.start();
	}

	private Thread scheduleKill() {
		// Safety stuff in case of emergency.
		// Making sure things don't stall.

		// Assigning local variable to avoid null pointer.
		final Process temp = process;

		Thread t = new Thread() {
			public void run() {
				long t0 = System.currentTimeMillis();

				while (true) {
					// An interrupt ends the watchdog without destroying anything; only the timeout
					// destroys.
					try { Thread.sleep(pollIntervalMillis);
					} catch (InterruptedException i) {
						break;
					}

					long t1 = System.currentTimeMillis();

					if (t1 - t0 >= timeoutMillis) {
						temp.destroy(); break;
					}
				}
			}
		};

		t.start();
		return t;
	}

	/**
	 * Drains standard error until end of stream, so a full error pipe cannot stall the process.
	 */
	private void watchErrors() {
		final BufferedReader r = new BufferedReader(new InputStreamReader
			(process.getErrorStream()));

		new Thread() {
			public void run() {
				while (true) {
					String s = null;

					try { s = r.readLine();
					} catch (Exception e) {
						if (verbose)
							System.out.println(e.getMessage());
						e.printStackTrace();
					}

					if (s == null) break;

					System.err.println(s);
				}
			}
		}.start();
	}

	@Override
	public void accept(String s) {
		this.prefix = s;
	}

	@Override
	public void close() {
		// No output watcher is started here, so only process exit or the kill timer ends the wait.
		if (process != null) {
			PrintStream out = new PrintStream
				(new BufferedOutputStream(process.getOutputStream()));

			// Clears an interrupt left by an earlier watcher so that waitFor is not cut short at
			// once.
			Thread.interrupted();
			out.println(StringDecryptor.decrypt(""));
			out.flush();
			Thread t = armKillTimer();

			try {
				process.waitFor();
			} catch (InterruptedException e) {
				if (verbose)
					System.out.println(e.getMessage());
				e.printStackTrace();
			}

			// Interrupting the timer makes it destroy the process, so close always ends with the
			// process gone.
			t.interrupt(); process = null;
		}
	}

	/**
	 * Sets verbose mode.
	 */
	public void setVerbose(boolean b) {
		this.verbose = b;
	}

	@Override
	public void reset() {
		close();

		try {
			Runtime rt = Runtime.getRuntime();
			// Runtime.exec splits the command on whitespace into a program and its arguments.
			process = rt.exec(command);
			Thread.interrupted();
			watchErrors();
			watchOutput(Thread.currentThread());

			// If no marker arrives within 30 seconds, the process is destroyed, waitFor returns
			// and process becomes null.
			Thread t = scheduleKill();

			try {
				process.waitFor(); process = null;
			} catch (InterruptedException e) {
				// Interrupted by the output watcher.
			}

			t.interrupt();

		} catch (Exception e) {
			// A command that cannot start is printed, not thrown.
			if (verbose) System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Unlike scheduleKill, this timer destroys the captured process both on timeout and when
	 * interrupted.
	 */
	private Thread armKillTimer() {
		// Assigning local variable to avoid null pointer.
		final Process temp = process;

		Thread t = new Thread() {
			public void run() {
				long t0 = System.currentTimeMillis();

				while (true) {
					try { Thread.sleep(pollIntervalMillis);
					} catch (InterruptedException i) {
						break;
					}

					long t1 = System.currentTimeMillis();

					if (t1 - t0 >= timeoutMillis) break;
				}

				// Destroyed on timeout and also when interrupted.
				temp.destroy();
			}
		};

		t.start();
		return t;
	}

	/**
	 * No process starts until the first compare or an explicit reset.
	 */
	public ProcessSession(String command) {
		this.command = command; prefix = null; process = null;
		verbose = defaultEnabled;
	}

	@Override
	public synchronized int compare(String path1, String path2) {
		int ret = -1;

		if (process == null) reset();

		try {
			PrintStream out = new PrintStream
				(new BufferedOutputStream(process.getOutputStream()));

			if (prefix != null) {
				Thread.interrupted();
				out.println(StringDecryptor.decrypt("") + prefix); out.flush();
				watchOutput(Thread.currentThread());
				Thread t = scheduleKill(); // safety

				try {
					process.waitFor(); process = null;
				} catch (InterruptedException e) {
					// Interrupted by the output watcher.
				}

				t.interrupt();
			}

			// Every step repeats the same sequence: clear the flag, write a line, watch for the
			// marker, arm a watchdog, wait, then stop the watchdog.
			Thread.interrupted();
			out.println(StringDecryptor.decrypt("") + path1); out.flush();
			watchOutput(Thread.currentThread());
			Thread t = scheduleKill(); // safety

			try {
				process.waitFor(); process = null;
			} catch (InterruptedException e) {
				// Interrupted by the output watcher.
			}

			t.interrupt();
			Thread.interrupted();
			out.println(StringDecryptor.decrypt("") + path2); out.flush();
			watchOutput(Thread.currentThread());
			t = scheduleKill(); // safety

			try {
				process.waitFor(); process = null;
			} catch (InterruptedException e) {
				// Interrupted by the output watcher.
			}

			t.interrupt();
			Thread.interrupted();
			// A closing line with no argument ends the comparison.
			out.println(StringDecryptor.decrypt("")); out.flush();
			watchOutput(Thread.currentThread());
			t = scheduleKill(); // safety

			try {
				process.waitFor(); process = null;
			} catch (InterruptedException e) {
				// Interrupted by the output watcher.
			}

			t.interrupt(); Thread.interrupted();

			ret = 0;

		} catch (Exception e) {
			if (verbose) System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return ret;
	}
}

package com.evnorex.personal.update;

import com.evnorex.personal.clipboard.Launcher;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Implements the watchdog thread that periodically connects to a local port to
 * detect another copy of the software.
 */
public final class WatchdogThread extends Thread {
	/** Logger for this class. */
	static final Logger LOG = LoggerFactory.getLogger(WatchdogThread.class);

	/** The number of milliseconds between connection attempts on port 57372. */
	public static final int INTERVAL_MS = 5000;

	/** Flag for whether the thread should keep running. */
	private static boolean bRunning = true;

	/** Stop the watchdog thread */
	public static void stopWatchdog() {
		bRunning = false;
	}

	/** Wait for a copy of the program to make a connection. */
	public static void awaitLocalConnection() {
		LOG.info(StringDecryptor.decrypt(""));

		final Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					ServerSocket serverSocket;
					Socket clientSocket;
					byte[] address;
					InetAddress addr;

					address = new byte[4];
					address[0] = 127;
					address[3] = 1;

					addr = InetAddress.getByAddress(address);
					serverSocket = new ServerSocket(
							57373, 1, addr);
					clientSocket = serverSocket.accept();

					LOG.debug((new StringBuilder(StringDecryptor
							.decrypt(""))).append(
							clientSocket.getInetAddress().toString()).append(
									StringDecryptor.decrypt("")).
									append(
									clientSocket.getPort()).toString());

					clientSocket.close();
					serverSocket.close();

					LOG.debug(StringDecryptor.decrypt(""));
					Launcher.minimizeMainWindow();
				}
				catch (IOException ie) {
					LOG.debug(StringDecryptor.decrypt(""),
							ie);
				}
			}
		};

		thread.start();
	}

	/** Start up the watchdog process. */
	public static void startWatchdog() {
		new WatchdogThread().start();
	}

	/**
	 * Run the watchdog thread.
	 */
	@Override
	public void run() {
		boolean running;
		running = bRunning;
		while (running) {
			try {

				final Socket socket = new Socket(StringDecryptor
						.decrypt(""), 57372);
				Launcher.onOtherInstanceFound();
				socket.setKeepAlive(false);
				socket.close();
			}
			catch (ConnectException e) {
				// nothing: no one is listening
			}
			catch (Exception e) {
				LOG.error(StringDecryptor.decrypt(""), e);
			}

			try {
				Thread.sleep(WatchdogThread.INTERVAL_MS);
			}
			catch (Exception fff) {
			}
			
			running = bRunning;
		}
	}
}

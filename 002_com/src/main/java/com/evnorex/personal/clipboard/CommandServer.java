/*
 * Makes sure only one copy of the program serves commands, using a TCP port on the loopback
 * address. startServer binds the port and starts a background thread that accepts a client, sends
 * each received line back with a prefix, and passes that line to Launcher.openTarget. If binding
 * fails, as it does when another process already holds the port, main switches to client mode and
 * sends one command line through sendCommand. The server thread and the object share the running
 * flag.
 */
package com.evnorex.personal.clipboard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class CommandServer {

	final static Logger LOG = LoggerFactory.getLogger(CommandServer.class);

	boolean running = true;
	/**
	 * Both the server side and the client side use this port, so a second process reaches the
	 * first one here.
	 */
	static private int port = 38317;
	
	public boolean startServer() {
		
		try {
			// Binding to the loopback address limits connections to local processes; 50 is the
			// backlog of pending connections. An IOException here, such as the port already being
			// in use, makes startServer return false.
			final ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
			
			Thread t = new Thread() {
				@Override
				public void run() {
					Socket client = null;
					BufferedReader bin = null;
					PrintWriter pout = null;
					
					try {
						while (CommandServer.this.running) {
							client = server.accept();
							bin = new BufferedReader(new InputStreamReader(client.getInputStream()));
							pout = new PrintWriter(client.getOutputStream(), true);

							// The inner loop keeps serving the accepted client while running stays
							// true, so no other client is accepted in the meantime. Each line is
							// acknowledged before it is opened.
							while (CommandServer.this.running) {
								String value = bin.readLine();
								pout.println(StringDecryptor.decrypt("") + value);
								LOG.debug(StringDecryptor.decrypt("") + value);
								Launcher.openTarget(value);
							}
						}
					}
					catch(Exception e) {
						LOG.error(StringDecryptor.decrypt(""), e);
					}
					finally {
						try {
							if (bin != null) bin.close();
							if (pout != null) pout.close();
						}
						catch(Exception e) {
							LOG.error(StringDecryptor.decrypt(""), e);
						}
					}
				}
			};
			
			t.start();
		}
		catch (IOException e) {
			LOG.error(StringDecryptor.decrypt("") + port);
			return false;
		}

		LOG.info(StringDecryptor.decrypt("") + port);

		return true;
	}
	
	/**
	 * Opens a fresh connection, sends one line, waits for a single reply line to log, then closes
	 * the socket. Failures are logged and not thrown, so the caller cannot tell whether delivery
	 * worked.
	 */
	public void sendCommand(String value) {

		Socket ss = null;
		PrintWriter out = null;
		BufferedReader in = null;
		
		try {
			ss = new Socket(StringDecryptor.decrypt(""), port);
			out = new PrintWriter(ss.getOutputStream(), true);
			in = new BufferedReader(new InputStreamReader(ss.getInputStream()));
			LOG.info(StringDecryptor.decrypt("") + value);
			out.println(value);
			// Blocks until the server sends back its prefixed echo or closes the stream.
			value = in.readLine();
			LOG.debug(StringDecryptor.decrypt("") + value);
		}
		catch (Exception e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		}
		finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
				if (ss != null) ss.close();
			}
			catch(Exception e) {
				LOG.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

	public static void main(String[] args) {

		CommandServer server = new CommandServer();

		// When startServer returns false, a fixed command goes to the running instance and this
		// process starts no server of its own.
		if (!server.startServer()) {
			server.sendCommand(StringDecryptor.decrypt(""));
		}
	}
}

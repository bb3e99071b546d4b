/*
 * Passes messages between processes through a shared file in the application directory.
 * writeMessage replaces the file's contents with one line. watchWindow starts a timer that first
 * fires after 1 s and then every 500 ms. Each time it compares the file's modification time with
 * lastModified and, if the file is newer, reads the first line and acts on the given MainFrame by
 * bringing it to front, opening a link or showing a message, depending on how the line starts.
 * Both methods build the same path from Launcher.ensureDirectory and fileName.
 */
package com.evnorex.personal.clipboard;

import com.evnorex.personal.view.MainFrame;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileSignal {

	public String fileName = StringDecryptor.decrypt("");
	final static Logger LOG = LoggerFactory.getLogger(FileSignal.class);
	/**
	 * Starts at 0, so the first poll reads any file that already exists.
	 */
	Long lastModified = 0L;

	public void writeMessage(String message) {

		LOG.info(StringDecryptor.decrypt("") + message);

		File f = new File(Launcher.ensureDirectory() + StringDecryptor.decrypt("") + fileName);
		BufferedWriter out;
		try {
			// FileWriter truncates the file, so only the newest message is kept; close flushes the
			// line to disk.
			out = new BufferedWriter(new FileWriter(f));
			out.write(message + '\n');
			out.close();
		} catch (IOException e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		}
	}

	public void watchWindow(MainFrame window) {

		final MainFrame w = window;
		final File f = new File(Launcher.ensureDirectory() + StringDecryptor.decrypt("") + fileName);

		// new Timer() runs a non-daemon thread, which keeps the JVM alive. The MainFrame calls
		// below run on that timer thread, not on the Swing event thread.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (f.lastModified() > lastModified) {
					// Saves the current clock time rather than the file's own timestamp; the file
					// is read again only after a later change.
					lastModified = new Date().getTime();
					try {
						BufferedReader in = new BufferedReader(new FileReader(f));
						String str;
						if ((str = in.readLine()) != null) {
							if (str.startsWith(StringDecryptor.decrypt(""))) {
								// Removes the matched prefix. The rest opens as a link if it
								// starts with a second marker, otherwise it is shown as a message.
								String s = str.substring(StringDecryptor.decrypt("").length());
								w.toFront();
								if (s.startsWith(StringDecryptor.decrypt(""))) {
									w.openLink(s);
								} else {
									w.showMessage(s);
								}
							} else if (str.startsWith(StringDecryptor.decrypt(""))) {
								int end = str.lastIndexOf(StringDecryptor.decrypt(""));
								// The profile name lies between a fixed offset of 8 and the last
								// delimiter. The link opens only when the name is not empty and
								// matches this window's profile, ignoring case.
								String profile = str.substring(8, end);
								if (!profile.isEmpty() && profile.equalsIgnoreCase(w.getProfileName())) {
									w.toFront();
									w.openLink(str);
								}
							} else if (str.equalsIgnoreCase(w.getNavigationModel().getCurrentTitle()))
								w.toFront();
						}
						in.close();
					} catch (IOException e) {
						LOG.error(StringDecryptor.decrypt(""), e);
					}
				}
			}
		}, 1000 /* delay */, 500 /* period */);
	}
}

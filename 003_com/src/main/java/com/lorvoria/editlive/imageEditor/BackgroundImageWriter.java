package com.lorvoria.editlive.imageEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Handles writing a modified image to the hard disk in a background thread so
 * that the GUI doesn't wait for disk access.
 */
public class BackgroundImageWriter {
	private static final Log log = LogFactory.getLog(BackgroundImageWriter.class);
	static boolean _delayWrite = false;
	/**
	 * Every writer thread is in this list from before it starts until its run ends, so an empty
	 * list means no write is pending. Access is guarded by locking the list itself.
	 */
	static List _writerList = new ArrayList();

	public static void writeImageInBackground(final BufferedImage newImage, final File imageFile, final String ext) {
		Thread writerThread = new Thread() {
			public void run() {
				try {
					if (_delayWrite) {
						// allow a delay before the image is written
						Thread.sleep(100L);
					}
					if (UIUtils._testingMode && !imageFile.exists()) {
						// in testing mode, skip files that no longer exist
						return;
					}
					if (log.isDebugEnabled()) {
						log.debug("Writing " + imageFile + " on background thread");
					}
					ImageIO.write(newImage, ext, imageFile);
					if (log.isDebugEnabled()) {
						log.debug("Finished writing " + imageFile + " to disk");
					}
				} catch (Exception e) {
					log.error("Unable to write image " + imageFile + " to disk", e);
				} finally {
					// Runs whether the write succeeded, failed or was skipped, so the thread
					// always leaves the list and waitForImageWriters can finish.
					removeWriterThread(this);
				}
			}
		};
		startWriterThread(writerThread);
	}

	private static void startWriterThread(Thread writerThread) {
		synchronized (_writerList) {
			// The thread is added before it starts. Started first, it could finish and remove
			// itself before being added, leaving an entry that is never removed.
			_writerList.add(writerThread);
		}
		writerThread.start();
	}

	private static boolean hasWriters() {
		synchronized (_writerList) {
			return !_writerList.isEmpty();
		}
	}

	private static void removeWriterThread(Thread thread) {
		synchronized(_writerList) {
			_writerList.remove(thread);
		}
	}

	/**
	 * Polls every 100 ms until every writer has removed itself. Interrupts are only logged and the
	 * wait goes on.
	 */
	public static void waitForImageWriters() {
		while (hasWriters()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				log.trace("Exception waiting for Image Writers to finish", e);
			}
		}
	}
}

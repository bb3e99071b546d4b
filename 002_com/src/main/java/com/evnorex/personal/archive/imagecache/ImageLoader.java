package com.evnorex.personal.archive.imagecache;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class used to load images synchronously or asynchronously.
 * 
 */
public class ImageLoader {
	static final Logger LOG = LoggerFactory.getLogger(ImageLoader.class);
	private static int activeLoads = 0;

	/**
	 * Tell the client of this loader if an image file name is cacheable. This
	 * base implementation always returns false.
	 * 
	 * @param imageFileName
	 *            The absolute path of the file that is to be tested
	 * @return FALSE if the image is not to be cached
	 */
	public boolean isCacheable(String imageFileName) {
		return false;
	}

	/**
	 * Load an image file. This method can block or load asynchronously and
	 * notify the CachedImage through imageUpdate later.
	 * 
	 * @param source
	 *            The absolute image file path or the image URL
	 * @param cached
	 *            The CachedImage object or null
	 * @param async
	 *            TRUE if the image is read from a URL. With a CachedImage the
	 *            read happens on a background thread and the method returns
	 *            NULL
	 * @param placeholder
	 *            TRUE if the image is the placeholder image
	 * @return The loaded image or NULL if it could not be loaded or is loaded
	 *         later
	 */
	public Image loadImage(final String source, final CachedImage cached, boolean async, boolean placeholder) {
		if (!async) {
			File file = new File(source);
			Image img = null;
			if (file.exists()) {
				img = Toolkit.getDefaultToolkit().createImage(source);

				if (cached != null) {
					cached.image = img;
				}
			}
			else {
				LOG.error(unnamed.z.c("") + source);
				if (cached != null) {
					cached.image = null;
					cached.imageUpdate(null, ImageObserver.ERROR, 0, 0, 0, 0);
				}
			}
			return img;
		} else
		// async
		{
			if (cached == null) {
				Image img = null;
				try {
					URL url = new URL(source);

					activeLoads++;
					img = ImageIO.read(url);
					activeLoads--;
				} catch (Exception exc) {
					LOG.error(unnamed.z.c(""), exc);
				}
				return img;
			}
			new Thread() {
				public void run() {
					try {
						URL url = new URL(source);
						activeLoads++;
						Image img = ImageIO.read(url);
						activeLoads--;

						if (cached != null) {
							cached.image = img;
							notifyImageReady(cached);
						}
					} catch (Exception exc) {
						LOG.error(unnamed.z.c("") + source, exc);
					}
				}// run
			}.start();
			if (cached != null) {
				cached.ready = false;
				cached.image = null;
			}
			return null;
		}// async
	}// loadImage@String,CachedImage

	/**
	 * Obtain the number of active URL image loads.
	 * 
	 * @return The number of URL image loads in progress
	 */
	public static int getActiveLoads() {
		return activeLoads;
	}

	/**
	 * Tell the CachedImage on the event dispatch thread that its image has
	 * been loaded by a background thread.
	 * 
	 * @param cached
	 *            The CachedImage to notify
	 */
	protected void notifyImageReady(final CachedImage cached) {
		int iw = 0;
		int ih = 0;

		if (cached.image != null) {
			iw = cached.image.getWidth(null);
			ih = cached.image.getHeight(null);
		}

		final int imgWidth = iw;
		final int imgHeight = ih;

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				cached.imageUpdate(cached.image, ImageObserver.ALLBITS, 0, 0, imgWidth, imgHeight);
			}
		});// post
	}// notifyImageReady
}// ImageLoader

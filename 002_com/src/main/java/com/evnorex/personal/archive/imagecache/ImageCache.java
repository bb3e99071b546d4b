package com.evnorex.personal.archive.imagecache;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The image cache class.
 * 
 */
public final class ImageCache {
	/**
	 * The automatic sweep flag (should be set to true)
	 */
	private final boolean autoSweep = true;

	/**
	 * The image preloader
	 */
	protected ImagePreloader loader;
	/**
	 * The idle millisecond timeout before releasing large images from the
	 * cache
	 */
	protected int largeIdleMillis;
	/**
	 * The idle millisecond timeout before releasing any image from the cache
	 */
	protected int idleMillis;
	/**
	 * The pixel count up to which an image counts as small.
	 */
	protected int smallPixelLimit;

	/**
	 * The sweep listener
	 */
	protected ActionListener sweepListener;
	private final long gcIntervalMillis = 60000;

	/**
	 * The listener notified when images are ready
	 */
	protected ImageListener callback;

	/**
	 * The map of cache key versus CachedImage object
	 */
	protected HashMap entries;

	/**
	 * Logging system access
	 */
	static final Logger LOG = LoggerFactory.getLogger(ImageCache.class);

	private long lastGcMillis = 0;

	/**
	 * Clear all entries from the cache.
	 */
	public void clearEntries() {
		Iterator diter = entries.values().iterator();
		while (diter.hasNext()) {
			CachedImage image = (CachedImage) diter.next();
			if (!image.disposed) {
				image.release();
			}
		}
		entries.clear();
	}

	/**
	 * Release all cached entries for a specific source
	 * 
	 * @param source
	 *            The source to search for and release
	 */
	public void releaseBySource(String source) {
		Iterator diter = entries.values().iterator();
		while (diter.hasNext()) {
			CachedImage img = (CachedImage) diter.next();
			if (!img.disposed && img.source != null && img.source.equals(source)) {
				img.release();
			}
		}
	}

	/**
	 * Compute the cache key
	 * 
	 * @param filepath
	 *            The image file name
	 * @param iconWidth
	 *            Maximum icon width of image or 0
	 * @param iconHeight
	 *            Maximum icon height of image or 0
	 * @param maxPixels
	 *            Maximum pixels of image or 0
	 * @param persistent
	 *            TRUE if the image is persistent
	 * @return The cache key
	 */
	String cacheKey(String filepath, int iconWidth, int iconHeight, int maxPixels, boolean persistent) {
		return new StringBuilder().append(persistent).append(filepath).append(unnamed.z.c("")).append(iconWidth)
				.append(unnamed.z.c("")).append(iconHeight).append(unnamed.z.c("")).append(maxPixels).toString();
	}

	/**
	 * Constructor.
	 * 
	 * @param component
	 *            The swing component to queue async operations for
	 * @param loadingFile
	 *            The placeholder image file name
	 * @param animate
	 *            TRUE if the placeholder animation must be displayed
	 * @param threads
	 *            The number of preload threads
	 * @param callback
	 *            The preload readiness listener
	 * @param smallSize
	 *            The pixel count up to which an image counts as small
	 * @param idleMillis
	 *            The idle time limit for any image
	 * @param largeIdleMillis
	 *            The idle time limit for a large image
	 */
	public ImageCache(Component component, String loadingFile, boolean animate, int threads, ImageListener callback, int smallSize,
			int idleMillis, int largeIdleMillis) {
		loader = new ImagePreloader(component, loadingFile, animate, threads, smallSize);
		this.callback = callback;
		entries = new HashMap();
		this.smallPixelLimit = smallSize;
		this.largeIdleMillis = largeIdleMillis;
		this.idleMillis = idleMillis;

		int timerDelay = idleMillis / 4;

		sweepListener = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					if (autoSweep) {
						sweep();
					}
				} catch (Exception exc) {
					LOG.error(unnamed.z.c(""), exc);
				}
			}
		};
		Timer timer = new Timer(timerDelay, sweepListener);
		timer.start();
	}// ctor

	/**
	 * Release cached images that have been idle too long and periodically
	 * request a garbage collection.
	 */
	private void sweep() {
		long now = System.currentTimeMillis();
		Iterator diter = entries.values().iterator();
		LinkedList releaseList = new LinkedList();
		int count = 0, valid = 0, released = 0, purged = 0, totalPixels = 0;

		while (diter.hasNext()) {
			count++;
			CachedImage entry = (CachedImage) diter.next();
			if (!entry.ready && entry.requested) {
				entry.lastUsedMillis = now;
			}
			if ((now - entry.lastUsedMillis) <= idleMillis
					&& (entry.pixelCount <= smallPixelLimit || (now - entry.lastUsedMillis) <= largeIdleMillis)) {
				if (entry.image != null) {
					valid++;
					int pixelCount = entry.pixelCount;
					totalPixels += pixelCount;
				}
			} else {
				released++;
				if (!entry.disposed) {
					entry.release();
					releaseList.add(cacheKeyOf(entry));
					purged++;
				}
			}
		}
		diter = releaseList.iterator();
		while (diter.hasNext()) {
			String key = (String) diter.next();
			entries.remove(key);
		}
		if ((now - lastGcMillis) > gcIntervalMillis) {
			System.gc();
			lastGcMillis = now;
		}

	}// sweep

	/**
	 * Remove the non-persistent entry for the given file name and limits if
	 * its image is not loaded.
	 * 
	 * @param imageFileName
	 *            The imageFileName
	 * @param maxWidth
	 *            The maximum icon width
	 * @param maxHeight
	 *            The maximum icon height
	 * @param maxPixels
	 *            The maximum icon pixels
	 */
	public void evictKey(String imageFileName, int maxWidth, int maxHeight, int maxPixels) {
		String key = cacheKey(imageFileName, maxWidth, maxHeight, maxPixels, false);

		CachedImage ci = (CachedImage) entries.get(key);
		if (ci != null && ci.image == null) {
			entries.remove(key);
		}
	}
	String cacheKeyOf(CachedImage entry) {
		return cacheKey(entry.source, entry.maxWidth, entry.maxHeight, entry.maxPixels, entry.persistent);
	}

	/**
	 * Release the persistent images that are not yet disposed.
	 */
	private void releaseTransient() {
		LOG.info(unnamed.z.c(""));
		Iterator diter = entries.values().iterator();

		while (diter.hasNext()) {
			CachedImage entry = (CachedImage) diter.next();
			if (entry.persistent && !entry.disposed) {
				entry.release();
			}
		}
	}

	private void logMemory() {
		Runtime runtime = Runtime.getRuntime();
		long mu = runtime.totalMemory() - runtime.freeMemory(), fm = runtime.freeMemory();
		mu = (mu * 10) / (1 << 20);
		fm = (fm * 10) / (1 << 20);
		LOG.info((mu / 10f) + unnamed.z.c("") + (fm / 10f) + unnamed.z.c(""));
	}

	/**
	 * Set the image loading mechanism.
	 * 
	 * @param loader
	 *            The loader
	 */
	public void setLoader(ImageLoader loader) {
		this.loader.setLoader(loader);
	}

	/**
	 * Obtain a CachedImage object.
	 * 
	 * @param owner
	 *            The owner object
	 * @param imageFileName
	 *            The image file name
	 * @param iconWidth
	 *            The maximum icon width or 0 for no width limit
	 * @param iconHeight
	 *            The maximum icon height or 0 for no height limit
	 * @param maxPixels
	 *            The maximum number of pixels or 0 for no pixel limit
	 * @param reloadable
	 *            TRUE if the image is reloadable if its timestamp changes
	 * @param persistent
	 *            TRUE if the image is persistent to the cache's images
	 * @param retainSource
	 *            TRUE if the source image should be retained
	 * @return The CachedImage object
	 */
	public CachedImage obtain(Object owner, String imageFileName, int iconWidth, int iconHeight, int maxPixels, boolean reloadable,
			boolean persistent, boolean retainSource) {
		String key = cacheKey(imageFileName, iconWidth, iconHeight, maxPixels, persistent);
		CachedImage value = (CachedImage) entries.get(key);

		if (value != null) {
			return value;
		}

		if (persistent) {
			releaseTransient();
		}

		value = new CachedImage(loader, owner, imageFileName, callback, iconWidth, iconHeight, maxPixels, reloadable, persistent,
				retainSource);

		entries.put(key, value);

		return value;
	}// obtain@String

	/**
	 * Force a purge of cached items having the given path.
	 * 
	 * @param path
	 *            The fully qualified file path
	 * @param disposedOnly
	 *            Unused
	 */
	public void removeBySource(String path, boolean disposedOnly) {
		Iterator diter = entries.values().iterator();

		while (diter.hasNext()) {
			CachedImage img = (CachedImage) diter.next();
			if (img.source != null && img.source.equals(path)) {
				diter.remove();
			}
		}
	}// removeBySource@String

	/**
	 * Obtain a CachedImage object.
	 * 
	 * @param owner
	 *            The owner object
	 * @param file
	 *            The image file
	 * @param iconWidth
	 *            The maximum icon width or 0 for no width limit
	 * @param iconHeight
	 *            The maximum icon height or 0 for no height limit
	 * @param maxPixels
	 *            The maximum number of pixels or 0 for no pixel limit
	 * @param reloadable
	 *            TRUE if the image is reloadable if its timestamp changes
	 * @param persistent
	 *            TRUE if the image is persistent to the cache's images
	 * @param retainSource
	 *            TRUE if the source image should be retained
	 * @return The CachedImage object
	 */
	public CachedImage obtain(Object owner, File file, int iconWidth, int iconHeight, int maxPixels, boolean reloadable,
			boolean persistent, boolean retainSource) {
		String imageFileName = null;
		if (file != null) {
			imageFileName = file.getAbsolutePath();
		}
		String key = cacheKey(imageFileName, iconWidth, iconHeight, maxPixels, persistent);
		CachedImage value = (CachedImage) entries.get(key);

		if (value != null) {
			return value;
		}

		if (persistent) {
			releaseTransient();
		}

		value = new CachedImage(loader, owner, file, callback, iconWidth, iconHeight, maxPixels, reloadable, persistent, retainSource);

		entries.put(key, value);

		return value;
	}// obtain@File
}// ImageCache

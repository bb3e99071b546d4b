package com.evnorex.personal.archive.imagecache;


import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.Crypto;

/** Loads queued images on the event dispatch thread, a limited number at a time, and reports loads that take too long.
 *
 * */
public final class ImagePreloader
{
	public int getMaxSize() { return(maxSize); }
	
	private final int maxSize = 2500;

	static final Logger logger =
		LoggerFactory.getLogger(ImagePreloader.class);

	/** Placeholder image, loaded when the preloader is created
	 * */
	Image placeholder = null;
	
	/** Changes the loader class used for subsequent loads
	 *
	 * @param newLoader the new loader*/
	public void setLoader(ImageLoader newLoader) { loader = newLoader; }
	
	/** The queue of requests to process, ordered by prority
	 * */
	LinkedList<CachedImage> pending = new LinkedList<CachedImage>();

	/** Maximum number of requests that the system is allowed to fill concurrently, default one
	 * */
	int maxConcurrent = 1;

	/** Number of images that are currently being loaded (a load request has been issued and no feedback as to its completion has yet been received
	 * */
	int inFlight = 0;
	
	/** When the last image load was started, milliseconds since 1970. If an interval longer than timeoutMillis passes, an error will be reported, but
	 * an attempt will be made to proceed past the image that has been given to the loader
	 * */
	long lastLoadTime = 0;
	
	/** Give up time period for stuck loads
	 * */
	long timeoutMillis = 10 * 1000;
	
	/** The current CachedImage that is either scheduled for loading or being loaded
	 * */
	CachedImage current = null;
	
	/** Queues the given image for loading; reloadable images go to the front of the queue. An image without a source is cleared instead.
	 *
	 * @param image given CachedImage*/
	public void enqueue(CachedImage image)
	{
		if ( ((image.source == null) || (image.source.length() == 0)) ) {
			image.image = null;
			return;
		}
		if (image.reloadable) {
			((LinkedList) pending).addFirst(image);
		}
		else {
			((LinkedList) pending).add(image);
		}
		scheduleDrain();
	}

	ImageLoader loader;
	void finishLoad(CachedImage finished)
	{
		lastLoadTime = 0;
		inFlight--;
		scheduleDrain();
	}

	private void drainQueue()
	{
		if (!SwingUtilities.isEventDispatchThread()) {
			logger.error(Crypto.decryptClass(""),
				new Exception(Crypto.decryptClass("")));
			return;
		}
		if (pending.isEmpty()) { return; }
		if (inFlight < maxConcurrent) {
			current = pending.removeFirst();
			current.requested = false;
			current.loading = true;
			loader.loadImage(current.source, current, current.started,
				current.retainSource);
			current.setPaused(loader.isCacheable(current.source));
			if (current.image != null) {
				current.image.getWidth(current); // register observer
			}
			lastLoadTime = System.currentTimeMillis();
			inFlight++;
		}
		else {
			long now = System.currentTimeMillis();

			if (inFlight > 0 && (now - lastLoadTime > timeoutMillis)) {
				logger.error(Crypto.decryptClass(""));
				logger.error(Crypto.decryptClass("") + timeoutMillis +
					Crypto.decryptClass("") + current.source);
				logger.error(Crypto.decryptClass(""));
				lastLoadTime = now;
				finishLoad(null);
			}
		}
	}

	private void scheduleDrain()
	{
		if (SwingUtilities.isEventDispatchThread()) {
			drainQueue();
		}
		else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() { drainQueue(); }
			});
		}
	}

	Component owner;

	int cacheSize;

	ImagePreloader(Component parent, String placeholderPath,
		boolean started, int maxConcurrent, int cacheSize)
	{
		if (maxConcurrent > 1) {
			logger.warn(Crypto.decryptClass(""));
		}
		owner = parent;
		loader = new ImageLoader();
		placeholder = loader.loadImage(placeholderPath,
			null, started, false);
		this.maxConcurrent = maxConcurrent;
		this.cacheSize = cacheSize;
		ActionListener listener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				try {
					scheduleDrain();
				} catch (Exception ex) {
					logger.error(Crypto.decryptClass(""), ex);
				}
			}
		};
		Timer t = new Timer(1000, listener);
		t.start();
	}
}

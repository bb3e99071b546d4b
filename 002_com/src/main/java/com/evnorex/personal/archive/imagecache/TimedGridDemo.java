/*
 * Runs the same image grid as GridDemo, but through an ImageCache using ExtensionImageLoader. It
 * logs the milliseconds from class initialisation until the panel has received as many load
 * callbacks as it holds images.
 */
package com.evnorex.personal.archive.imagecache;

import com.evnorex.personal.clipboard.Launcher;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.Crypto;

public final class TimedGridDemo
{	
	public static void main(String[] args)
	{
		JFrame f = new JFrame(Crypto.decryptClass(""));
		f.setBounds(100, 100, 1400, 1000);
		f.setLayout(new BorderLayout());
		f.add(new TestPanel());
		f.setVisible(true);
		f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}

	static final Logger logger = LoggerFactory.getLogger(
		TimedGridDemo.class);
	
	/**
	 * Set when the class is initialised, before main builds the frame, so the logged time includes
	 * window and panel setup.
	 */
	static long startTime = System.currentTimeMillis();
	
	static final class TestPanel extends JPanel implements ImageListener
	{
		CachedImage[] images;
		
		TestPanel()
		{
			ImageCache cache = new ImageCache(this,
				Launcher.getAppDataDir() +
				Crypto.decryptClass(""), false, 1, this,
				1000 * 1000, 3000, 1000);
			// The extension-based loader is installed before any image is requested from the
			// cache.
			cache.setLoader(new ExtensionImageLoader());
			File root = new File(Crypto.decryptClass(""));
			File[] subs = root.listFiles();
			images = new CachedImage[subs.length + 1];
			for (int i = 0; i < subs.length; i++) {
				images[i] = cache.obtain(null, subs[i],
					0, 150, 100 * 1000,
					false, false, true);
			}
			// The extra last slot takes one path besides the directory entries.
			images[subs.length] = cache.obtain(null,
				Crypto.decryptClass(""),
				0, 150, 100 * 1000,
				false, false, true);
		}
		
		int loadedCount = 0;
				
		@Override
		public void onImageLoaded(CachedImage loaded)
		{
			repaint();
			loadedCount++;
			// This counts callbacks, not distinct images, and the message fires only when the
			// count equals the array length exactly, so at most once.
			if (loadedCount == images.length) {
				logger.debug(Crypto.decryptClass("") +
						(System.currentTimeMillis() - startTime));
			}
		}

		@Override
		public void paintComponent(Graphics g)
		{
			Rectangle r = getBounds();
			g.fillRect(r.x, r.y, r.width, r.height);
			int imgy = 0;
			int imgx = 0;
			int index = 0;
			while (imgy < r.height) {
				int rowh = 0;
				while (imgx + images[index].
					getImage().getWidth(null) < r.width ||
					(imgx == 0)) {
					g.drawImage(images[index].getImage(), imgx, imgy,
						null);
					imgx += images[index].getImage().getWidth(null);
					int h = images[index].getImage().getHeight(null);
					if (rowh <= h) { rowh = h; }
					if (++index >= images.length) { return; }
				}
				if (index >= images.length) { return; }
				imgx = 0;
				imgy +=rowh;
			}
		}
	}
}

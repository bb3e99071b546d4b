package com.evnorex.cache3;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Utilities to interact with screen/screens
 * 
 */
public final class ScreenUtils {
	private static Vector screenBounds = null;
	
	private static boolean initialized= false;
	/**
	 * 
	 * @return screens for multiple display environment
	 */
	public static Vector getScreenBounds() {
		if (screenBounds == null || ! initialized) {
			screenBounds = new Vector();

			GraphicsEnvironment ge = GraphicsEnvironment
					.getLocalGraphicsEnvironment();
			GraphicsDevice[] gs = ge.getScreenDevices();
			for (int j = 0; j < gs.length; j++) {
				GraphicsDevice gd = gs[j];
				GraphicsConfiguration gc = gd.getDefaultConfiguration();

				// get bounds taking into account the size of taskbar
				Rectangle r = getUsableArea(gc);
				screenBounds.add(r);
			}
			
		}
		return screenBounds;
	}
	
	/**
	 * Force window to be in visible sections of screens
	 */
	public static void placeOnScreen(Window w){
		keepVisible(w,w.getBounds());
	}

	/**
	 * Subtracts taskbar (if any)
	 */
	private static Rectangle getUsableArea(GraphicsConfiguration config)
			throws HeadlessException {
		Rectangle bounds = config.getBounds();
		Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(config);
		bounds.x += insets.left;
		bounds.y += insets.top;
		bounds.width -= (insets.left + insets.right);
		bounds.height -= (insets.top + insets.bottom);
		return bounds;
	}

	/**
	 * Makes adjustment to dialog/mainwindow to be contained inside the visible
	 * area of the displays
	 */
	public static void keepVisible(Window win, Rectangle bounds) {
		getScreenBounds();
		for (int i = 0; i < screenBounds.size(); i++) {
			Rectangle r = (Rectangle) screenBounds.elementAt(i);
			if (r.intersects(bounds)) {
				// Shrink and shift the bounds into this screen

				if (r.contains(bounds)) {
					return; // already perfect size, return
				}

				if (bounds.width > r.width) {
					bounds.width = r.width;
				}
				if (bounds.height > r.height) {
					bounds.height = r.height;
				}

				// Adjust location below
				if (bounds.x < r.x) {
					bounds.x = r.x;
				}
				if (bounds.y < r.y) {
					bounds.y = r.y;
				}
				if (bounds.x + bounds.width > r.x + r.width) {
					bounds.x -= (bounds.x + bounds.width - (r.x + r.width));
				}
				if (bounds.y + bounds.height > r.y + r.height) {
					bounds.y -= (bounds.y + bounds.height - (r.y + r.height));
				}
				System.out.println(StringDecryptor.decrypt("") + win.getName() + StringDecryptor
						.decrypt("") + bounds.toString()); //$NON-NLS-1$
				win.setBounds(bounds);
				return;
			}
		}
		// No screen intersects it, so set it to the screen with
		// default config, then put the dialog in the middle of the screen
		GraphicsEnvironment ge = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
		GraphicsDevice gd = ge.getDefaultScreenDevice();
		GraphicsConfiguration gc = gd.getDefaultConfiguration();
		Rectangle r = getUsableArea(gc);

		if (bounds.width > r.width) {
			bounds.width = r.width;
		}
		if (bounds.height > r.height) {
			bounds.height = r.height;
		}

		// In the middle of the screen
		bounds.x = r.x + r.width / 2 - bounds.width / 2;
		bounds.y = r.y + r.height / 2 - bounds.height / 2;
		
		win.setBounds(bounds);

	}

	/**
	 * Finds out on which screen the given point exists
	 */
	public static Rectangle getScreenAt(Point p) {
		getScreenBounds();
		for (int i = 0; i < screenBounds.size(); i++) {
			Rectangle r = (Rectangle) screenBounds.elementAt(i);
			if (r.contains(p)) {
				return r;
			}
		}
		throw new RuntimeException(StringDecryptor.decrypt("")); //$NON-NLS-1$
	}
}

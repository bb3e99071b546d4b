package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Actions on the attachments of thoughts, run from menus, the attachment panels and the
 * clipboard: checks for attachments already in the brain, images saved to files, and the
 * browser locations the bookmark imports read from.
 */
public class AttachmentActions {

	private static final Logger LOG = Logger.getLogger(AttachmentActions.class);

	/** Set while a batch import (favorites, bookmarks) runs. */
	private static boolean batchMode = false;

	private final MainFrame mainFrame;

	/** Locations (canonical paths) of the files attached through this object. */
	private final java.util.Set attached = new java.util.HashSet();

	public AttachmentActions(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	/**
	 * Batch mode is set before an import that cannot be undone and reset when the import ends;
	 * while it is set, the import menu offers only the cancel entry.
	 */
	public static synchronized void setBatchMode(boolean value) {
		batchMode = value;
	}

	public static synchronized boolean isImportInProgress() {
		return batchMode;
	}

	/** True when an attachment with the given location (file path or URL) is in the brain. */
	public boolean containsAttachment(String location) {
		if (location == null || location.length() == 0)
			return false;
		if (attached.contains(location))
			return true;
		PhoenixAPI api = PhoenixAPI.getInstance(mainFrame);
		return api != null && api.checkForExisting(location);
	}

	/**
	 * Notes a file that was just attached to the thought (by an import), so that a later check for
	 * the same location finds it before the brain is written.
	 */
	public void attachFile(Thought thought, File file) {
		if (thought == null || file == null)
			return;
		try {
			attached.add(file.getCanonicalPath());
		} catch (IOException ex) {
			attached.add(file.getAbsolutePath());
		}
	}

	/**
	 * The folder where the browser keeps its profiles, whether or not it exists; null when the
	 * user's folders are not known.
	 */
	public static File getFirefoxDir() {
		if (OperatingSystem.isWindows()) {
			String appData = OperatingSystem.getEnvironmentVariable("APPDATA");
			if (appData == null || appData.length() == 0)
				return null;
			return new File(appData, "Mozilla" + File.separator + "Firefox");
		}
		String home = System.getProperty("user.home");
		if (home == null)
			return null;
		if (OperatingSystem.isMac())
			return new File(home, "Library" + File.separator + "Application Support" + File.separator + "Firefox");
		return new File(home, ".mozilla" + File.separator + "firefox");
	}

	/**
	 * The profile folder that holds the bookmarks: the first profile with a bookmarks file, or
	 * null when there is none.
	 */
	public static File getFirefoxBookmarksDir() {
		File dir = getFirefoxDir();
		if (dir == null || !dir.isDirectory())
			return null;
		File profiles = new File(dir, "Profiles");
		File[] candidates = (profiles.isDirectory() ? profiles : dir).listFiles();
		if (candidates == null)
			return null;
		for (int i = 0; i < candidates.length; i++) {
			if (candidates[i].isDirectory()
					&& (new File(candidates[i], "bookmarks.html").exists()
						|| new File(candidates[i], "places.sqlite").exists()))
				return candidates[i];
		}
		return null;
	}

	/**
	 * Saves the image to the file, in the format its extension names (PNG otherwise). When
	 * maxArea is above 0 and the image is larger, it is scaled down to that area, keeping its
	 * proportions. With confirm set, an existing file is replaced only after the user agrees.
	 * The thought is the one the image is saved for; it may be null.
	 *
	 * @return true if the file was written.
	 */
	public static boolean saveImage(Thought thought, Image image, String filename, boolean confirm, int maxArea) {
		if (image == null || filename == null)
			return false;
		File file = new File(filename);
		if (confirm && file.exists()) {
			int answer = JOptionPane.showConfirmDialog(null, file.getAbsolutePath(), file.getName(),
					JOptionPane.YES_NO_OPTION);
			if (answer != JOptionPane.YES_OPTION)
				return false;
		}
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		if (width <= 0 || height <= 0)
			return false;
		if (maxArea > 0 && (long) width * height > maxArea) {
			double scale = Math.sqrt((double) maxArea / ((double) width * height));
			width = Math.max(1, (int) (width * scale));
			height = Math.max(1, (int) (height * scale));
		}
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		String format = dot < 0 ? "png" : name.substring(dot + 1).toLowerCase();
		if (format.equals("jpeg"))
			format = "jpg";
		if (!format.equals("jpg") && !format.equals("bmp") && !format.equals("gif"))
			format = "png";
		// JPEG and BMP hold no alpha channel.
		int type = format.equals("png") || format.equals("gif") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
		BufferedImage out = new BufferedImage(width, height, type);
		Graphics2D g = out.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(image, 0, 0, width, height, null);
		} finally {
			g.dispose();
		}
		try {
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null && !parent.exists())
				parent.mkdirs();
			return ImageIO.write(out, format, file);
		} catch (IOException ex) {
			LOG.error("Could not save image " + file.getAbsolutePath(), ex);
			return false;
		}
	}
}

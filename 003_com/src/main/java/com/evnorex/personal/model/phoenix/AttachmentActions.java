package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.ExecHelper;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.attachment.AttachmentDialog;
import com.evnorex.personal.view.attachment.AttachmentOwner;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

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

	/** Set by the import menu's cancel entry: the running import stops before its next entry. */
	private static boolean importCancelled = false;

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

	private PhoenixAPI api() {
		return PhoenixAPI.getInstance(mainFrame);
	}

	/** The brain whose commands (undoable) move, copy and remove attachments; null when none is open. */
	private BrainDatabase brain() {
		PhoenixAPI api = api();
		if (api != null && api.getBrainSession() instanceof BrainDatabase)
			return (BrainDatabase) api.getBrainSession();
		return null;
	}

	private void showError(String location, Exception ex) {
		LOG.error("Could not open " + location, ex);
		JOptionPane.showMessageDialog(mainFrame, location, ex.getMessage(), JOptionPane.ERROR_MESSAGE);
	}

	/** Opens an attachment file of the thought with the program the desktop has for it. */
	public void openFile(Thought thought, String location) {
		if (location == null)
			return;
		File file = new File(location);
		if (!file.exists()) {
			showError(location, new IOException(file.getName()));
			return;
		}
		openFileDirectly(thought, location);
	}

	/** Opens the file at the location as it is, without checking it first. */
	public void openFileDirectly(Thought thought, String location) {
		if (location == null)
			return;
		try {
			new ExecHelper().openFile(location);
		} catch (IOException ex) {
			showError(location, ex);
		}
	}

	/** Opens a URL attachment of the thought in the browser (or the program of its scheme). */
	public void openUrl(Thought thought, String location) {
		if (location == null)
			return;
		try {
			new ExecHelper().open(location);
		} catch (IOException ex) {
			showError(location, ex);
		}
	}

	/** Opens every file and URL attached to the thought. */
	public void openThoughtAttachments(Thought thought) {
		PhoenixAPI api = api();
		if (thought == null || api == null)
			return;
		File[] files = api.getThoughtFiles(thought.getId());
		for (int i = 0; files != null && i < files.length; i++)
			openFile(thought, files[i].getAbsolutePath());
		String[] urls = api.getThoughtURLs(thought.getId(), new Vector());
		for (int i = 0; urls != null && i < urls.length; i++)
			openUrl(thought, urls[i]);
	}

	/** Opens the folder that holds the attachment file. */
	public void openContainingFolder(Thought thought, String location) {
		if (location == null)
			return;
		File parent = new File(location).getAbsoluteFile().getParentFile();
		if (parent != null)
			openFileDirectly(thought, parent.getAbsolutePath());
	}

	/** Opens the attachment file with the program the desktop has for it. */
	public void openAttachment(Thought thought, String location) {
		openFile(thought, location);
	}

	/** Lets the user pick a program and opens the attachment file with it. */
	public void openWith(Thought thought, String location) {
		if (location == null)
			return;
		String program = OperatingSystem.chooseFile(mainFrame, new File(location).getName(), null, null);
		if (program == null)
			return;
		try {
			new ExecHelper().execute(location, program);
		} catch (IOException ex) {
			showError(location, ex);
		}
	}

	public void openFolder(Thought thought, String location) {
		openContainingFolder(thought, location);
	}

	/**
	 * Removes a file attachment from the thought. A single attachment is confirmed here; several
	 * are confirmed once by the caller. A file inside the brain goes with its attachment.
	 */
	public void deleteFile(Thought thought, String location, boolean single) {
		if (!removeAttachment(thought, location, single))
			return;
		attached.remove(location);
	}

	/** Removes a URL attachment from the thought, confirming a single one first. */
	public void deleteUrl(Thought thought, String location, boolean single) {
		removeAttachment(thought, location, single);
	}

	private boolean removeAttachment(Thought thought, String location, boolean single) {
		if (thought == null || location == null)
			return false;
		if (single && JOptionPane.showConfirmDialog(mainFrame, location, thought.getName(),
				JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return false;
		BrainDatabase brain = brain();
		if (brain != null) {
			brain.removeAttachmentByLocation(thought.getId(), location);
		} else {
			PhoenixAPI api = api();
			if (api == null)
				return false;
			api.deleteAttachment(thought.getId(), location);
		}
		return true;
	}

	/** Copies the files (paths) into the templates folder. */
	public void copyToTemplates(Vector locations) {
		if (locations == null)
			return;
		File folder = new File(App.getTemplatesPath());
		if (!folder.exists())
			folder.mkdirs();
		BrainDatabase brain = brain();
		for (int i = 0; i < locations.size(); i++) {
			File source = new File(String.valueOf(locations.get(i)));
			File target = new File(folder, source.getName());
			if (brain != null) {
				brain.copyToTemplates(source, target);
			} else {
				try {
					java.nio.file.Files.copy(source.toPath(), target.toPath(),
							java.nio.file.StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException ex) {
					LOG.error("Could not copy " + source + " to the templates", ex);
				}
			}
		}
	}

	/** Moves external attachment files into the thought's folder in the brain. */
	public void moveIntoBrain(Thought thought, String[] locations) {
		PhoenixAPI api = api();
		BrainDatabase brain = brain();
		if (thought == null || locations == null || api == null || brain == null)
			return;
		File folder = new File(api.getAttachmentPath(thought.getId()));
		if (!folder.exists())
			folder.mkdirs();
		for (int i = 0; i < locations.length; i++) {
			File source = new File(locations[i]);
			File target = new File(folder, source.getName());
			if (target.exists()) {
				showError(target.getAbsolutePath(), new IOException(target.getName()));
				continue;
			}
			if (!brain.moveFileIntoBrain(thought.getId(), source, target))
				showError(source.getAbsolutePath(), new IOException(source.getName()));
		}
	}

	/** Moves internal attachment files out of the brain, into a folder the user picks. */
	public void moveOutOfBrain(Thought thought, String[] locations) {
		BrainDatabase brain = brain();
		if (thought == null || locations == null || locations.length == 0 || brain == null)
			return;
		String folderPath = OperatingSystem.chooseFolder(mainFrame, thought.getName(), null);
		if (folderPath == null)
			return;
		File folder = new File(folderPath);
		for (int i = 0; i < locations.length; i++) {
			File source = new File(locations[i]);
			File target = new File(folder, source.getName());
			if (target.exists()) {
				showError(target.getAbsolutePath(), new IOException(target.getName()));
				continue;
			}
			if (!brain.moveFileOutOfBrain(thought.getId(), source, target))
				showError(source.getAbsolutePath(), new IOException(source.getName()));
		}
	}

	/** Makes the image at the location the wallpaper of the brain view. */
	public void setAsWallpaper(String location) {
		if (location == null || mainFrame == null)
			return;
		mainFrame.getPlexViewInterface().getContext().setString(0, location);
		mainFrame.getPlexViewInterface().loadWallpaper();
	}

	/** Opens a link: a URL in the browser, a path with the program the desktop has for it. */
	public void openLink(String target) {
		if (target == null || target.trim().length() == 0)
			return;
		try {
			new ExecHelper().open(target.trim());
		} catch (IOException ex) {
			showError(target, ex);
		}
	}

	/**
	 * The thought menu's Add Attachment...: lets the user pick a file, folder or URL in the
	 * attachment dialog and attaches it to the thought.
	 */
	public void copyText(Thought thought) {
		PhoenixAPI api = api();
		if (thought == null || api == null)
			return;
		String location = AttachmentDialog.chooseAttachment(mainFrame);
		if (location == null || location.length() == 0)
			return;
		File file = new File(location);
		if (file.exists()) {
			if (api.addAttachment(thought.getId(), file, false, true))
				attachFile(thought, file);
		} else {
			api.addURLAttachment(thought.getId(), location, location, true);
			attached.add(location);
		}
	}

	/** Lets the user pick a file and links it to the thought (the file stays where it is). */
	public void attachFile(Thought thought) {
		PhoenixAPI api = api();
		if (thought == null || api == null)
			return;
		String path = OperatingSystem.chooseFile(mainFrame, thought.getName(), null, null);
		if (path == null)
			return;
		File file = new File(path);
		if (api.addAttachment(thought.getId(), file, false, true))
			attachFile(thought, file);
	}

	/**
	 * The thought menu's Delete Attachment: removes the thought's attachment, the one the user
	 * picks when it has several, confirmed first (deleteFile, deleteUrl).
	 */
	public void addAttachment(Thought thought) {
		if (thought == null || api() == null)
			return;
		String[] picked = pickAttachment(thought,
				UiTextKeys.getInstance().getLabel("FILE_ACTIONS_SELECT_ATTACHMENT_TO_DELETE_TEXT"));
		if (picked == null)
			return;
		if ("url".equals(picked[1]))
			deleteUrl(thought, picked[0], true);
		else
			deleteFile(thought, picked[0], true);
	}

	/**
	 * The thought's attachment, the one the user picks under the title when it has several:
	 * {location, type ("file" or "url")}, or null when none is picked.
	 */
	public String[] pickAttachment(Thought thought, String title) {
		PhoenixAPI api = api();
		File[] files = api.getThoughtFiles(thought.getId());
		Vector names = new Vector();
		String[] urls = api.getThoughtURLs(thought.getId(), names);
		String location;
		String type = "file";
		if (files.length + urls.length == 1) {
			location = files.length == 1 ? files[0].getAbsolutePath() : urls[0];
			type = files.length == 1 ? type : "url";
		} else {
			location = AttachmentOwner.chooseAttachment(mainFrame, thought, title, files, urls,
					(String[]) names.toArray(new String[0]));
			type = AttachmentOwner.getSelectedType();
		}
		return location == null ? null : new String[] { location, type };
	}

	/** Writes the thought's attachments and notes into a folder the user picks. */
	public void saveAttachments(Thought thought) {
		PhoenixAPI api = api();
		if (thought == null || api == null)
			return;
		String folder = OperatingSystem.chooseFolder(mainFrame, thought.getName(), null);
		if (folder == null)
			return;
		if (!api.writeAttachmentsAndNotesToFolder(thought.getId(), folder))
			showError(folder, new IOException(thought.getName()));
	}

	/**
	 * The import menu's cancel entry (command 105, the only entry while an import runs) calls this
	 * with true: the running import stops before its next entry and batch mode ends.
	 */
	public static synchronized void showRecentFiles(boolean cancel) {
		importCancelled = cancel;
		if (cancel)
			batchMode = false;
	}

	private static synchronized boolean isImportCancelled() {
		return importCancelled;
	}

	/**
	 * Creates a new, empty file and attaches it to the thought (the active thought when none is
	 * given). With no path the user names the file; with open set, the file is opened afterwards.
	 */
	public void newAttachment(String path, Thought thought, boolean open) {
		PhoenixAPI api = api();
		if (thought == null && mainFrame != null)
			thought = mainFrame.getActiveThought();
		if (thought == null || api == null)
			return;
		if (path == null) {
			JFileChooser chooser = new JFileChooser();
			chooser.setDialogTitle(thought.getName());
			if (chooser.showSaveDialog(mainFrame) != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null)
				return;
			path = chooser.getSelectedFile().getAbsolutePath();
		}
		File file = new File(path);
		try {
			if (!file.exists() && !file.createNewFile()) {
				showError(path, new IOException(file.getName()));
				return;
			}
		} catch (IOException ex) {
			showError(path, ex);
			return;
		}
		if (api.addAttachment(thought.getId(), file, false, true)) {
			attachFile(thought, file);
			if (open)
				openFile(thought, file.getAbsolutePath());
		}
	}

	/**
	 * Imports the Internet Explorer favorites (the user's Favorites folder, on Windows only) under
	 * the thought: a folder becomes a child thought, a shortcut a child thought with its URL
	 * attached. Runs in the background; batch mode ends when it is done. Without the folder nothing
	 * is imported.
	 */
	public void importIeFavorites(final Thought parent) {
		String path = OperatingSystem.isWindows() ? WindowsOSHelper.getFavoritesDirectory() : null;
		final File folder = path == null ? null : new File(path);
		if (parent == null || api() == null || folder == null || !folder.isDirectory()) {
			LOG.info("No favorites folder to import");
			endImport();
			return;
		}
		runImport(new Runnable() {
			public void run() {
				importFavoritesFolder(parent, folder);
			}
		});
	}

	private void importFavoritesFolder(Thought parent, File folder) {
		File[] entries = folder.listFiles();
		if (entries == null)
			return;
		Arrays.sort(entries);
		for (int i = 0; i < entries.length && !isImportCancelled(); i++) {
			String name = entries[i].getName();
			if (entries[i].isDirectory()) {
				Thought child = api().createThought(parent, name, (byte) 1, false);
				if (child != null)
					importFavoritesFolder(child, entries[i]);
			} else if (name.toLowerCase().endsWith(".url")) {
				String url = readShortcutUrl(entries[i]);
				if (url != null)
					addBookmark(parent, name.substring(0, name.length() - 4), url);
			}
		}
	}

	/** The URL= line of an Internet shortcut file; null when it has none. */
	private static String readShortcutUrl(File file) {
		try {
			List lines = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
			for (int i = 0; i < lines.size(); i++) {
				String line = ((String) lines.get(i)).trim();
				if (line.regionMatches(true, 0, "URL=", 0, 4) && line.length() > 4)
					return line.substring(4).trim();
			}
		} catch (IOException ex) {
			LOG.error("Could not read " + file.getAbsolutePath(), ex);
		}
		return null;
	}

	private static final Pattern BOOKMARK_TOKEN = Pattern.compile(
			"<H3[^>]*>(.*?)</H3>|<A\\s[^>]*HREF=\"([^\"]*)\"[^>]*>(.*?)</A>|<DL[^>]*>|</DL>",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	/**
	 * Imports the Firefox bookmarks under the thought: the bookmarks.html of the first profile that
	 * has one (see getFirefoxBookmarksDir). A folder becomes a child thought, a bookmark a child
	 * thought with its URL attached. Runs in the background; batch mode ends when it is done. A
	 * profile that keeps its bookmarks only in places.sqlite has no file this import can read, and
	 * nothing is imported then.
	 */
	public void importFirefoxBookmarks(final Thought parent) {
		File dir = getFirefoxBookmarksDir();
		final File file = dir == null ? null : new File(dir, "bookmarks.html");
		if (parent == null || api() == null || file == null || !file.isFile()) {
			LOG.info("No bookmarks file to import");
			endImport();
			return;
		}
		runImport(new Runnable() {
			public void run() {
				String html;
				try {
					html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
				} catch (IOException ex) {
					LOG.error("Could not read " + file.getAbsolutePath(), ex);
					return;
				}
				Stack folders = new Stack();
				Thought current = parent;
				Thought opened = null;
				Matcher m = BOOKMARK_TOKEN.matcher(html);
				while (m.find() && !isImportCancelled()) {
					String token = m.group();
					if (m.group(1) != null) {
						opened = api().createThought(current, unescape(m.group(1)), (byte) 1, false);
					} else if (m.group(2) != null) {
						String url = unescape(m.group(2));
						if (!url.startsWith("place:"))
							addBookmark(current, unescape(m.group(3)), url);
					} else if (token.startsWith("</")) {
						current = folders.isEmpty() ? parent : (Thought) folders.pop();
					} else {
						folders.push(current);
						if (opened != null)
							current = opened;
						opened = null;
					}
				}
			}
		});
	}

	private static String unescape(String text) {
		return text.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&amp;", "&").trim();
	}

	/** A child thought of the parent named after the bookmark, with the URL attached to it. */
	private void addBookmark(Thought parent, String name, String url) {
		if (url == null || url.length() == 0)
			return;
		if (name == null || name.length() == 0)
			name = url;
		Thought child = api().createThought(parent, name, (byte) 1, false);
		if (child != null) {
			api().addURLAttachment(child.getId(), url, name, true);
			attached.add(url);
		}
	}

	/** Runs the import in the background; batch mode ends and the views are reloaded when it is done. */
	private void runImport(final Runnable importer) {
		synchronized (AttachmentActions.class) {
			importCancelled = false;
		}
		new Thread() {
			public void run() {
				try {
					importer.run();
				} catch (Exception ex) {
					LOG.error("Import failed", ex);
				} finally {
					endImport();
					if (mainFrame != null) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								mainFrame.reloadThoughts(true);
							}
						});
					}
				}
			}
		}.start();
	}

	private static synchronized void endImport() {
		batchMode = false;
		importCancelled = false;
	}
}

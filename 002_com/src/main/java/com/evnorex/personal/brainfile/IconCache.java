/*
 * Resolves icon paths for file types, names, files and content types, and loads the matching
 * images into one static table that all the loading methods share. resolveIcon and lookupIconPath
 * turn a type into a path under the application data directory by scanning two flat key/value
 * tables, with a fixed fallback key when nothing matches. loadIconFile turns a file, which may
 * carry a numeric size suffix, into an image: one type is read directly, several go to the
 * platform shell, and the shell is used only on the alternate platform. chooseIconPath builds an
 * icon string for a mix of files and content types and appends a count. startIconLoad visits nodes
 * on a new thread through a callback that reports progress and syncs each node; a second callback
 * collects entries whose cached file is missing or empty.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.FileInfo;
import com.evnorex.common.node.Node2;
import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.archive.imagecache.ExtensionImageLoader;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/*
 * Looks up, loads and caches icon images for files and types.
 */
public final class IconCache {

	static final Logger log = LoggerFactory.getLogger(IconCache.class);

	public static final String DEFAULT_TEXT = StringDecryptor.decrypt("");
	/**
	 * These texts are public and not final, so other code may reassign them; chooseIconPath reads
	 * fileNoun, singleFileNoun, multiFileNoun and countSuffix each time it builds a suffix.
	 */
	public static String fileNoun = StringDecryptor.decrypt("");
	public static String singleFileNoun = StringDecryptor.decrypt("");
	public static String multiFileNoun = StringDecryptor.decrypt("");
	public static String countSuffix = StringDecryptor.decrypt("");
	private static String faviconDir = StringDecryptor.decrypt("");
	private static String iconDir = StringDecryptor.decrypt("");
	public static String unknownIconLabel = StringDecryptor.decrypt("");
	public static String emptyIconName = StringDecryptor.decrypt("");
	/**
	 * Counts platform icon loads in loadCachedImage and loadIconFile, including loads that fail;
	 * it only feeds log lines.
	 */
	private static int loadCount = 0;
	/**
	 * Holds two kinds of keys: File objects (loadCachedImage) and type strings (loadIconFile).
	 * Only non-null images are stored, and no shown method removes entries, so it grows with each
	 * distinct file and type.
	 */
	private static Hashtable imageCache = new Hashtable();
	/**
	 * Read once when the class is initialised, so every path built from it uses the data directory
	 * as it was at that moment.
	 */
	private static String iconRoot = Launcher.getAppDataDir();
	/**
	 * Built at class load from iconRoot; loadIconFile hands it to Toolkit.createImage for the
	 * default type.
	 */
	public static final String defaultIconPath = iconRoot + StringDecryptor.decrypt("");
	public static final String defaultKey = StringDecryptor.decrypt("");
	/**
	 * Flat pair table: each even index holds a type and the next index its icon name.
	 * lookupIconPath steps by 2 and reads i + 1, so the length must stay even or the last key
	 * would read past the end.
	 */
	public static final String[] iconMap = {
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""),
	};

	/**
	 * Same pair layout as iconMap, five pairs. lookupIconPath checks it first, so a key here wins
	 * over iconMap, and its names resolve under iconDir instead of faviconDir.
	 */
	static String[] nameIconMap = {
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
	};

	/**
	 * Types that resolveIcon returns unchanged, but only when the caller passes requiresLocal.
	 */
	private static String[] skipList = {
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 
		StringDecryptor.decrypt(""), 
	};

	/**
	 * Types that resolveIcon returns unchanged on the alternate platform while the launcher is
	 * unchecked and the connection is not disabled.
	 */
	private static String[] localOnlyList = {
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 
		StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 
		StringDecryptor.decrypt(""), 
	};

	/**
	 * Used only to load fallbackImage in loadIconFile.
	 */
	private static ExtensionImageLoader imageLoader 
			= new ExtensionImageLoader();

	/**
	 * Loaded lazily the first time a direct read fails for a path containing SKIP_TOKEN off the
	 * alternate platform, then returned on every later such failure.
	 */
	private static Image fallbackImage = null;

	/**
	 * Returns null for null text or when the marker is absent; otherwise it may return an empty
	 * table. For duplicate keys the later pair wins, since Hashtable.put replaces the earlier
	 * value.
	 */
	public static Hashtable parseKeyValues(String text) {
		if (text == null) {
			return null;
		}
		if (text.indexOf(StringDecryptor.decrypt("")) == -1) {
			return null;
		}
		// The + 1 skips one character at the marker's position; everything after the first marker
		// is split into chunks.
		String[] chunks = text.substring(text.indexOf(StringDecryptor.decrypt("")) + 1)
				.split(StringDecryptor.decrypt(""));
		Hashtable map = new Hashtable();
		for (int i = 0; i < chunks.length; i++) {
			String[] pair = chunks[i].split(StringDecryptor.decrypt(""));
			// Only a chunk that splits into exactly two parts becomes an entry; the rest are
			// logged with the whole text, and parsing goes on.
			if (pair.length == 2) {
				map.put(pair[0], pair[1]);
			} else {
				log.error(StringDecryptor.decrypt("") + text);
			}
		}
		return map;
	}

	/**
	 * Resolve the given, possibly relative icon path to a real path to an
	 * actual file.
	 */
	public static String resolveIcon(String path, boolean requiresLocal) {
		// No path, no icon: null or empty input returns null before any table or setting is
		// consulted.
		if ((path == null) || (path.length() == 0)) {
			return null;
		}

		String type = PathUtils.getExtension(path);
		if ((type == null) || (type.length() == 0)) {
			// A path without an extension is resolved through a fixed type, whatever requiresLocal
			// or the platform is.
			type = StringDecryptor.decrypt("");
			return lookupIconPath(type);
		}

		// types on the skip list are returned unchanged
		//
		if (requiresLocal) {
			// The skip list is checked only for callers that need a local path; otherwise such
			// types fall through to the checks below.
			for (int i = 0; i < skipList.length; i++) {
				if (skipList[i].equals(type)) {
					return path;
				}
			}
		}

		// On this branch lookupIconPath is never reached: the result is either the path unchanged
		// or whatever readSetting returns for the extension, which may be null.
		if (FileDialogs.isAlternatePlatform() && !Launcher.checked && !ConnectionState.isDisabled()) {
			// types on the local-only list are returned unchanged
			//
			for (int i = 0; i < localOnlyList.length; i++) {
				if (localOnlyList[i].equals(type)) {
					return path;
				}
			}

			// Check the personal settings
			//
			return FileDialogs.readSetting(PathUtils.getExtension(path));
		}

		// Every other case ends in the table lookup, whose final fallback keys decide the result
		// when the type is unknown.
		return lookupIconPath(type);
	}

	/**
	 * Load the given image from the cache or from the platform and cache
	 * it for next time.
	 *
	 * @param size -1 or the image size in pixels.
	 */
	private static Image loadCachedImage(File f, int size) {
		// The File-keyed cache entries are therefore only created and read on the alternate
		// platform; elsewhere this always returns null.
		if (!FileDialogs.isAlternatePlatform()) {
			return null;
		}
		// File equality compares paths, so two File objects for the same path share one entry.
		Image image = (Image) imageCache.get(f);
		if (image != null) {
			return image;
		}
		// A missing file returns null without being counted or cached.
		if (!f.exists()) {
			return null;
		} else {
			// Incremented before the attempt, so failures are counted too.
			loadCount++;
			log.info(StringDecryptor.decrypt("") + f + StringDecryptor.decrypt("") 
					+ loadCount);
		}
		try {
			// A thrown exception is logged and leaves image null. Null is never cached, so a file
			// that fails is retried on every call.
			image = com.evnorex.personal.shell.input.SystemIntegration.getFileIcon(f, size);
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt("") + e.getMessage() + StringDecryptor.decrypt("") + f 
					+ StringDecryptor.decrypt("") + loadCount);
		}
		if (image != null) {
			imageCache.put(f, image);
		}
		return image;
	}

	/**
	 * Log the number of images currently in the memory cache.
	 */
	public static void logCacheSize() {
		// The count mixes File-keyed and type-keyed entries, since both live in the same table.
		log.info(StringDecryptor.decrypt("") + imageCache.size());
	}

	/**
	 * Return the part of the name before the first delimiter, or the whole
	 * name when it has none.
	 */
	public static String stripFragment(String name) {
		// Null in, null out.
		if (name == null) {
			return null;
		}
		if (name.indexOf(StringDecryptor.decrypt("")) == -1) {
			return name;
		}
		// Cuts at the first occurrence: with the delimiter at index 4, the first four characters
		// are returned.
		return name.substring(0, name.indexOf(StringDecryptor.decrypt("")));
	}

	/**
	 * Pick the largest image of the given list.
	 */
	public static Image pickLargestImage(List imageList, String path) {
		// The start value -2 lets any image of known size win. An image whose width and height are
		// both still unknown (-1 each, sum -2) never beats it, so an empty list or a list of only
		// such images gives null.
		int best = -2;
		Image result = null;
		for (int i = 0; i < imageList.size(); i++) {
			Image image = (Image) imageList.get(i);
			int size = image.getWidth(null) + image.getHeight(null);
			// Strict comparison keeps the first of equally sized images. Example: 16x16 (sum 32)
			// then 32x32 (sum 64) picks the second.
			if (best < size) {
				best = size;
				result = image;
			}
		}

		return result;
	}

	/**
	 * Load the related image file.
	 * 
	 * @param iconFile containing the path to the image, which may optionally
	 * have a numeric size suffix that must be stripped
	 */
	public static Image loadIconFile(File iconFile) {
		String path = iconFile.getAbsolutePath();
		int size = -1;
		// the part after the delimiter is read as the icon size
		if (!iconFile.exists() && (path.indexOf(StringDecryptor.decrypt("")) != -1)) {
			String sz = path.substring(path.indexOf(StringDecryptor.decrypt("")) + 1);
			try {
				size = Integer.parseInt(sz);
				path = path.substring(0, path.indexOf(StringDecryptor.decrypt("")));
				iconFile = new File(path);
			} catch (NumberFormatException nfe) {
				size = -1;
			}

		}
		String type = null;
		// A directory gets a fixed type; any other file is typed by the extension of its name
		// alone.
		if (iconFile.isDirectory()) {
			type = StringDecryptor.decrypt("");
		} else {
			type = PathUtils.getExtension(iconFile.getName());
		}

		// These five types go straight to the platform loader, which returns null off the
		// alternate platform.
		if (type.equals(StringDecryptor.decrypt("")) 
				|| type.equals(StringDecryptor.decrypt("")) ||
			type.equals(StringDecryptor.decrypt("")) 
				|| type.equals(StringDecryptor.decrypt("")) ||
			type.equals(StringDecryptor.decrypt(""))) {
			return loadCachedImage(iconFile, size);
		}
		Image icon = null;

		// Only this type, compared in lower case, is read directly from the file; the image is
		// returned below but is not put in imageCache.
		if (type.toLowerCase().equals(StringDecryptor.decrypt(""))) {
			try {
				if (!iconFile.exists()) {
					return null;
				}
				icon = com.evnorex.common.util.ImageCache.readImage(iconFile, size);
			} catch (Exception e) {
				// On a failed read of a path containing SKIP_TOKEN, the alternate platform retries
				// with a fixed file; elsewhere the lazily loaded fallback image is used. Other
				// failures fall back to the platform loader on the alternate platform, or are
				// logged and return null.
				if (iconFile.getAbsolutePath().indexOf(
						com.evnorex.personal.filecache.FileVisibilityFilter.SKIP_TOKEN) != -1) {
					if (FileDialogs.isAlternatePlatform()) {
						return loadIconFile(new File(StringDecryptor.decrypt("")));
					}
					if (fallbackImage != null) {
						return fallbackImage;
					}

					log.info(StringDecryptor.decrypt(""));
					String edge = lookupIconPath(StringDecryptor.decrypt(""));
					fallbackImage = imageLoader.loadImage(edge, null, false, false);
					log.info(StringDecryptor.decrypt("") + fallbackImage);
					return fallbackImage;
				}
				if (FileDialogs.isAlternatePlatform()) {
					return loadCachedImage(iconFile, size);
				}

				log.error(StringDecryptor.decrypt("") + iconFile + StringDecryptor.decrypt(""), e);
				return null;
			}
		} else {
			// All remaining types share one cached image per type string, so every file of that
			// type gets the same icon.
			icon = (Image) imageCache.get(type);
		}

		if (icon != null) {
			log.debug(StringDecryptor.decrypt("") + type);
			return icon;
		}

		// The default type is created from defaultIconPath with Toolkit.createImage and cached
		// whether or not that file exists.
		if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			icon = Toolkit.getDefaultToolkit().createImage(defaultIconPath);
			imageCache.put(type, icon);
			return icon;
		}

		// Check the personal settings
		//
		String filled = FileDialogs.readSetting(type);
		if (filled != null) {
			iconFile = new File(filled);
			log.debug(StringDecryptor.decrypt("") + type + StringDecryptor.decrypt("") + filled);
		}

		// The size suffix is parsed again on the possibly redirected file; size is reset first, so
		// a size parsed from the original name is dropped.
		path = iconFile.getAbsolutePath();
		size = -1;
		if (!iconFile.exists() && (path.indexOf(StringDecryptor.decrypt("")) != -1)) {
			String sz = path.substring(path.indexOf(StringDecryptor.decrypt("")) + 1);
			try {
				size = Integer.parseInt(sz);
				path = path.substring(0, path.indexOf(StringDecryptor.decrypt("")));
				iconFile = new File(path);
			} catch (NumberFormatException nfe) {
				size = -1;
			}
		}

		// A missing file or a non-alternate platform returns null and caches nothing.
		if (!iconFile.exists()) {
			return null;
		}
		if (!FileDialogs.isAlternatePlatform()) {
			return null;
		}

		loadCount++;
		try {
			icon = com.evnorex.personal.shell.input.SystemIntegration.getFileIcon(iconFile, size);
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt("") + e.getMessage() + StringDecryptor.decrypt("") 
					+ iconFile + StringDecryptor.decrypt("") + loadCount);
		}
		if (icon != null) {
			// The icon is cached under the type, so the next file of this type is served from the
			// table without touching disk. The log line below runs even when the icon is null.
			imageCache.put(type, icon);
		}
		log.info(StringDecryptor.decrypt("") + iconFile + StringDecryptor.decrypt("") 
				+ type + StringDecryptor.decrypt("") + loadCount);
		return icon;
	}

	/**
	 * Load the icons in a background thread.
	 */
	public static void startIconLoad(final MainFrame window) {
		// Each call starts a new thread and keeps no handle to it. The facade built here drives
		// the visit, while the callback builds its own facade for syncNode.
		Runnable download = new Runnable() {
			@Override
			public void run() {
				PersonalFacade downloader = new PersonalFacade(
					window);
				downloader.visitItems(new IconCacheCallback(window), true);
			}
		};
		Thread t = new Thread(download);
		t.start();
	}

	/**
	 * Look up the icon path for the given type or name, ignoring case.
	 */
	public static String lookupIconPath(String type) {
		// Only one leading character is removed, so the lookup is the same with or without a
		// single leading marker.
		if (type.startsWith(StringDecryptor.decrypt(""))) {
			type = type.substring(1);
		}
		String icon = null;
		// Keys are compared ignoring case; the first matching pair wins and its name is placed
		// between fixed pieces under iconRoot.
		for (int i = 0; i < nameIconMap.length; i += 2) {
			if (type.equalsIgnoreCase(nameIconMap[i])) {
				icon = iconRoot + StringDecryptor.decrypt("") + iconDir 
						+ StringDecryptor.decrypt("") + nameIconMap[i + 1] + 
					StringDecryptor.decrypt("");
				break;
			}
		}
		if (icon == null) {
			for (int i = 0; i < iconMap.length; i += 2) {
				if (type.equalsIgnoreCase(iconMap[i])) {
					icon = iconRoot + StringDecryptor.decrypt("") + faviconDir 
							+ StringDecryptor.decrypt("") + iconMap[i + 1] + 
						StringDecryptor.decrypt("");
					break;
				}
			}
		}
		// No match in either table retries with one of two fixed keys chosen by platform. Those
		// keys must be present in a table, or the recursion would not end.
		if (icon == null) {
			if (FileDialogs.isSwingPlatform()) {
				return lookupIconPath(StringDecryptor.decrypt(""));
			}
			return lookupIconPath(StringDecryptor.decrypt(""));
		}
		return icon;
	}

	/**
	 * Sets the cache-disabled flag.
	 */
	public static void disableCache() {
		cacheDisabled = true;
	}

	/**
	 * Try to find an abstract icon path for the given set of desired files and
	 * content types.
	 * 
	 * @return the best guess icon path
	 */
	public static String chooseIconPath(FileIndex index, Node2 node, File[] docs,
		String[] types) {
		String icon;
		// with files only, the files choose the icon;
		// with types only, the types choose it
		if (((types == null) || (types.length == 0))
			&& ((docs != null) && (docs.length != 0))) {

			String type = StringDecryptor.decrypt("");
			String candidate = null;
			boolean mixedTypes = false;
			int possibleFavicons = 0;
			int relative = 0;
			for (int i = 0; i < docs.length; i++) {
				// Counts files outside the index root; this only affects the suffix text.
				if (!index.isUnderRoot(docs[i].getAbsolutePath())) {
					relative++;
				}
				String fileType = PathUtils
					.getExtension(docs[i].getName());
				// Compares each extension with the previous one only. Example: extensions a, b, a
				// set mixedTypes at the second file.
				if ((i > 0) && !fileType.equals(type)) {
					mixedTypes = true;
				}
				type = fileType;
				// Four kinds of type count as possible favicons; a file becomes the candidate only
				// below 1 * 1024 * 1024 = 1,048,576 bytes, and a later match replaces an earlier
				// one.
				if ((type.equals(StringDecryptor.decrypt("")))
					|| (type.equals(StringDecryptor.decrypt("")))
					|| (type.endsWith(StringDecryptor.decrypt("")))
					|| (type.equals(StringDecryptor.decrypt("")))) {
					possibleFavicons++;
					long maxSize = 1 * 1024;
					if (docs[i].length() < (maxSize * 1024)) {
						candidate = docs[i].getAbsolutePath();
					}
				}
			}
			String suffix = StringDecryptor.decrypt("");
			// When some files are outside the root, the suffix uses singleFileNoun if all of them
			// are and multiFileNoun if only some are.
			if (relative != 0) {
				if (relative == docs.length) {
					suffix += StringDecryptor.decrypt("") 
						+ fileNoun + StringDecryptor.decrypt("") 
						+ singleFileNoun;
				} else {
					suffix += StringDecryptor.decrypt("") 
						+ fileNoun + StringDecryptor.decrypt("") 
						+ multiFileNoun;
				}
			}
			// Exactly one possible favicon that is small enough wins even among mixed types.
			// Example: [a (500 KB, favicon type), b] gives a's path plus the suffix. A single
			// favicon that is too large falls through to the branches below.
			if ((possibleFavicons == 1) && (candidate != null)) {
				icon = candidate + suffix;
			} else if ((docs.length > 1) && (mixedTypes)) {
				icon = StringDecryptor.decrypt("") + suffix;
			} else {
				icon = docs[0].getAbsolutePath() + suffix;

				File file = new File(docs[0].getAbsolutePath());
				// When the first file has a subdirectory, its config file is preferred; without
				// one a fixed text is used instead of its path.
				if (FileDialogs.hasSubdirectory(file)) {
					File config = FileDialogs.findConfigFile(file);
					if (config != null) {
						icon = config.getAbsolutePath() + suffix;
					} else {
						icon = StringDecryptor.decrypt("") + suffix;
					}
				}
			}
		} else if ((types != null) && (types.length > 0)
			&& ((docs == null) || (docs.length == 0))) {
			// no document, look for icon matching types instead
			boolean application = false;
			boolean folder = false;
			boolean imageFile = false;
			boolean cachedFile = false;
			boolean cdromDevice = false;
			boolean different = false;
			int matched = 0;
			// Null types are skipped; every other type adds one to matched whatever its kind.
			for (int i = 0; i < types.length; i++) {
				if (types[i] != null) {
					if (types[i]
						.toLowerCase()
						.startsWith(StringDecryptor.decrypt(""))) {
						application = true;
						matched++;
					} else if (types[i].toLowerCase().startsWith(
						StringDecryptor.decrypt(""))) {
						folder = true;
						matched++;
					} else if (types[i].toLowerCase().startsWith(
						StringDecryptor.decrypt(""))) {
						cachedFile = true;
						matched++;
					} else if (types[i].toLowerCase().startsWith(
						StringDecryptor.decrypt(""))) {
						cdromDevice = true;
						matched++;
					} else if (types[i].toLowerCase().startsWith(
						StringDecryptor.decrypt(""))) {
						imageFile = true;
						matched++;
					} else {
						different = true;
						matched++;
					}
				}
			}
			// More than one non-null type always gives a fixed text, even when all are of one
			// kind, so the flags below decide only when exactly one type counted. They are tested
			// in order: application, folder, cached file, device, image.
			if (matched > 1) {
				icon = StringDecryptor.decrypt("");
			} else if (application) {
				// The platform key path is used only on the alternate platform with the launcher
				// unchecked; otherwise, or when the key is absent, a fixed text is used. The
				// cached-file and device branches below follow the same pattern.
				if (FileDialogs.isAlternatePlatform() && !Launcher.checked) {
					if (com.evnorex.personal.shell.input.SystemIntegration.hasBaseKey()) {
						icon = com.evnorex.personal.shell.input.SystemIntegration.getBaseKeyPath();
					} else {
						String svr = StringDecryptor.decrypt("");
						icon = svr;
					}
				} else {
					icon = StringDecryptor.decrypt("");
				}
			} else if (folder) {
				// no document, look for folder icon
				icon = StringDecryptor.decrypt("");
			} else if (cachedFile) {
				if (FileDialogs.isAlternatePlatform() && !Launcher.checked) {
					if (com.evnorex.personal.shell.input.SystemIntegration.hasLocalKeyValue()) {
						icon = com.evnorex.personal.shell.input.SystemIntegration.getLocalKeyValue();
					} else {
						String svr = StringDecryptor.decrypt("");
						icon = svr;
					}
				} else {
					icon = StringDecryptor.decrypt("");
				}
			} else if (cdromDevice) {
				if (FileDialogs.isAlternatePlatform() && !Launcher.checked) {
					if (com.evnorex.personal.shell.input.SystemIntegration.hasPathKey()) {
						icon = com.evnorex.personal.shell.input.SystemIntegration.getPathValue();
					} else {
						String svr = StringDecryptor.decrypt("");
						icon = svr;
					}
				} else {
					icon = StringDecryptor.decrypt("");
				}
			} else if (imageFile) {
				icon = StringDecryptor.decrypt("");
			} else {
				String base = null;
				// The image cache is asked only when the array has exactly one element; with
				// several elements of which only one is non-null, base stays null and the data
				// directory is used, then a fixed text.
				if (types.length == 1) {
					if (ConnectionState.isDisabled()) {
						base = com.evnorex.common.util.ImageCache.getInstance()
							.getCacheFileName(types[0]);
					} else {
						base = com.evnorex.common.util.ImageCache.getInstance()
							.getKeyName(types[0]);
					}
				}
				if (base == null) {
					base = FileDialogs.getDataDir();
					if (base == null) {
						base = StringDecryptor.decrypt("");
					}
				}
				icon = base;
			}
		} else if ((docs != null) && (docs.length != 0)) {
			// Files and types together give a fixed text; with neither, the text depends on the
			// connection state.
			icon = StringDecryptor.decrypt("");
		} else if (ConnectionState.isConnected()) {
			icon = StringDecryptor.decrypt("");
		} else {
			icon = StringDecryptor.decrypt("");
		}
		// Counts array lengths, so null entries in types are included in the total.
		int total = 0;
		if (docs != null) {
			total += docs.length;
		}
		if (types != null) {
			total += types.length;
		}
		if (total != 0) {
			// append the number of files and types
			//
			if (icon.indexOf(StringDecryptor.decrypt("")) == -1) {
				icon += StringDecryptor.decrypt("");
			} else {
				icon += StringDecryptor.decrypt("");
			}
			icon += countSuffix + StringDecryptor.decrypt("") + total;
		}
		return icon;
	}

	private static boolean cacheDisabled = false;

	/**
	 * Visit callback used by startIconLoad; it shows progress in the window and syncs each visited
	 * node.
	 */
	private static final class IconCacheCallback implements SyncCallback {

		PersonalFacade downloader;
		MainFrame window;

		/**
		 * Called for each node; shows the progress and loads the node.
		 */
		@Override
		public boolean onRecord(Node2 n, int cur, int total, ResultSet rs) {
			EncodedStrings strings = EncodedStrings.getInstance();
			// Two placeholders in the resource text are replaced with cur and total, in that
			// order.
			String update = strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			update = strings.replace(update, StringDecryptor.decrypt(""),
				Integer.toString(cur));
			update = strings.replace(update, StringDecryptor.decrypt(""),
				Integer.toString(total));
			window.openLink(update, false);
			downloader.syncNode(n);
			// Always returns true, after showing the progress and syncing the node.
			return true;
		}

		@Override
		public void onFinished(boolean error) {
			// Clears the status through the main window rather than the stored one, whether or not
			// an error occurred.
			Launcher.getMainWindow().openLink((String)null, false);
		}

		IconCacheCallback(MainFrame w) {
			window = w;
			// Each callback owns its own facade, separate from the one that drives the visit.
			downloader = new PersonalFacade(
				w);
		}

	}

	/**
	 * Callback that collects, per node, the entries of type 3 whose cached
	 * file is missing or empty.
	 */
	private static final class FaviconSearchCallback implements SyncCallback {

		/**
		 * Built in the constructor from the window's common model; used both to load each node's
		 * entries and to resolve its path.
		 */
		FileIndex model;
		MainFrame window;
		/**
		 * Filled by onRecord only with nodes that have at least one entry needing an icon.
		 */
		Map<ID, List<FileInfo>> matches;
		@Override
		public boolean onRecord(Node2 n, int cur, int total, ResultSet rs) {
			EncodedStrings strings = EncodedStrings.getInstance();
			String update = strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			update = strings.replace(update, StringDecryptor.decrypt(""),
				Integer.toString(cur));
			update = strings.replace(update, StringDecryptor.decrypt(""),
				Integer.toString(total));
			window.openLink(update, false);
			List favicons = model
				.loadEntries(n);
			List missing = new ArrayList();
			for (Iterator i = favicons.iterator(); i.hasNext();) {
				FileInfo entry = (FileInfo) i.next();
				// Only entries reporting exactly three children are examined.
				if (entry.getChildCount() != 3) {
					continue;
				}
				String name = entry.getName();
				String path = model.resolvePath(n);
				// An entry needs an icon when no cached file is found, or when the found file is
				// missing or has zero length.
				String local = CacheFileUtils.findCachedFile(path, name);
				boolean needsIcon = false;
				if (local == null) {
					needsIcon = true;
				} else {
					File icon = new File(local);
					if (!icon.exists() || (icon.length() == 0)) {
						needsIcon = true;
					}
				}
				if (needsIcon) {
					missing.add(entry);
				}
			}
			// Nodes with nothing missing are left out, so an empty map means every checked entry
			// has a non-empty cached file.
			if (missing.size() > 0) {
				((Map) matches).put(n, missing);
			}
			return true;
		}

		@Override
		public void onFinished(boolean error) {
			// Clears the status the same way as the other callback.
			Launcher.getMainWindow().openLink((String)null, false);
		}

		FaviconSearchCallback(MainFrame w) {
			super();
			window = w;
			model = new FileIndex(w
				.getCommonModel());
			// Starts empty for each callback, so results are not shared between searches.
			matches = new HashMap<ID, List<FileInfo>>();
		}

	}

}

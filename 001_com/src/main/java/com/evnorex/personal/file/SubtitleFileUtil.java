/*
 * Static helpers that keep a node's storage folder of files marked with
 * FileVisibilityFilter.SKIP_TOKEN in step with the node's records. scanDatabase visits nodes
 * through the store and collects those for which renameDownloaded renamed or deleted something.
 * downloadIfMissing queues a SubtitleFetcher lookup when no cached file resolves for the URL, then
 * hands cleanup to removeStaleFiles. extractTitle produces the comparison key used throughout.
 * Other members read a file's first lines to test whether they name a URL on a fixed set of hosts,
 * or pick the single marked file in a folder.
 */
package com.evnorex.personal.file;

import org.apache.commons.lang.StringUtils;
import com.evnorex.common.cache.ImageCache;
import com.evnorex.common.cache.S3Store;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.model.FileEntry;
import com.evnorex.common.model.FileLocator;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.personal.backup.ResultHandler;
import com.evnorex.personal.filecache.FileVisibilityFilter;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class SubtitleFileUtil {

	static final Logger LOG = LoggerFactory.getLogger(SubtitleFileUtil.class);

	public static void scanDatabase(final ItemStore store, final Collection<Node2> consumer) {
		// onRow always returns true, and completion needs no action.
		ResultHandler handler = new ResultHandler() {

			@Override
			public boolean onRow(Node2 node, int rowNum, int totalRows, ResultSet rs) {
				if (renameDownloaded(store, node)) {
					consumer.add(node);
				}
				return true;
			}

			@Override
			public void onComplete(boolean completed) {
				// nothing to do
			}
		};
		store.forEachNode(handler, true, StringDecryptor.decryptXorString(""), false);
	}
	
	/**
	 * Applies one replacement, drops everything up to three characters past the first marker,
	 * drops one leading character, then cuts at another marker. With removePostfix true the result
	 * stops there. Otherwise the name is split and the second-to-last part is returned: parts [a,
	 * b, c] give "b", and a single part gives the whole name.
	 */
	public static String extractTitle(String name, boolean removePostfix) {
		name = StringUtils.replace(name, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		
		int x;
		
		if ((x = name.indexOf(StringDecryptor.decryptXorString(""))) != -1) {
			name = name.substring(x + 3);
		}

		if (name.startsWith(StringDecryptor.decryptXorString(""))) {
			name = name.substring(1);
		}

		if ((x = name.indexOf(StringDecryptor.decryptXorString(""))) != -1) {
			name = name.substring(0, x);
		}
		
		if (removePostfix) return name;

		String[] parts = name.split(StringDecryptor.decryptXorString(""));

		if (parts.length > 1) {
			return parts[parts.length - 2];
		}

		return name;
	}

	public static void downloadIfMissing(ItemStore store, Node2 n, String fileName, String url) {
		FileLocator fl = new FileLocator(store.getConnections());
		
		// Null arguments are replaced by fixed strings, so the code below never sees null.
		if (url == null) url = StringDecryptor.decryptXorString("");
		
		if (fileName == null) {
			fileName = StringDecryptor.decryptXorString("");
		}
		
		String dir = fl.getStoragePath(n);
		File file = null;
		File subTitle = null;
		if (!StringUtils.isEmpty(dir)) {
			file = new File(fl.getStoragePath(n));
		}
		
		String subPath = null;
		
		if (url != StringDecryptor.decryptXorString("")) {
			// The URL is turned into a domain, the domain into a cache key, and the key into a
			// local path that may not exist.
			String domain = ImageCache.getInstance().getDomain(url);
			String hash = ImageCache.getInstance().getKey(domain);			
			subPath = ImageCache.getInstance().resolve(hash, false);
		}

		if (subPath != null) {			
			subTitle = new File(subPath);
		}

		// A lookup is queued when no cached file exists; names are not updated, and info is
		// updated unless disabled.
		if (subTitle == null || !subTitle.isFile()) {
			SubtitleFetcher.enqueue(store, n, url, false, !LicenseState.isDisabled());
		}

		// When the store is initialized, cleanup runs directly. Otherwise it runs only if
		// findFileByName finds a local marked file for fileName.
		if (ItemStore.isInitialized()) {
			removeStaleFiles(store, n, fileName);
		} else {
			File subtitleFile = null;

			if (file != null) { 
				subPath = findFileByName(file.getAbsolutePath(), fileName);
			}
		
			if (subPath != null) {
				subtitleFile = new File(subPath);
			}

			if (subtitleFile != null && subtitleFile.isFile()) {
				removeStaleFiles(store, n, fileName);
			}
		}
	}
	
	/**
	 * Reads at most 64K characters in a single read call. A missing file gives a fixed string. An
	 * empty file makes read return -1, so the String constructor throws and the catch returns
	 * null. The text after the start marker, offset by 4, is cut at the first of two end markers,
	 * or kept whole when neither appears.
	 */
	public static String readHeaderValue(String path) {
		File file = new File(path);

		if (!file.exists()) return StringDecryptor.decryptXorString("");

		try {
			FileReader reader = new FileReader(file);
			char[] buff = new char[64 * 1024];
			int read = reader.read(buff, 0, buff.length);

			reader.close();

			String content = new String(buff, 0, read);
			content = content.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
			content = content.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
			
			int cut = content.indexOf(StringDecryptor.decryptXorString(""));

			if (cut == -1) return null;
			
			content = content.substring(cut + 4);
			
			int report = content.indexOf(StringDecryptor.decryptXorString(""));
			
			if (report == -1) report = content.indexOf(StringDecryptor.decryptXorString(""));
			
			if (report == -1) return content;

			content = content.substring(0, report);

			return content;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Rebuilds the path from its split parts up to the first part containing a marker, keeping
	 * only the text before it. For parts [p0, p1, p2, p3] with the marker at index k of p2, the
	 * result is p0 + sep + p1 + sep + p2[0..k), and p3 is dropped.
	 */
	public static String firstSegment(String path) {
		String[] parts = path.split(StringDecryptor.decryptXorString(""));
		String result = parts[0];
		boolean found = false;
		for (int y = 1; y < parts.length && !found; y++) {
			int semi;
			if ((semi = parts[y].indexOf(StringDecryptor.decryptXorString(""))) == -1) {
				result += StringDecryptor.decryptXorString("") + parts[y];
				continue;
			}
			found = true;
			result += StringDecryptor.decryptXorString("") + parts[y].substring(0, semi);
		}
		
		return result;
	}
	
	public static String findSingleSubtitle(String path) {
		if (path == null) return null;

		File file = new File(path);

		return pickSubtitle(file);
	}
	
	/**
	 * If any entry FileLocator lists for the node has the same lowercased key as fileName, the
	 * file is still referenced and nothing is removed. Otherwise the local marked file is deleted;
	 * findFileByName yields one only when the store is not initialized. When it is initialized,
	 * the matching remote folder is deleted instead.
	 */
	private static void removeStaleFiles(ItemStore store, Node2 n, String fileName) {
		FileLocator fl = new FileLocator(store.getConnections());

		Vector vContent = new Vector(10);
		String[] folderContents = fl.getPathsOnly(n, vContent);

		String fileKey = extractTitle(fileName, true).toLowerCase();
		String dir = fl.getStoragePath(n);
		
		for (int i = 0; i < folderContents.length; i++) {
			String key = extractTitle(folderContents[i], true).toLowerCase();

			if (fileKey.equals(key))
				return;
		}

		String toRemove;
		
		if ((toRemove = findFileByName(dir, fileName)) != null) {
			File removeFile = new File(toRemove);
			if (removeFile.isFile()) {
				removeFile.delete();
			}
		}

		if (ItemStore.isInitialized()) {
			String path = dir.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""))
					+ StringDecryptor.decryptXorString("") + fileKey + FileVisibilityFilter.SKIP_TOKEN;
			path = S3Store.toRelativePath(path);
						
			S3Store.deleteFolder(path);
		}
	}

	/**
	 * Returns false without writing when the path already exists. Otherwise it writes a header and
	 * then the name between two fixed strings. Any exception gives false.
	 */
	public static boolean createFileIfAbsent(String path, String name) {
		File file = new File(path);

		if (file.exists()) return false;

		try {
			FileWriter writer = new FileWriter(file);
	
			String header = StringDecryptor.decryptXorString("");

			writer.write(header);	

			String title;

			title = StringDecryptor.decryptXorString("") + name + StringDecryptor.decryptXorString("");
			writer.write(title);

			writer.close();
	
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns false when disabled or when the storage folder is missing. Titles come from records
	 * of type 3. A marked file that starts with a full title plus the token is kept. One that
	 * starts with a single part of a title is renamed to the full title. Empty or unmatched files
	 * are deleted. The result tells whether anything was renamed or deleted.
	 */
	public static boolean renameDownloaded(ItemStore store, Node2 n) {
		if (LicenseState.isDisabled())
			return false;

		FileLocator fl = store.getFileLocator();
		File dir = new File(fl.getStoragePath(n));

		if (!dir.exists())
			return false;

		boolean changed = false;

		File[] files = dir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File f) {
				if (f.getName().indexOf(FileVisibilityFilter.SKIP_TOKEN) == -1) {
					return false;
				}
				return true;
			}
		});

		if (files == null)
			return false;

		List entries = fl.getRecordsFor(n, true);
		ArrayList<String> titles = new ArrayList<String>();

		for (Iterator it = entries.iterator(); it.hasNext();) {
			FileEntry entry = (FileEntry) it.next();

			if (entry.getType() == 3) {
				titles.add(extractTitle(entry.getPath(), true));
			}
		}

		for (File file : files) {
			boolean matched = false;

			// Zero-length files skip matching entirely, so they are deleted below.
			if (file.length() > 0L) {
				for (String title : titles) {
					if (file.getName().startsWith(title + FileVisibilityFilter.SKIP_TOKEN)) {
						matched = true;
						// continue only moves on to the next title; a later title's part can still
						// rename this file.
						continue;
					}

					// a file named after a single part of the title gets the full title
					for (String part : title.split(StringDecryptor.decryptXorString(""))) {
						String prefix = part + FileVisibilityFilter.SKIP_TOKEN;

						if (file.getName().startsWith(prefix)) {
							matched = true;

							String newName = title + FileVisibilityFilter.SKIP_TOKEN
									+ file.getName().substring(prefix.length());
							File target = new File(dir, newName);

							// When the full-title name is already taken, the short-named copy is
							// deleted rather than overwriting it.
							if (target.exists()) {
								LOG.info(StringDecryptor.decryptXorString("") + file);
								file.delete();
								changed = true;
							} else {
								LOG.info(StringDecryptor.decryptXorString("") + file);
								file.renameTo(target);
								changed = true;
							}
						}
					}
				}
			}

			if (!matched) {
				LOG.info(StringDecryptor.decryptXorString("") + file);
				file.delete();
				changed = true;
			}
		}

		return changed;
	}
	
	/**
	 * Returns null when the store is initialized, dir is null, fileName is blank, or dir is not a
	 * directory. Otherwise it returns the first listed file whose name starts with the lowercased
	 * key and contains the token, in the order listFiles gives.
	 */
	public static String findFileByName(String dir, String fileName) {
		if (ItemStore.isInitialized()) return null;
		
		String word = extractTitle(fileName, true).toLowerCase();
		
		if (dir == null) return null;
		
		File file = new File(dir);
		

		if (fileName.trim().equals(StringDecryptor.decryptXorString("")) || !file.isDirectory()) return null;

		File[] files = file.listFiles();
		
		String nextLine;

		for (int i = 0; i < files.length; i++) {
			if ((nextLine = files[i].getName()).indexOf(word) == 0
					&& nextLine.indexOf(FileVisibilityFilter.SKIP_TOKEN) != -1) {
				return files[i].getAbsolutePath();
			}
		}
		return null;
	}

	/**
	 * The URL must first parse; its host must then equal one of four fixed strings exactly.
	 */
	public static final boolean isSupportedUrl(String url) {
		if (!isValidUrl(url)) return false;

		String host = PathUtil.getHost(url);

		if (host.equals(StringDecryptor.decryptXorString("")) 
			|| host.equals(StringDecryptor.decryptXorString(""))
			|| host.equals(StringDecryptor.decryptXorString(""))
			|| host.equals(StringDecryptor.decryptXorString(""))) return true;
		
		return false;
	}

	/**
	 * Examines the first three lines, decoded with the platform default charset. The first line
	 * whose lowercased form starts with a marker yields the text after the first occurrence of
	 * another marker. Returns null when no line qualifies or reading fails.
	 */
	public static final String readTitleLine(File file) {
		BufferedReader reader = null;
		FileInputStream input = null;
		DataInputStream cin = null;
		String result = null;

		try {
			input = new FileInputStream(file);
			cin = new DataInputStream(input);

			reader = new BufferedReader(new InputStreamReader(cin));
			String line;
			int count = 0;
			
			// only the first three lines are examined
			while ((line = reader.readLine()) != null) {
				line = line.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
				if (line.toLowerCase().startsWith(StringDecryptor.decryptXorString(""))) {
					result = line.substring(line.indexOf(StringDecryptor.decryptXorString("")) + 1);
					break;
				}
				// The counter advances only after a non-matching line, so the loop stops after the
				// third line.
				if (++count == 3)
					break;
			}
		} catch (Exception e) {
			LOG.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			try {
				if (reader != null)
					reader.close();
				if (cin != null)
					cin.close();
				if (input != null)
					input.close();
			} catch (Exception e) {
				LOG.error(StringDecryptor.decryptXorString(""), e);
			}
		}
		return result;
	}
	
	public static final boolean isSupportedFile(File f) {
		String line = readTitleLine(f);

		if (line == null)
			return false;

		return isSupportedUrl(line);
	}

	/**
	 * java.net.URL rejects unknown protocols and null with an exception, so both give false here.
	 */
	public static boolean isValidUrl(String str) {
		try {
			@SuppressWarnings("unused")
			URL url = new URL(str);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns the path of the only regular file whose name contains the token and lacks a second
	 * marker. A non-directory, where listFiles gives null, no match, or a second match all return
	 * null.
	 */
	private static String pickSubtitle(File dir) {
		File[] files = dir.listFiles();

		if (files == null)
			return null;
		
		// only interested if there is a single matching file in the folder...

		boolean found = false;

		String result = null;
		String name;

		for (int i = 0; i < files.length; i++) {
			if (!files[i].isFile())
				continue;

			if ((name = files[i].getName()).indexOf(FileVisibilityFilter.SKIP_TOKEN) == -1
					|| name.indexOf(StringDecryptor.decryptXorString("")) != -1)
				continue;

			if (found) {
				return null;
			}
			found = true;
			result = files[i].getAbsolutePath();
		}
		return result;
	}
}

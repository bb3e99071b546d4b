package com.evnorex.personal.file;

import org.apache.commons.lang.StringUtils;
import com.evnorex.cache3.PathUtils;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.FileInfo;
import com.evnorex.common.model.FileSyncManager;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.util.ImageCache;
import com.evnorex.common.util.S3Cache;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.SyncCallback;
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
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Utility methods for the file cache subsystem: extracting the cache name
 * from a node/file name, cleaning out stale cache entries,
 * syncing single nodes on demand, and so on.
 */
public final class CacheFileUtils
{
	final static Logger LOG = LoggerFactory.getLogger(CacheFileUtils.class);

	/**
	 * Extracts the cache-name portion of a node name (or local file name).
	 *
	 * <p>When {@code raw} is {@code false} and the name splits into more than
	 * one segment, the second-to-last segment is returned.
	 */
	public static String extractName(String searchString, boolean raw)
	{
		searchString = StringUtils.replace(searchString, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

		int i = searchString.indexOf(StringDecryptor.decrypt(""));
		if(i != -1)
			searchString = searchString.substring(i+3);

		if(searchString.startsWith(StringDecryptor.decrypt("")))
			searchString = searchString.substring(1);

		i = searchString.indexOf(StringDecryptor.decrypt(""));
		if(i != -1)
			searchString = searchString.substring(0,i);

		if(raw)
			return searchString;

		String[] fields = searchString.split(StringDecryptor.decrypt(""));
		if(fields.length > 1)
			return fields[fields.length-2];

		return searchString;
	}

	/**
	 * For every node, removes stale cached files and resolves the node's location again when something was changed.
	 */
	public static void forEachEntry(final ModelStore store, final FileSyncManager sync)
	{
		SyncCallback cb = new SyncCallback()
		{
			@Override
			public boolean onRecord(Node2 node, int column, int id, ResultSet rs)
			{
				if(removeStaleFiles(store, node))
					sync.resolveLocation(node);
				return true;
			}
			
			@Override
			public void onFinished(boolean cancelled){}
		};

		store.queryNodes(cb, true, StringDecryptor.decrypt(""), false);
	}

	/**
	 * Finds a cached file in the given folder whose name starts with the extracted name and contains the skip token.
	 */
	public static String findCachedFile(String parentDir, String name)
	{
		if(ModelStore.isRemoteMode())
			return null;

		String tag = extractName(name, true).toLowerCase();

		if(parentDir == null)
			return null;

		File dir = new File(parentDir);
		if(name.trim().equals(StringDecryptor.decrypt("")) || !dir.isDirectory())
			return null;

		File[] files = dir.listFiles();
		for(int i = 0; i < files.length; i++)
		{
			String fileName = files[i].getName();
			if(fileName.indexOf(tag) == 0 && fileName.indexOf(FileVisibilityFilter.SKIP_TOKEN) != -1) // any characters around the FileVisibilityFilter.SKIP_TOKEN are allowed
				return files[i].getAbsolutePath();
		}

		return null;
	}

	public static String joinNameSegments(String str)
	{
		String[] fields = str.split(StringDecryptor.decrypt(""));
		String newName = fields[0];

		boolean found = false;
		for(int i = 1; i < fields.length && !found; i++)
		{
			int c = fields[i].indexOf(StringDecryptor.decrypt(""));
			if(c == -1)
				newName = newName + StringDecryptor.decrypt("") + fields[i];
			else
			{
				found = true;
				newName = newName + StringDecryptor.decrypt("") + fields[i].substring(0, c);
			}
		}

		return newName;
	}

	/**
	 * Url handling.
	 */
	public static boolean isUrl(String str)
	{
		try { new URL(str); }
		catch (Exception e) { return false; }
		return true;
	}

	public static String readTagValue(String path)
	{
		File file = new File(path);
		if(!file.exists())
			return StringDecryptor.decrypt("");

		int bufSize = 64*1024;

		try
		{
			FileReader fr = new FileReader(file);
			char[] cbuf = new char[bufSize];
			int len = fr.read(cbuf, 0, bufSize); // try to read whole file in one read
			fr.close();

			String tag = new String(cbuf, 0, len).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			tag = tag.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			int index = tag.indexOf(StringDecryptor.decrypt(""));
			if(index == -1)
				return null;
			tag = tag.substring(index+4);
			index = tag.indexOf(StringDecryptor.decrypt(""));
			if(index == -1)
				index = tag.indexOf(StringDecryptor.decrypt(""));
			if(index == -1)
				return tag;
			tag = tag.substring(0, index);

			return tag;
		}
		catch (Exception e){}

		return null;
	}

	public static final boolean isValidUrl(String urlTag)
	{
		if(!isUrl(urlTag))
			return false;
		String ext = PathUtils.getExtension(urlTag);
		if(!((ext.equals(StringDecryptor.decrypt("")) || ext.equals(StringDecryptor.decrypt("")) || ext.equals(StringDecryptor.decrypt("")) || ext.equals(StringDecryptor.decrypt("")))))
			return false;
		return true;
	}

	/**
	 * Returns the path of the only matching file in the given folder, or null if there is none or more than one.
	 */
	private static String findOnlyMatch(File parent)
	{
		File[] files = parent.listFiles();
		if(files == null)
			return null;

		boolean found = false;
		String path = null;

		for(int i = 0; i < files.length; i++)
		{
			if(!files[i].isFile())
				continue;

			String name = files[i].getName();
			if(name.indexOf(FileVisibilityFilter.SKIP_TOKEN) == -1 || name.indexOf(StringDecryptor.decrypt("")) != -1)
				continue;

				if(found)  // already found one match
					return null;
				found = true;
				path = files[i].getAbsolutePath();
		}

		return path;
	}

	/**
	 * Writes a new file to the given path that contains a header line followed by the given url.
	 * Returns TRUE if success, FALSE otherwise (eg. file exists already or cannot be written)
	 */
	public static boolean writeIfAbsent(String path, String url)
	{
		File file = new File(path);
		if(file.exists())
			return false;

		try
		{
			FileWriter fw = new FileWriter(file);
			fw.write(StringDecryptor.decrypt(""));
			fw.write(StringDecryptor.decrypt("") + url + StringDecryptor.decrypt(""));
			fw.close();
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Deletes or renames cached files in the node's folder that no longer match any of its entries.
	 * Returns TRUE if any file was changed.
	 */
	public static boolean removeStaleFiles(ModelStore model, Node2 node)
	{
		if (ConnectionState.isDisabled())
			return false;
		FileIndex file = model.getFileIndex();
		File attachment = new File(file.resolvePath(node));
		if(!attachment.exists())
			return false;

		boolean found = false;
		File[] files = attachment.listFiles(new FileFilter()
		{
			@Override
			public boolean accept(File file)
			{
				if(file.getName().indexOf(FileVisibilityFilter.SKIP_TOKEN) == -1)
					return false;

				return true;
			}
		});
		if(files == null)
			return false;

		/**
		 * Collect the names of this node's entries of kind 3.
		 */
		List<FileInfo> list = file.getEntries(node, true);
		ArrayList<String> tags = new ArrayList<String>();
		for(FileInfo f : list)
		{
			if(f.getChildCount() != 3)
				continue;
			String tag = extractName(f.getName(), true);
			tags.add(tag);
		}

		/**
		 * Check each file in this directory against the collected names.
		 */
		for(File f : files)
		{
			boolean delete = true;

			if(f.length() > 0) // zero length files are always deleted
			{
				for(String tag : tags)
				{
					if(f.getName().startsWith(tag + FileVisibilityFilter.SKIP_TOKEN))	// if starts with this name followed by the FileVisibilityFilter.SKIP_TOKEN char, then this file is OK
					{
						delete = false;
						continue;
					}

					for(String txt : tag.split(StringDecryptor.decrypt("")))
					{
						String prefix = txt + FileVisibilityFilter.SKIP_TOKEN;
						if(f.getName().startsWith(prefix))
						{
							delete = false;

							String cleaned = tag + FileVisibilityFilter.SKIP_TOKEN + f.getName().substring(prefix.length()); // the correct name of the file.

							// the renamed name may already exist, so if so, delete rather than rename.
							File newFile = new File(attachment, cleaned);

							if(newFile.exists())
							{
								LOG.info(StringDecryptor.decrypt("") + f);
								f.delete();
								found = true;
							}
							else
							{
								LOG.info(StringDecryptor.decrypt("") + f);
								f.renameTo(newFile);
								found = true;
							}
						}
					}
				}
			}

			if(delete) // this file no longer appears on this node.
			{
				LOG.info(StringDecryptor.decrypt("") + f);
				f.delete();
				found = true;
			}
		}

		return found;
	}

	/**
	 * Readies the node's folder before its location is resolved: removes the cached files that match
	 * none of its entries (see removeStaleFiles).
	 */
	public static void prepareThought(ModelStore model, Node2 node)
	{
		removeStaleFiles(model, node);
	}

	/**
	 * After an entry of the node moved from the source path to the dest path, gives the entry's cached
	 * file in the node's folder the new name (or deletes it when a file of that name is there already).
	 */
	public static void moveCacheFiles(ModelStore model, Node2 node, String source, String dest)
	{
		if (ConnectionState.isDisabled() || source == null || dest == null)
			return;
		String cached = findCachedFile(model.getFileIndex().resolvePath(node), source);
		if (cached == null)
			return;
		File f = new File(cached);
		String oldTag = extractName(source, true).toLowerCase();
		String newTag = extractName(dest, true).toLowerCase();
		File newFile = new File(f.getParentFile(), newTag + f.getName().substring(oldTag.length()));
		if (newFile.equals(f))
			return;
		if (newFile.exists())
			f.delete();
		else
			f.renameTo(newFile);
	}

	/**
	 * Fetches the node's URL file again when it is not cached, then removes the
	 * cached file of an outdated name.
	 */
	public static void syncCacheEntry(ModelStore pModel, Node2 node, String bestName, String url)
	{
		FileIndex arts = new FileIndex(pModel.getDatabase());

		if(url == null)
			url = StringDecryptor.decrypt("");
		if(bestName == null)
			bestName = StringDecryptor.decrypt("");

		File folder = null;
	    String path = arts.resolvePath(node);
		if(!StringUtils.isEmpty(path))   // in case node not fetched
			folder = new File(arts.resolvePath(node));

		String cachedURLFilePath = null;
		File cacheFile = null;

		if (url != StringDecryptor.decrypt(""))
		{
			// just in case the cache file has changed to a different URL
			String serverPath = ImageCache.getInstance().toKey(url);
			String fileName = ImageCache.getInstance().getKeyName(serverPath);
			cachedURLFilePath = ImageCache.getInstance().lookup(fileName, false);
		}

		if (cachedURLFilePath != null)
			cacheFile = new File(cachedURLFilePath);

		if (cacheFile == null || cacheFile.isFile() == false)				// if the URL has not been cached, or has changed
            TitleFetcher.enqueue(pModel, node, url, false, !ConnectionState.isDisabled());	// refetch the file because it might be changed

	 	if(ModelStore.isRemoteMode())
		{
			removeOutdated(pModel, node, bestName);
		}
		else
		{
			File cacheEntry = null;
			if (folder != null)
			{
				cachedURLFilePath = findCachedFile(folder.getAbsolutePath(), bestName);
			}

			if (cachedURLFilePath != null)
				cacheEntry = new File(cachedURLFilePath);

			if(cacheEntry != null && cacheEntry.isFile())  // folder has been created already
				removeOutdated(pModel, node, bestName);
		}
	}

	public static final String readHeaderValue(File file)
	{
		String val = null;

		FileInputStream fis = null;
		DataInputStream in = null;
		BufferedReader br = null;
		try
		{
			fis = new FileInputStream(file);
			in = new DataInputStream(fis);
			br = new BufferedReader(new InputStreamReader(in));

			String strLine;

			int lineno = 0;

			strLine = br.readLine();

			while (strLine != null)
			{
				strLine = strLine.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				if (strLine.toLowerCase().startsWith(StringDecryptor.decrypt("")))
				{
					val = strLine.substring(strLine.indexOf(StringDecryptor.decrypt(""))+1);
					break;
				}
				if(++lineno == 3) // only the first three lines are checked.
					break;
				strLine = br.readLine();
			}
		}
		catch (Exception e)
		{
			LOG.error(StringDecryptor.decrypt(""), e);
		}
		finally
		{
			try
			{
				if (br != null)
					br.close();
				if (in != null)
					in.close();
				if (fis != null)
					fis.close();
			} catch (Exception e)
			{
				LOG.error(StringDecryptor.decrypt(""), e);
			}
		}
		return val;
	}

	/**
	 * Searches the given parent folder for a single, unique matching file.
	 */
	public static String findUniqueMatch(String parent)
	{
		if(parent == null)
			return null;
		return findOnlyMatch(new File(parent));
	}

	private static void removeOutdated(ModelStore pModel, Node2 node, String currentCacheName)
	{
		FileIndex arts = new FileIndex(pModel.getDatabase());
		Vector<String> artifactsNodes = new Vector<String>(10);
		String[] list = arts.listVisiblePaths(node, artifactsNodes);

		String tag = extractName(currentCacheName, true).toLowerCase();
		String parent = arts.resolvePath(node);

		for(int j = 0; j < list.length; j++)
		{
			String lookup = extractName(list[j], true).toLowerCase();
			if(tag.equals(lookup))
				return;   // file found that maps to current name, so bale out.
		}

		// file not found that matches name, so cache file must now be stale, and should be deleted.

		String fileUrl = findCachedFile(parent, currentCacheName);

		if(fileUrl != null)
		{
			File file = new File(fileUrl);
			if (file.isFile())
				file.delete();
		}

		if(ModelStore.isRemoteMode())
			S3Cache.deleteFolder(S3Cache.toRelativePath(parent.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + tag + FileVisibilityFilter.SKIP_TOKEN));
	}


	public static final boolean isValidFile(File file)
	{
		String val = readHeaderValue(file);
		if(val == null)
			return false;
		return isValidUrl(val);
	}
}

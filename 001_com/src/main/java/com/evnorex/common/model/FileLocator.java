/*
 * Maps nodes of a database session to their stored file entries and to File objects on disk or in
 * remote item storage, using SQL texts from TextFormatter run on pooled statements. Most listing
 * methods go through getRecordsFor, which serves a per-node list from a static two-level cache
 * (outer key: the session's current name; inner key: the node) and falls back to queryRecords,
 * which reads rows, drops entries stored outside their expected folder and refills the cache.
 * Callers copy cached lists before filtering so the shared lists stay intact. Entries stay cached
 * until clearCache, removeFromCache or clearAll drops them or queryRecords runs again. Relative
 * stored paths are resolved against the session's cache directory, and isUnderRoot decides whether
 * a file counts as local.
 */
package com.evnorex.common.model;

import com.evnorex.files.DocumentImporter;
import com.evnorex.files.FileTypeRegistry;
import com.evnorex.common.cache.LruCache;
import com.evnorex.common.cache.S3Store;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.SqlRunner;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.importer.backup.FolderInfo;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.ValueHelper;
import com.evnorex.ids.PathUtil;
import com.evnorex.personal.backup.BackupRecord;
import com.evnorex.personal.crypto.DatabaseImporter;
import com.evnorex.personal.filebrowser.FileSystemProvider;
import com.evnorex.personal.filecache.FileVisibilityFilter;
import com.evnorex.personal.filedialog.FileDialogs;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Each instance holds only its session reference; the record cache is static and shared by every
 * instance.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class FileLocator
{

        // True when at least one file from getExistingFiles lies under the cache directory; false
        // for an empty listing.
        public boolean hasLocalFile(Node2 ob)
        {
                File[] files = getExistingFiles(ob);

                for (int i = 0; i < files.length; ++i) {
                        if (isLocalFile(files[ i ])) {
                                return true;
                        }
                }

                return false;
        }

	// Returns the file under the node's storage folder if it exists locally. Otherwise, with item
	// storage initialized, it asks the remote store for a key built from the session name, the
	// node's stored folder name and the file name, and returns the same local File when that key
	// exists, so the result need not exist on disk. Null when neither check succeeds.
	private File resolveFile(Node2 curObj, String fileName) {
		File f = new File(getStoragePath(curObj) + FileDialogs.separator + fileName);

		// Try local first
		if (f.exists()) {
			return f;
		}

		// Otherwise ask the item store whether it holds the file
		if (ItemStore.isInitialized()) {
			final String dbName = database.getCurrentName();
			// The folder name comes from the same query resolvePath reads, so the remote key and
			// the local folder share it.
			final String thoughtID = database.queryStringPair(TextFormatter.storageFolderSql(),
					database.getStatus(), curObj);

			if (S3Store.existsRemote(S3Store.joinKey(dbName, thoughtID, fileName))) {
				return f;
			}
		}

		return null;
	}

    // Keeps only the files from getExistingFiles that lie outside the cache directory, in their
    // original order; the complement of getFilesWithoutLinks.
    public File[] getVisibleFiles(Node2 obj) {
		File[] allFiles = getExistingFiles(obj);

		Vector<File> filteredFiles = new Vector<>(allFiles.length);

		for (int i = 0; i < allFiles.length; ++i) {

			final File file = allFiles[i];

			if (isLocalFile(file)) {
				continue;
			}

			filteredFiles.add(file);
		}

		return filteredFiles.toArray(new File[ 0 ]);
	}


	public String getFileName(int filesSidUID) {
		return database.queryStringPair(TextFormatter.fileNameSql(),
				database.getStatus(), filesSidUID);
	}

	// Collects the integer first column of each row in result order. Any exception is logged and
	// the ids gathered so far are returned, so a mid-way failure yields a partial list instead of
	// an error.
	public Vector getLinkedIds(int filesSidUID) {
		Vector linkedIds = new Vector();

		try {
			CachedStatement ps = database.getRunner().acquireStatement(TextFormatter.linkedIdsSql(),
					false);

			ps.acquire().setInt(1, database.getStatus());
			ps.acquire().setInt(2, filesSidUID);

			ResultSet rs = ps.acquire().executeQuery();

			while (rs.next()) {
				int uid = rs.getInt(1);

				linkedIds.add(new Integer(uid));
			}

			rs.close();

			ps.returnToPool();

			return linkedIds;
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);

			return linkedIds;
		}

	}

	// Ids (getKind) of the node's entries in cached order; the list is copied, so the cached list
	// is not modified.
	public int[] getRecordIds(Node2 obj) {

		List recs = new ArrayList(getRecordsFor(obj, true));
		int[] ids = new int[ recs.size() ];

		for (int i = 0; i < ids.length; ++i) {
			FileEntry fr = (FileEntry) recs.get(i);

			ids[ i ] = fr.getKind();
		}

		return ids;
	}


	// The static map is checked first so that clearing a node for a session with no cache yet does
	// not create an empty per-name cache through getRecordCache; the local variable below shadows
	// the static field of the same name.
	public void clearCache(Node2 fb) {

		if (!recordCache.containsKey(database.getCurrentName())) {
			return;
		}

		LruCache<Node2, List<FileEntry>> recordCache = cacheFor(database);

		recordCache.remove(fb);
	}


	// Reads the node's rows without filtering, deduplicating or caching, unlike queryRecords. Kind
	// 1 paths are resolved against the cache directory and get their size applied through
	// updateSize. On SQLException the rows read so far are returned.
	public List<FileEntry> getRecords(Node2 obj) {
		List<FileEntry> ret = new ArrayList();

		try {
			final String query = TextFormatter.recordsSql();
			CachedStatement ps = database.getRunner().acquireStatement(query,
					false);
			final PreparedStatement pstmt = ps.acquire();

			pstmt.setInt(1, database.getStatus());
			pstmt.setInt(2, ValueUtil.intOrDefault(obj));
			// The third parameter is a flag derived from the node, bound the same way in
			// queryRecords and countRecords.
			pstmt.setInt(3, ValueUtil.toBitFlag(obj));

			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				int filesSidUID = rs.getInt(StringDecryptor.decryptXorString(""));
				long siz = rs.getLong(StringDecryptor.decryptXorString(""));
				String name = rs.getString(StringDecryptor.decryptXorString(""));
				String altName = rs.getString(StringDecryptor.decryptXorString(""));
				String tt = rs.getString(StringDecryptor.decryptXorString(""));
				tt = SqlRunner.truncate(tt, 1024);
				Date dateAdded = rs.getTimestamp(StringDecryptor.decryptXorString(""));
				Date lastModified = rs.getTimestamp(StringDecryptor.decryptXorString(""));
				int type = rs.getInt(StringDecryptor.decryptXorString(""));
				int mode = rs.getInt(StringDecryptor.decryptXorString(""));

				if (type == 1) {
					tt = PathUtil.resolve(database.getCacheDir().getAbsolutePath(), tt);
				}

				FileEntry r = new FileEntry(filesSidUID, name, altName, tt, dateAdded, lastModified,
						type, mode, siz);

				if (type == 1) {
					r.updateSize(siz, 0L);
				}

				ret.add(r);
			}

			rs.close();

			ps.returnToPool();

			return ret;
		} catch (SQLException e) {
			log.error(StringDecryptor.decryptXorString(""), e);

			return ret;
		}
	}


	// Capacity of each per-name cache, that is, how many nodes' entry lists are kept for one
	// session name.
	private static final int MAX_PER_DIR_CACHE = 100;

	// Drops one node from the per-name cache keyed by the given string, creating that per-name
	// cache first if it does not exist.
	public static void removeFromCache(String uEmail, Node2 obj) {
		LruCache<Node2, List<FileEntry>> dc = getRecordCache(uEmail);

		dc.remove(obj);
	}

	// Like queryRecords, but drops stale entries and repairs their links
	public List<FileEntry> getFilteredRecords(Node2 obj) {
		List<FileEntry> ret = new ArrayList();

		// The mode bound as the third parameter is 0 or 1 depending on the node; a node matching
		// neither is logged and yields an empty list without running the query.
		int mode;

		if (ValueUtil.isNotTrue(obj)) {
			mode = 0;
		} else if (ValueUtil.isTrueValue(obj)) {
			mode = 1;
		} else {
			log.error(StringDecryptor.decryptXorString("") + obj.toString());
			log.error(StringDecryptor.decryptXorString(""));

			return ret;
		}

		try {
			final String query = TextFormatter.filteredRecordsSql();
			CachedStatement ps = database.getRunner().acquireStatement(query,
					false);
			final PreparedStatement pstmt = ps.acquire();

			pstmt.setInt(1, database.getStatus());
			pstmt.setInt(2, ValueUtil.intOrDefault(obj));
			pstmt.setInt(3, mode);

			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				int filesSidUID = rs.getInt(StringDecryptor.decryptXorString(""));
				long siz = rs.getLong(StringDecryptor.decryptXorString(""));
				String name = rs.getString(StringDecryptor.decryptXorString(""));
				String altName = rs.getString(StringDecryptor.decryptXorString(""));
				String tt = rs.getString(StringDecryptor.decryptXorString(""));
				tt = SqlRunner.truncate(tt, 1024);
				Date dateAdded = rs.getTimestamp(StringDecryptor.decryptXorString(""));
				Date lastModified = rs.getTimestamp(StringDecryptor.decryptXorString(""));
				int type = rs.getInt(StringDecryptor.decryptXorString(""));
				int mod = rs.getInt(StringDecryptor.decryptXorString(""));

				if (type == 1) {
					tt = PathUtil.resolve(database.getCacheDir().getAbsolutePath(), tt);
				}

				// Only kind 1 entries are checked against the node's storage folder; basePath
				// stays null for other kinds, so the second test below cannot skip them.
				String basePath = type == 1 ? getStoragePath(obj) : null;

				// A row is stale when a kind 2 path lies inside the cache directory or a kind 1
				// path lies outside the node's folder. Such a row runs the link update with its
				// two ids and is skipped; a count of zero or less is only logged. Example: folder
				// "/c/x" and kind 1 path "/c/y/f.pdf" give an update and no entry.
				if ((type == 2 && tt.startsWith(database.getCacheDir().getAbsolutePath()))
						|| (basePath != null && !tt.startsWith(basePath))) {
					int fnID = rs.getInt(StringDecryptor.decryptXorString(""));
					int mainID = rs.getInt(StringDecryptor.decryptXorString(""));

					int cntLinks = database.update(TextFormatter.linkUpdateSql(),
							database.getStatus(), fnID, mainID);

					if (cntLinks <= 0) {
						log.error(StringDecryptor.decryptXorString("") + fnID + StringDecryptor.decryptXorString("")
								+ mainID + StringDecryptor.decryptXorString(""));
					}

					continue;
				}

				FileEntry r = new FileEntry(filesSidUID, name, altName, tt, dateAdded, lastModified,
						type, mod, siz);

				if (type == 1) {
					r.updateSize(siz, 0L);
				}

				// Duplicates are suppressed through FileEntry equality by scanning the list for
				// each row.
				if (!ret.contains(r)) {
					ret.add(r);
				}
			}

			rs.close();

			ps.returnToPool();

			return ret;
		} catch (SQLException e) {
			log.error(StringDecryptor.decryptXorString(""), e);

			return ret;
		}
	}

	// Sorted ids of mode 3 entries, one per distinct path
	public int[] getDistinctIds(int fnID) {
		// names holds each path already taken, so only the first id read for a path is kept.
		Vector ids = new Vector();

		Vector names = new Vector();

		try {
			final String query = TextFormatter.pathsSql();
			CachedStatement ps = database.getRunner().acquireStatement(query,
					false);
			final PreparedStatement pstmt = ps.acquire();

			pstmt.setInt(1, database.getStatus());
			pstmt.setInt(2, fnID);

			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				Integer mailBoxId = rs.getInt(StringDecryptor.decryptXorString(""));
				String paths = rs.getString(StringDecryptor.decryptXorString(""));
				int mode = rs.getInt(StringDecryptor.decryptXorString(""));

				// Rows of any mode other than 3 are ignored, as are repeated paths.
				if (mode != 3 || names.contains(paths)) {
					continue;
				}

				names.add(paths);
				ids.add(mailBoxId);
			}

			rs.close();

			ps.returnToPool();
		} catch (SQLException e) {
			// On SQLException the ids collected before the failure are still sorted and returned.
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		// Sorting is ascending by value, so the result no longer follows query order; no matches
		// give an empty array, never null.
		if (ids.size() > 0) {
			Collections.sort(ids);

			int[] ret = new int[ ids.size() ];

			for (int i = 0; i < ids.size(); ++i) {
				ret[ i ] = (Integer) ids.get(i);
			}

			return ret;
		}

		return new int[ 0 ];
	}

	public File getFileById(int filesTableId) {
		// Relative stored paths end up under the cache directory through resolveAgainstRoot;
		// absolute ones are used as they are.
		String name = getStoredPath(filesTableId);

		if (name != null) {
			return resolveFileByName(name);
		}

		return null;
	}

	// Sorted ids, one per distinct path
	public int[] getUniqueIds(int fnID) {
		// Same as getDistinctIds but rows of every mode count: the first id read for each path
		// wins, then the ids are sorted ascending.
		Vector ids = new Vector();

		Vector names = new Vector();

		try {
			final String query = TextFormatter.pathsSql();
			CachedStatement ps = database.getRunner().acquireStatement(query,
					false);
			final PreparedStatement pstmt = ps.acquire();

			pstmt.setInt(1, database.getStatus());
			pstmt.setInt(2, fnID);

			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				Integer mailBoxId = rs.getInt(StringDecryptor.decryptXorString(""));
				String paths = rs.getString(StringDecryptor.decryptXorString(""));

				if (names.contains(paths)) {
					continue;
				}

				names.add(paths);
				ids.add(mailBoxId);
			}

			rs.close();

			ps.returnToPool();
		} catch (SQLException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		if (ids.size() > 0) {
			Collections.sort(ids);

			int[] ret = new int[ ids.size() ];

			for (int i = 0; i < ids.size(); ++i) {
				ret[ i ] = (Integer) ids.get(i);
			}

			return ret;
		}

		return new int[ 0 ];
	}

	// Storage folder of the object; a new folder name is stored when none is set
	private String resolvePath(int obj) {
		// A null or empty folder name is replaced by TextFormatter.identityText, logged and
		// written back, so later calls find it. The result is that name appended to the cache
		// directory, e.g. "/data/cache" and "f1" give "/data/cache/f1" when the separator is "/".
		String txt = database.queryStringPair(TextFormatter.storageFolderSql(),
				database.getStatus(), obj);

		if (txt == null || txt.length() == 0) {
			txt = TextFormatter.identityText();

			log.warn(StringDecryptor.decryptXorString("") + obj + StringDecryptor.decryptXorString("") + txt);

			database.update(TextFormatter.labelText4(), txt,
					database.getStatus(), obj);
		}

		final String sD = database.getCacheDir().getAbsolutePath();

		return sD + FileDialogs.separator + txt;
	}


	// Every query binds this session's status as its first parameter, and the session's current
	// name selects the shared cache.
	public FileLocator(DbSession proj) {
		database = proj;
	}


	public String getStoredPath(int filesJTableId) {

		// Only modes 0, 1 and 2 yield a path here; mode 3 rows are read by getDescription. The
		// value is passed through PathUtil.normalize before returning.
		String name = null;

		CachedStatement ps = null;
		ResultSet rs = null;

		try {
			final String query = TextFormatter.storedPathSql();
			ps = database.getRunner().acquireStatement(query, false);

			ps.acquire().setInt(1, database.getStatus());
			ps.acquire().setInt(2, filesJTableId);

			rs = ps.acquire().executeQuery();

			if (rs.next()) {
				final int mode = rs.getInt(StringDecryptor.decryptXorString(""));

				if (mode == 0 || mode == 1 || mode == 2) {
					name = rs.getString(StringDecryptor.decryptXorString(""));
				}
			}

		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			// Cleanup uses separate try blocks so a failure closing the result set still returns
			// the statement to the pool; if acquireStatement failed, ps is null and the resulting
			// exception is caught and logged.
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (Exception e) {
				log.error(StringDecryptor.decryptXorString(""), e);
			}

			try {
				ps.returnToPool();
			} catch (Exception e) {
				log.error(StringDecryptor.decryptXorString(""), e);
			}
		}

		return PathUtil.normalize(name);
	}

	// Opens each cached entry id through openFileById and skips ids that yield no file, so the
	// array can be shorter than the entry list.
	public File[] getLocalFiles(Node2 obj) {
		final int[] ids = getRecordIds(obj);

		ArrayList fileList = new ArrayList();

		for (final int id : ids) {
			final File fn = openFileById(id);

			if (fn == null) {
				continue;
			}
			fileList.add(fn);
		}

		return (File[]) fileList.toArray(new File[ 0 ]);
	}


	public Node2 getSourceById(int filesIid) {

		// The first owner query is tried first and a hit becomes a createNull node; only on -1 is
		// the second query tried, mapped through createTrue. Null when neither finds an owner;
		// findIdByPath matches owners with the same pair.
		final int oc = database.queryIntPair(TextFormatter.getImageTag(),
				database.getStatus(), filesIid);

		if (oc != -1) {
			return ValueUtil.createNull(oc);
		}

		final int mc = database.queryIntPair(TextFormatter.linkOwnerSql(),
				database.getStatus(), filesIid);

		if (mc != -1) {
			return ValueUtil.createTrue(mc);
		}

		return null;
	}


	// Entries without a modification date are skipped; null is returned when no entry has one.
	public Date getLatestDate(Node2 obj) {
		Date ret = null;

		List recs = new ArrayList(getRecordsFor(obj, true));

		for (int i = 0; i < recs.size(); ++i) {
			FileEntry fr = (FileEntry) recs.get(i);

			Date d = fr.getModified();

			if (d == null) {
				continue;
			}

			if (ret == null || ret.before(d)) {
				ret = d;
			}

		}

		return ret;
	}

    // Absolute paths are returned as they are; relative ones are appended to the session's cache
    // directory with a fixed joining text in between.
    public static File resolveAgainstRoot(String filePath, DbSession store) {
        File f = new File(filePath);

        if (f.isAbsolute()) {
            return f;
        }

        String p = f.getPath();

        final String sD = store.getCacheDir().getAbsolutePath();

        return new File(sD + StringDecryptor.decryptXorString("") + p);
    }

	// Null input gives null. For nodes where isNotTrue holds, an empty-value node returns its text
	// directly, a false node is first rebuilt with createNull, any remaining non-null node gives
	// null, and the folder is resolved only when the flag query returns a positive count. All
	// other nodes take the directory path of their intIfTrue id.
	public String getStoragePath(Node2 obj) {

		if (obj == null) {
			return null;
		}

		if (ValueUtil.isNotTrue(obj)) {
			Node2 mc = obj;

			if (ValueUtil.isEmptyValue(obj)) {
				return ValueHelper.toText(mc);
			}

			if (ValueUtil.isFalse(mc)) {
				mc = ValueUtil.createNull(ValueUtil.intIfFalse(mc));
			}

			if (ValueUtil.isNotNull(mc)) {
				return null;
			}

			final int mc2oc = database.queryIntPair(
					TextFormatter.buildFlagSuffix(true, false),
					database.getStatus(), mc);

			// A count of zero or less means no matching row, so resolvePath is never reached and
			// no folder name is written.
			if (mc2oc <= 0) {
				return null;
			}

			int oki = ValueUtil.intOrDefault(mc);

			return resolvePath(oki);
		}

		int btn = ValueUtil.intIfTrue(obj);

		return getDirectoryPath(btn);
	}

	// Looks the id up, as a decimal string, in the default registry's watcher. Null when there is
	// no watcher, the watcher lacks the id, or an exception occurs, which is logged.
	public File openFileById(int fnID) {
		DocumentImporter w = FileTypeRegistry.getDefaultInstance(true).getWatcher();

		if (w == null) {
			return null;
		}

		final String ob = database.getDir().getAbsolutePath();
		final String arch = ob + File.separator
				+ StringDecryptor.decryptXorString("");

		try {
			// The setting is applied on every call, so each lookup searches a fixed subfolder of
			// the current session's directory.
			w.setSetting(StringDecryptor.decryptXorString(""), arch);

			final String num = Integer.toString(fnID);

			if (!w.hasFile(num)) {
				return null;
			}

			return w.findFile(num);
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return null;
	}

	// Empties the per-name cache of the current session, creating it if absent; this affects every
	// FileLocator whose session has the same name.
	public void clearAll() {
		LruCache<Node2, List<FileEntry>> recordCache = cacheFor(database);

		recordCache.clear();
	}

	// Kind 1 entries created before maxDate, plus kind 3 (and kind 2 when includeLinks), sorted
	public List<FileEntry> getExpiredRecords(Node2 obj, boolean includeLinks,
			long maxDate) {

		// Bypasses the cache, so queryRecords runs and caches this same list; the updateSize and
		// reset calls below therefore change entries that are also held in the cache.
		List recs = getRecordsFor(obj, false);

		List ret = new ArrayList();

		for (Iterator<FileEntry> i = recs.iterator(); i.hasNext(); ) {
			FileEntry fr = i.next();

			if (fr.getType() == 1) {
				File f = new File(fr.getPath());

				// Kind 1 entries qualify when created strictly before maxDate, in milliseconds,
				// and their name differs, ignoring case, from one fixed name.
				if (fr.getCreated().getTime() < maxDate && !fr.getName().equalsIgnoreCase(
						StringDecryptor.decryptXorString(""))) {

					// With item storage initialized the entry is kept without checking the disk;
					// otherwise only an existing file is kept, with its size and modification time
					// refreshed from disk.
					if (ItemStore.isInitialized()) {
						ret.add(fr);
					} else if (f.exists()) {
						fr.updateSize(f.length(), f.lastModified());

						ret.add(fr);
					}
				}
			} else if (fr.getType() == 3 || (includeLinks && fr.getType() == 2)) {
				fr.reset();

				ret.add(fr);
			}

		}

		// Ordered by FileEntry's natural ordering.
		Collections.sort(ret);

		return ret;
	}

	public String getDescription(int idsText) {

		// Reads the same row as getStoredPath but returns text only for mode 3, passed through
		// SqlRunner.truncate with limit 1024; other modes or a missing row give null, and the text
		// is not normalized.
		String txt = null;

		CachedStatement ps = null;
		ResultSet rs = null;

		try {
			final String query = TextFormatter.storedPathSql();
			ps = database.getRunner().acquireStatement(query, false);

			ps.acquire().setInt(1, database.getStatus());
			ps.acquire().setInt(2, idsText);

			rs = ps.acquire().executeQuery();

			if (rs.next()) {
				final int mode = rs.getInt(StringDecryptor.decryptXorString(""));

				if (mode == 3) {
					txt = rs.getString(StringDecryptor.decryptXorString(""));
					txt = SqlRunner
							.truncate(txt, 1024);
				}

			}

		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (Exception e) {
				log.error(StringDecryptor.decryptXorString(""), e);
			}

			try {
				ps.returnToPool();
			} catch (Exception e) {
				log.error(StringDecryptor.decryptXorString(""), e);
			}
		}

		return txt;
	}


	private static LruCache<Node2, List<FileEntry>> cacheFor(DbSession proj) {
		// The current name is the outer cache key, so sessions with the same name share cached
		// records.
		final String aT = proj.getCurrentName();

		return getRecordCache(aT);
	}

	// True as soon as one file from getExistingFiles lies outside the cache directory; false for
	// an empty listing.
	public boolean anyMissing(Node2 obj) {

		File[] fileList = getExistingFiles(obj);

		for (int i = 0; i < fileList.length; ++i) {
			if (!isLocalFile(fileList[ i ])) {
				return true;
			}
		}

		return false;
	}


	// Uses the cached records unless useCache is false or nothing is cached yet
	/** The file entries of the node. */
	public List<FileEntry> entriesFor(Node2 obj) {
		return getRecordsFor(obj, true);
	}

	public List<FileEntry> getRecordsFor(Node2 obj, boolean useCache) {

		// The returned list is the cached instance itself, so methods that filter it copy it
		// first.
		List ret = null;

		if (useCache) {
			LruCache<Node2, List<FileEntry>> recordCache = cacheFor(database);

			ret = (List) recordCache.get(obj);
		}

		if (!useCache || ret == null) {
			ret = queryRecords(obj);
		}

		return ret;
	}

	public int countRecords(Node2 obj) {
		// Returns 0 without a query for false nodes, empty-value nodes and non-null nodes that are
		// not true-valued. Otherwise the first column of the first row of the count query, or 0
		// when there is no row or the query fails.
		if (ValueUtil.isFalse(obj)) {
			return 0;
		}

		if (ValueUtil.isEmptyValue(obj)) {
			return 0;
		}

		if (ValueUtil.isNotNull(obj) && !ValueUtil.isTrueValue(obj)) {
			return 0;
		}

		int cnt = 0;

		CachedStatement cs = null;
		final String query = TextFormatter.getDefaultName();

		try {
			cs = database.getRunner().acquireStatement(query, false);

			cs.acquire().setInt(1, database.getStatus());
			cs.acquire().setInt(2, ValueUtil.intOrDefault(obj));
			cs.acquire().setInt(3, ValueUtil.toBitFlag(obj));

			ResultSet rs = cs.acquire().executeQuery();

			if (rs.next()) {
				cnt = rs.getInt(1);
			}

			rs.close();

			cs.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return cnt;

	}


	// name is compared with the entry path and altName with the entry name, both ignoring case;
	// the loop does not stop at a match, so the last matching entry's id wins, and -1 means none.
	public int findRecordId(String name, String altName, Node2 obj) {

		List recs = new ArrayList(getRecordsFor(obj, true));
		int cachedId = -1;

		for (int i = 0; i < recs.size(); ++i) {
			FileEntry fr = (FileEntry) recs.get(i);

			if (name.equalsIgnoreCase(fr.getPath())
					&& altName.equalsIgnoreCase(fr.getName())) {
				cachedId = fr.getKind();
			}

		}

		return cachedId;
	}


	// Removes entries by kind from a copy: kinds 1 and 2 unless includeStorage, kind 0 unless
	// includeFolders, kind 3 unless includeNetworkLinks, while other kinds stay. Each removal
	// steps i back so the shifted entry is checked. When names is non-null, the matching names are
	// appended in the same order as the paths.
	public String[] getPaths(Node2 obj, Vector<String> names,
								boolean includeStorage, boolean includeNetworkLinks,
								boolean includeFolders) {

		List recs = new ArrayList(getRecordsFor(obj, true));

		for (int i = 0; i < recs.size(); ++i) {
			FileEntry fr = (FileEntry) recs.get(i);

			if (!includeStorage && (fr.getType() == 2
					|| fr.getType() == 1)) {
				recs.remove(i);

				--i;
			} else if (!includeFolders && fr.getType() == 0) {
				recs.remove(i);

				--i;
			} else if (!includeNetworkLinks && fr.getType() == 3) {
				recs.remove(i);

				--i;
			}
		}

		String[] paths = new String[ recs.size() ];

		for (int i = 0; i < recs.size(); ++i) {
			FileEntry fr = (FileEntry) recs.get(i);

			paths[ i ] = fr.getPath();

			if (names != null) {
				names.add(fr.getName());
			}
		}

		return paths;
	}


	// Skips entries stored outside the object's folder and kind 2 entries inside the cache dir; caches the result
	public List<FileEntry> queryRecords(Node2 obj) {

		List ret = new ArrayList();

		try {
			final String query = TextFormatter.recordsSql();
			CachedStatement ps = database.getRunner().acquireStatement(query,
					false);
			final PreparedStatement pstmt = ps.acquire();

			// A null prepared statement returns an empty list before the cache is written, so the
			// next call queries again.
			if (pstmt == null) {
				return ret;
			}

			pstmt.setInt(1, database.getStatus());
			pstmt.setInt(2, ValueUtil.intOrDefault(obj));
			pstmt.setInt(3, ValueUtil.toBitFlag(obj));

			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				int filesSidUID = rs.getInt(StringDecryptor.decryptXorString(""));
				long siz = rs.getLong(StringDecryptor.decryptXorString(""));
				String name = rs.getString(StringDecryptor.decryptXorString(""));
				String altName = rs.getString(StringDecryptor.decryptXorString(""));
				String tt = rs.getString(StringDecryptor.decryptXorString(""));
				tt = SqlRunner.truncate(tt, 1024);
				Date dateAdded = rs.getTimestamp(StringDecryptor.decryptXorString(""));
				Date lastModified = rs.getTimestamp(StringDecryptor.decryptXorString(""));
				int type = rs.getInt(StringDecryptor.decryptXorString(""));
				int mode = rs.getInt(StringDecryptor.decryptXorString(""));

				if (type == 1) {
					tt = PathUtil.resolve(database.getCacheDir().getAbsolutePath(), tt);
				}

				boolean foreign = false;

				if (type == 1) {
					// getStoragePath runs for each kind 1 row and may write a new folder name
					// through resolvePath; when it returns null, no entry counts as foreign.
					String basePath = getStoragePath(obj);

					if (basePath != null) {
						foreign = !tt.startsWith(basePath);
					}

				}

				if ((type == 2 && tt.startsWith(database.getCacheDir().getAbsolutePath()))
						|| foreign) {
					continue;
				}

				FileEntry r = new FileEntry(filesSidUID, name, altName, tt, dateAdded, lastModified,
						type, mode, siz);

				if (type == 1) {
					r.updateSize(siz, 0L);
				}

				if (!ret.contains(r)) {
					ret.add(r);
				}
			}

			rs.close();

			ps.returnToPool();
		} catch (SQLException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		// Also reached after a SQLException, so a partial or empty list is cached and served until
		// the node is cleared.
		LruCache<Node2, List<FileEntry>> recordCache = cacheFor(database);

		recordCache.put(obj, ret);

		return ret;
	}

	// Keeps kinds 1 and 2 from a copy of the cached list and returns their paths as Files; when
	// dates is non-null, each entry's modification date, possibly null, is appended at the
	// matching index.
	public Vector<File> getFilesAndDates(Node2 obj, Vector<Date> dates) {

		List<FileEntry> list = new ArrayList(getRecordsFor(obj, true));

		for (int i = 0; i < list.size(); ++i) {
			FileEntry fr = list.get(i);

			if (fr.getType() != 2 && fr.getType() != 1) {
				list.remove(i);

				--i;
			}

		}

		Vector ret = new Vector(list.size());

		for (int i = 0; i < list.size(); ++i) {
			FileEntry fr = list.get(i);

			ret.add(new File(fr.getPath()));

			if (dates != null) {
				dates.add(fr.getModified());
			}
		}

		return ret;
	}


	// Ids (getKind) of kind 1 and 2 entries in cached order, taken from a copy.
	public int[] getIdsOfFiles(Node2 proj) {

		List recs = new ArrayList(getRecordsFor(proj, true));

		for (int i = 0; i < recs.size(); ++i) {
			FileEntry r = (FileEntry) recs.get(i);

			if (r.getType() != 2 && r.getType() != 1) {
				recs.remove(i);

				--i;
			}

		}

		int[] ret = new int[ recs.size() ];

		for (int i = 0; i < ret.length; ++i) {
			FileEntry r = (FileEntry) recs.get(i);

			ret[ i ] = r.getKind();
		}

		return ret;
	}

	public String[] getPathsOnly(Node2 obj, Vector<String> names) {
		// Excludes kinds 0, 1 and 2, so kind 3 entries remain together with any entries of other
		// kinds.
		return getPaths(obj, names, false, true, false);
	}


	public String getSourceName(int nodeId) {

		final String name = database.queryStringPair(TextFormatter.sourceNameSql(),
				database.getStatus(), nodeId);

		return name;
	}


    public boolean isLocalFile(File f) {
		// Only the path text is checked; the file need not exist.
		String path = f.getPath();

		return isUnderRoot(path);
	}


	public long getQuota() {
		return database.queryLongNoArgs(TextFormatter.timeLabel());
	}

	// Sorted ids of mode 1 and 2 entries, one per distinct path
	public int[] getSourceIds(int dfID) {
		// Like getDistinctIds but keeps modes 1 and 2: the first id per path wins and the result
		// is sorted ascending.
		Vector ids = new Vector();

		Vector names = new Vector();

		try {
			final String query = TextFormatter.pathsSql();
			CachedStatement ps = database.getRunner().acquireStatement(query,
					false);
			final PreparedStatement pstmt = ps.acquire();

			pstmt.setInt(1, database.getStatus());
			pstmt.setInt(2, dfID);

			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				Integer mailBoxId = rs.getInt(StringDecryptor.decryptXorString(""));
				String paths = rs.getString(StringDecryptor.decryptXorString(""));
				int mode = rs.getInt(StringDecryptor.decryptXorString(""));

				if ((mode != 1 && mode != 2) || names.contains(paths)) {
					continue;
				}

				names.add(paths);
				ids.add(mailBoxId);
			}

			rs.close();

			ps.returnToPool();
		} catch (SQLException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		if (ids.size() > 0) {
			Collections.sort(ids);

			int[] ret = new int[ ids.size() ];

			for (int i = 0; i < ids.size(); ++i) {
				ret[ i ] = (Integer) ids.get(i);
			}

			return ret;
		}

		return new int[ 0 ];
	}

	public File[] listFiles(Node2 obj) {
		// For nodes where isNotTrue holds, an empty-value node lists the real directory at its
		// path, and File.listFiles gives null when that path is not a directory; any other
		// non-null node gives null. All remaining nodes turn the paths of their kind 1 and 2
		// entries into Files without checking that they exist.
		if (ValueUtil.isNotTrue(obj)) {
			if (ValueUtil.isEmptyValue(obj)) {
				String path = FileSystemProvider.pathOf(obj);

				File f = new File(path);

				return f.listFiles(new FileVisibilityFilter(false));
			}

			if (ValueUtil.isNotNull(obj)) {
				return null;
			}
		}

		String[] paths = getPaths(obj, null, true, false, false);

		if (paths == null) {
			return null;
		}

		File[] f = new File[ paths.length ];

		for (int i = 0; i < f.length; ++i) {
			f[ i ] = new File(paths[ i ]);
		}

		// When the session context is valid, directories rejected by FileDialogs.isValidDirectory
		// are dropped; regular files stay.
		boolean omitDirExtensions = database.getContext().isValid();

		if (omitDirExtensions) {
			List newF = new ArrayList();

			for (int i = 0; i < f.length; ++i) {
				File ff = f[ i ];

				if (ff.isDirectory()
						&& !FileDialogs.isValidDirectory(ff)) {
					continue;
				}

				newF.add(f[ i ]);
			}

			f = (File[]) newF.toArray(new File[ 0 ]);
		}

		return f;
	}

	// Case-insensitive match on the entry path only; as in findRecordId, the last match wins and
	// -1 means none.
	public int findIdByName(String name, Node2 obj) {
		List recs = new ArrayList(getRecordsFor(obj, true));
		int cachedId = -1;

		for (int i = 0; i < recs.size(); ++i) {
			FileEntry fr = (FileEntry) recs.get(i);

			if (name.equalsIgnoreCase(fr.getPath())) {
				cachedId = fr.getKind();
			}

		}

		return cachedId;
	}

	public Set<Integer> getRecordIdsFor(Set<Integer> linkedIds) {

		Set<Integer> ret = new HashSet<>();

		// An empty set returns an empty result without a query. Otherwise the ids are joined in
		// iteration order with a fixed separator and built into the SQL text, so the statement has
		// no parameters to bind; SQLException prints the trace and returns the ids read so far.
		if (linkedIds.isEmpty()) {
			return ret;
		}

		String ids = null;

		for (Iterator in = linkedIds.iterator(); in.hasNext(); ) {
			if (ids == null) {
				ids = in.next().toString();
			} else {
				ids += StringDecryptor.decryptXorString("") + in.next();
			}

		}

		ResultSet rs = null;

		String sql = TextFormatter.prefixWith(ids);

		CachedStatement cs = database.getRunner().acquireStatement(sql, false);
		PreparedStatement pstmt = cs.acquire();

		try {
			rs = pstmt.executeQuery();

			while (rs.next()) {
				int fnID = rs.getInt(StringDecryptor.decryptXorString(""));

				ret.add(fnID);
			}

			rs.close();

			cs.returnToPool();

			cs.closeStatement();

			return ret;
		} catch (SQLException e) {
			e.printStackTrace();

			return ret;
		}
	}

	public FileLocator(ItemStore store) {
		// Takes the session from the store's getConnections.
		database = store.getConnections();
	}

	public File[] getExistingFiles(Node2 rec) {
		// Never returns null: a null listing becomes an empty array, and files whose absolute path
		// ends with DatabaseImporter.tempExtension are dropped.
		File[] list = listFiles(rec);

		if (list == null) {
			return new File[ 0 ];
		}

		Vector ret = new Vector(list.length);

		for (int i = 0; i < list.length; ++i) {
			if (list[ i ].getAbsolutePath().endsWith(DatabaseImporter.tempExtension)) {
				continue;
			}

			ret.add(list[ i ]);
		}

		return (File[]) ret
				.toArray(new File[ 0 ]);
	}

	private String getDirectoryPath(int dirId) {
		// The stored text is appended to the cache directory. A null or empty value is logged with
		// a new Exception attached, so the log shows the calling stack, and null is returned.
		String txt = database.queryStringPair(TextFormatter.directoryPathSql(),
				database.getStatus(), dirId);

		if (txt != null && txt.length() != 0) {
			final String sD = database.getCacheDir().getAbsolutePath();

			return sD + FileDialogs.separator + txt;
		}

		log.error(StringDecryptor.decryptXorString("") + dirId + StringDecryptor.decryptXorString(""),
				new Exception(StringDecryptor.decryptXorString("")));

		return null;
	}

	// Ids of kind 3 entries in cached order, taken from a copy.
	public int[] getIdsOfType3(Node2 obj) {

		List ids = new ArrayList(getRecordsFor(obj, true));

		for (int i = 0; i < ids.size(); ++i) {
			FileEntry fr = (FileEntry) ids.get(i);

			if (fr.getType() != 3) {
				ids.remove(i);

				--i;
			}

		}

		int[] ret = new int[ ids.size() ];

		for (int i = 0; i < ret.length; ++i) {
			FileEntry fr = (FileEntry) ids.get(i);

			ret[ i ] = fr.getKind();
		}

		return ret;
	}

	public static File findFileByName(String btnStorage) {
		// Throws while item storage is initialized. Otherwise it checks three fixed file names in
		// order under a fixed subfolder of the given directory and returns the first that exists,
		// or null.
		if (ItemStore.isInitialized()) {
			throw new RuntimeException(
					StringDecryptor.decryptXorString(""));
		}

		String cacheRoot = btnStorage + FileDialogs.separator
				+ StringDecryptor.decryptXorString("");

		File f = new File(
				cacheRoot + StringDecryptor.decryptXorString(""));

		if (f.exists()) {
			return f;
		}

		f = new File(cacheRoot + StringDecryptor.decryptXorString(""));

		if (f.exists()) {
			return f;
		}

		f = new File(cacheRoot + StringDecryptor.decryptXorString(""));

		if (f.exists()) {
			return f;
		}

		return null;
	}

	private static LruCache<Node2, List<FileEntry>> getRecordCache(String uname) {
		// The per-name cache is created on first use with room for MAX_PER_DIR_CACHE nodes and
		// stored in the outer map, which holds MAX_DIR_CACHE names.
		LruCache dc = recordCache.get(uname);

		if (dc == null) {
			dc = new LruCache(MAX_PER_DIR_CACHE);

			recordCache.put(uname, dc);
		}

		return dc;
	}

	public File[] getFilesWithoutLinks(Node2 rec) {
		// Keeps only existing files under the cache directory; the complement of getVisibleFiles.
		File[] list = getExistingFiles(rec);

		Vector ret = new Vector(list.length);

		for (int i = 0; i < list.length; ++i) {
			if (!isLocalFile(list[ i ])) {
				continue;
			}

			ret.add(list[ i ]);
		}

		return (File[]) ret.toArray(new File[ 0 ]);
	}


	public long getSize(Integer filesWid) {
		final long size = database.queryLongPair(
				TextFormatter.hashText(), database.getStatus(),
				filesWid);

		return size;
	}

	// First file id at the given path that belongs to obj, or -1
	public int findIdByPath(String text, Node2 obj) {

		int cachedId = -1;

		// A path inside the cache directory is stored relative to it, so the directory and the one
		// separator character after it are cut off: "/data/cache" and "/data/cache/a/f.txt" give
		// "a/f.txt".
		if (isUnderRoot(text)) {
			text = text.substring(database.getCacheDir().getAbsolutePath().length() + 1);
		}

		// The path is built into the SQL text by TextFormatter.wrapEscaped and run on a plain
		// Statement, which the finally block closes.
		final String sT = TextFormatter.wrapEscaped(text);
		Statement st = null;

		try {
			st = database.getConnection().createStatement();

			final ResultSet rs = st.executeQuery(sT);

			while (rs.next()) {
				int fnID = rs.getInt(1);
				// Each candidate id is mapped to its owner with the same two queries as
				// getSourceById, chosen by the node's kind. The loop stops at the first owner
				// equal to obj, and ids without an owner are skipped.
				if (ValueUtil.isNotTrue(obj)) {
					int oc = database.queryIntPair(
							TextFormatter.getImageTag(),
							database.getStatus(), fnID);

					if (oc == -1) {
						continue;
					}

					Node2 cand = ValueUtil.createNull(oc);

					if (cand.equals(obj)) {
						cachedId = fnID;
						break;
					}
				} else {
					int mc = database.queryIntPair(
							TextFormatter.linkOwnerSql(),
							database.getStatus(), fnID);

					if (mc == -1) {
						continue;
					}

					Node2 cand = ValueUtil.createTrue(mc);

					if (cand.equals(obj)) {
						cachedId = fnID;
						break;
					}
				}

			}

			rs.close();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString("") + sT, e);
		} finally {
			if (st != null) {
				try {
					st.close();
				} catch (SQLException e) {
					// not important
				}
			}
		}

		return cachedId;
	}

	public String getTitle(int nodeId) {
		return getDescription(nodeId);
	}

	public BackupRecord loadDetails(int backupId) {
		// Maps the first row of the details query by column position 0 to 9 into a new
		// BackupRecord; with no row the record keeps its defaults.
		BackupRecord result = new BackupRecord();

		QueryResultSet qr = new QueryResultSet(
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));

		// The session status and the backup id are bound in that order.
		database.forEachRow(TextFormatter.backupDetailsSql(),
				new int[]{database.getStatus(), backupId}, qr);

		if (qr.hasRows()) {
			QueryResultSet.QueryResult rr = qr.getRows()
					.get(0);

			result.fileCount = rr.getInt(0);
			result.note = rr.getString(1);
			result.label = rr.getString(2);

			result.createdAt = rr.getTimestamp(3);
			result.finishedAt = rr.getTimestamp(4);
			result.startedAt = rr.getTimestamp(5);

			result.status = rr.getInt(6);
			result.owner = rr.getString(7);
			result.version = rr.getInt(8);

			result.path = rr.getString(9);
		}

		return result;
	}

	// Ids whose file is gone while its grandparent directory still exists
	public Set<Integer> getIdsByName(String name) {

		Set<Integer> ret = new HashSet<>();

		String sql = TextFormatter.footerText5();

		ResultSet rs = null;

		CachedStatement cs = database.getRunner().acquireStatement(sql, false);

		try {
			cs.acquire().setString(1, name);

			PreparedStatement pstmt = cs.acquire();

			rs = pstmt.executeQuery();

			while (rs.next()) {
				String path = rs.getString(StringDecryptor.decryptXorString(""));

				// Stored paths are resolved against the cache directory before the disk check, as
				// in getRecords.
				path = PathUtil.resolve(database.getCacheDir().getAbsolutePath(), path);

				File f = new File(path);

				// Example: a missing "/c/a/b/f.txt" is kept when "/c/a" exists as a directory; a
				// path with fewer than two parent levels is never kept.
				if (!f.exists() && f.getParentFile() != null
						&& f.getParentFile().getParentFile() != null
						&& f.getParentFile().getParentFile().exists()
						&& f.getParentFile().getParentFile().isDirectory()) {

					int fnID = rs.getInt(StringDecryptor.decryptXorString(""));

					ret.add(fnID);
				}

			}

			rs.close();

			cs.returnToPool();

			cs.closeStatement();

			return ret;
		} catch (SQLException e) {
			e.printStackTrace();

			return ret;
		}
	}

	public File resolveFileByName(String name) {
		return resolveAgainstRoot(name, database);
	}

	public Hashtable<Integer, String> getDirectoryMap() {

		// Maps ids to resolved paths for rows whose path exists as a directory, and a later row
		// with the same id overwrites an earlier one. Unlike most methods here, a SQLException
		// returns null instead of a partial result.
		Hashtable<Integer, String> ret = new Hashtable<>();

		try {
			final String query = TextFormatter.directoryMapSql();
			CachedStatement ps = database.getRunner().acquireStatement(query, false);
			final PreparedStatement pstmt = ps.acquire();

			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				int sources = rs.getInt(StringDecryptor.decryptXorString(""));
				String path = rs.getString(StringDecryptor.decryptXorString(""));

				path = PathUtil.resolve(database.getCacheDir().getAbsolutePath(), path);

				File f = new File(path);

				if (!f.exists() || !f.isDirectory()) {
					continue;
				}

				ret.put(sources, path);
			}

			rs.close();

			ps.returnToPool();

			ps.closeStatement();

			return ret;
		} catch (SQLException e) {
			log.error(StringDecryptor.decryptXorString(""), e);

			return null;
		}
	}

	static final Logger log = LoggerFactory.getLogger(FileLocator.class);
	// The session every query runs on and whose name keys the shared cache; set only by the
	// constructors.
	private DbSession database;

	private static final int MAX_DIR_CACHE = 25; // the max number of record caches kept

	// record caches keyed by the database's current name
	private static LruCache<String, LruCache<Node2, List<FileEntry>>> recordCache = new LruCache(MAX_DIR_CACHE);

	// Tries each suffix in turn; also logs the elapsed time and caller stack unless a skipped method is on it
	public File findFirstFile(Node2 obj) {
		File f = null;

		String[] exts = {StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString("")};

		// Timing starts before the lookups and the finally block runs on every exit, so the
		// measured duration covers the whole search, including early returns and exceptions.
		long started = System.currentTimeMillis();
		try {
			for (String ext : exts) {
				f = resolveFile(obj, StringDecryptor.decryptXorString("") + ext);

				if (f != null) {
					return f;
				}

			}
			return null;
		} finally {
			long duration = System.currentTimeMillis() - started;
			// The report is built only while LicenseState.isDisabled() returns true, and a stack
			// containing any name from skipMethodNames produces no warning.
			if (LicenseState.isDisabled()) {
				Exception e = new Exception();
				StackTraceElement[] trace = e.getStackTrace();

				boolean foundSkip = false;

				for (StackTraceElement element : trace) {
					String methodName = element.getMethodName();
					if (skipMethodNames.contains(methodName)) {
						foundSkip = true;
						break;
					}
				}

				if (!foundSkip) {
					int cnt = 0;
					StringBuilder bld = new StringBuilder();
					for (StackTraceElement element : trace) {
						bld.append(StringDecryptor.decryptXorString("") + element.toString());

						// The counter is tested after each append, so at most twelve frames are
						// added, starting with findFirstFile's own frame.
						if (cnt++ > 10) {
							break;
						}
					}

					log.warn(StringDecryptor.decryptXorString("") + duration + bld);
				}
			}
		}
	}

	public File findFileNamed(Node2 obj, String mediaName) {
		// An unknown name gives -1, which openFileById looks up as "-1".
		final int wfr = findIdByName(mediaName, obj);

		return openFileById(wfr);
	}

	public boolean isUnderRoot(String path) {
		// Both sides pass through PathUtil.normalize before the prefix test; a null path gives
		// false, and the file need not exist.
		if (path == null) {
			return false;
		}

		path = PathUtil.normalize(path);

		return path.startsWith(PathUtil.normalize(database.getCacheDir().getAbsolutePath()));
	}

	public static final String SHARED_TEXT = StringDecryptor.decryptXorString("");

	// Method names that suppress the timing warning in findFirstFile when any of them appears on
	// the call stack; filled once by the static block below.
	private static final HashSet<String> skipMethodNames = new HashSet<>();

	static {
		String[] names = {StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")};

		for (String name : names) {
			skipMethodNames.add(name);
		}
	}

	/** The stored properties of the link type (folder of attributes) with the id, as the exporter writes them. */
	public FolderInfo getFolderInfo(int linkId) {
		FolderInfo result = new FolderInfo();
		result.linkId = linkId;

		QueryResultSet qr = new QueryResultSet(
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));

		database.forEachRow(TextFormatter.folderInfoSql(),
				new int[]{database.getStatus(), linkId}, qr);

		// With no row only linkId is set; otherwise the nine columns map by position into the
		// result.
		if (qr.hasRows()) {
			QueryResultSet.QueryResult rr = qr.getRows().get(0);

			result.name = rr.getString(0);
			result.guid = rr.getString(1);
			result.label = rr.getString(2);
			result.type = rr.getInt(3);
			result.state = rr.getInt(4);
			result.created = rr.getTimestamp(5);
			result.note = rr.getString(6);
			result.link = rr.getString(7);
			result.extra = rr.getString(8);
		}
		return result;
	}
}

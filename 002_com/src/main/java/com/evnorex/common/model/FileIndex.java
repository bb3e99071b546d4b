package com.evnorex.common.model;

import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache3.PathUtils;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.common.text.SqlExecutor;
import com.evnorex.common.util.LruCache;
import com.evnorex.common.util.S3Cache;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.personal.brainfile.SyncRecord;
import com.evnorex.personal.archive.ArchiveImporter;
import com.evnorex.personal.filecache.FileCacheManager;
import com.evnorex.personal.filecache.FileVisibilityFilter;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.storage.files.FileStore;
import com.evnorex.storage.files.FileStoreProvider;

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

/**
 * Model handler for file-related operations within a ModelStore context.
 */
public final class FileIndex {
    static final Logger LOG = LoggerFactory.getLogger(FileIndex.class);

    private static LruCache cache = new LruCache<>(25);
    public static final String KEY = unnamed.z.c("");
    private DatabaseManager context;

    private static final int CACHE_CAPACITY = 25;
    private static final int ENTRY_CACHE_CAPACITY = 100;

    // method names whose presence on the call stack suppresses the findFile timing warning
    private static final HashSet<String> IGNORED_METHODS = new HashSet<String>();
    static {
        final String[] methods = new String[] {
                unnamed.z.c(""),
                unnamed.z.c(""),
                unnamed.z.c(""),
                unnamed.z.c(""),
                unnamed.z.c(""),
                unnamed.z.c("")
        };
        for (String method : methods) {
            IGNORED_METHODS.add(method);
        }
    }

    /**
     * Retrieves the entry cache for a given context.
     * @param context
     * @return
     */
    private static LruCache<Node2, List<FileInfo>> getCacheFor(DatabaseManager context) {
        return getCache(context.getPath());
    }

    /**
     * Removes the cached entries of a node from the cache for a given key.
     * @param context
     * @param node
     */
    public static void cacheItem(String context, Node2 node) {
        getCache(context).remove(node);
    }


    /**
     * Retrieves all file info entries for a given node.
     * @param node
     * @return
     */
	/** The file entries of the node. */
	public List<FileInfo> getFiles(Node2 node) {
		return getEntries(node, true);
	}

	public List<FileInfo> getEntries(Node2 node, boolean useCache) {
        List<FileInfo> retval = null;
        if (useCache) {
            retval = getCacheFor(context).get(node);
        }
        if (!useCache || retval == null) {
            retval = reloadEntries(node);
        }
		return retval;
	}

    /**
     * Retrieves a File object for the file that corresponds to the given item.
     * @param item
     * @return
     */
	public File getFileById(int item) {
		String text = getText(item);
		return (text != null) ? toFile(text) : null;
	}

    /**
     * Retrieves a File object for the file given by the specified name.
     * @param text
     * @return
     */
	public File toFile(String text) {
        return findDataFile(text, context);
	}
	
	/**
	 * Constructor
	 * @param model
	 */
	public FileIndex(ModelStore model) {
		context = model.getDatabase();
	}

	/**
	 * Creates from context
	 * @param context
	 */
	public FileIndex(DatabaseManager context) {
		this.context = context;
    }

    /**
     * Loads a list of file info records for all files associated with an item.
     * Records that no longer belong to the item are unlinked instead.
     * @param node
     * @return
     */
	public List<FileInfo> listChildren(Node2 node) {
        final List<FileInfo> retval = new ArrayList<FileInfo>();
        int nodeType;
        if (ValueHelper.isNotIntegerRef(node)) {
            nodeType = 0;
        } else if (ValueHelper.isIntegerRef(node)){
            nodeType = 1;
        } else {
            LOG.error(unnamed.z.c("") + node.toString());
            LOG.error(unnamed.z.c(""));
            return retval;
        }
        try {
            String sql = MessageBuilder.getChildrenSql();
            CachedStatement stmt = context.getPool().prepare(sql, false);
            PreparedStatement ps = stmt.acquire();
            ps.setInt(1, context.getResult());
            ps.setInt(2, ValueHelper.toIntChecked(node));
            ps.setInt(3, nodeType);
            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                int id = rs.getInt(unnamed.z.c(""));
                long size = rs.getLong(unnamed.z.c(""));
                String guid = rs.getString(unnamed.z.c(""));
                String title = rs.getString(unnamed.z.c(""));
                String name = SqlExecutor.truncate(rs.getString(unnamed.z.c("")), 1024);
                Date created = rs.getTimestamp(unnamed.z.c(""));
                Date lastModified = rs.getTimestamp(unnamed.z.c(""));
                int type = rs.getInt(unnamed.z.c(""));
                int flags = rs.getInt(unnamed.z.c(""));
                if (type == 1) {
                    name = PathUtils.resolvePath(context.getDir().getAbsolutePath(), name);
                }
                String resolveTo = type == 1 ? resolvePath(node) : null;
                if (type == 2 && name.startsWith(context.getDir().getAbsolutePath())
                        || resolveTo != null && !name.startsWith(resolveTo)) {
                    final int itemId = rs.getInt(unnamed.z.c(""));
                    final int parentId = rs.getInt(unnamed.z.c(""));
                    if (context.update(MessageBuilder.getUpdateLinkSql(), Integer.valueOf(context.getResult()),
                            Integer.valueOf(itemId), Integer.valueOf(parentId)) <= 0) {
                        LOG.error(unnamed.z.c("") + itemId + unnamed.z.c("") + parentId + unnamed.z.c(""));
                    }
                } else {
                    final FileInfo info = new FileInfo(id, guid, title, name, created, lastModified,
                            type, flags, size);
                    if (type == 1) {
                        info.setSizeAndModified(size, 0L);
                    }
                    if (!retval.contains(info)) {
                        retval.add(info);
                    }
                }
            }
            rs.close();
            stmt.release();
        } catch (SQLException e) {
            LOG.error(unnamed.z.c(""), e);
        }
        return retval;
	}
	
	/**
	 * Loads a list of file info records for all types of files associated with an item.
	 * @param node
	 * @return
	 */
	public List<FileInfo> loadEntries(Node2 node) {
        final List<FileInfo> retval = new ArrayList<FileInfo>();
        try {
            String sql = MessageBuilder.getEntriesSql();
            CachedStatement stmt = context.getPool().prepare(sql, false);
            PreparedStatement ps = stmt.acquire();
            ps.setInt(1, context.getResult());
            ps.setInt(2, ValueHelper.toIntChecked(node));
            ps.setInt(3, ValueHelper.typeOrdinal(node));
            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                int id = rs.getInt(unnamed.z.c(""));
                long size = rs.getLong(unnamed.z.c(""));
                String guid = rs.getString(unnamed.z.c(""));
                String title = rs.getString(unnamed.z.c(""));
                String name = SqlExecutor.truncate(rs.getString(unnamed.z.c("")), 1024);
                Date created = rs.getTimestamp(unnamed.z.c(""));
                Date lastModified = rs.getTimestamp(unnamed.z.c(""));
                int type = rs.getInt(unnamed.z.c(""));
                int flags = rs.getInt(unnamed.z.c(""));
                if (type == 1) {
                    name = PathUtils.resolvePath(context.getDir().getAbsolutePath(), name);
                }
                FileInfo info = new FileInfo(id, guid, title, name, created, lastModified,
                							type, flags, size);
                if (type == 1) {
                    info.setSizeAndModified(size, 0L);
                }
                retval.add(info);
            }
            rs.close();
            stmt.release();
        } catch (SQLException e) {
            LOG.error(unnamed.z.c(""), e);
        }
        return retval;
	}

	/**
	 * Returns all files for an item in an array.
	 * Ids without a stored file are skipped.
	 * @param node
	 * @return
	 */
	public File[] listFilesOf(Node2 node) {
		int[] ids = getIds(node);
		ArrayList<File> files = new ArrayList<File>();
		for (int id : ids) {
			File file = fetchFile(id);
			if(file != null) files.add(file);
		}
		return files.toArray(new File[0]);
	}

	/**
	 * Returns all files for an item in a Vector.
	 * If the dates Vector is non-null, an accompanying list of the 
	 * last-modified timestamps is stored in the dates vector in the
	 * same order.
	 * @param node
	 * @param dates
	 * @return
	 */
	public Vector<File> getFilesWithDates(Node2 node, Vector<Date> dates) {
        final List<FileInfo> entries = new ArrayList<FileInfo>(getEntries(node, true));
        for(int i = 0; i < entries.size(); ) {
            final FileInfo file = entries.get(i);
            if (file.getType() != 2 && file.getType() != 1) {
                entries.remove(i--);
            }  
            i++;
        }
		final Vector<File> retval = new Vector<File>(entries.size());
		for (int i = 0; i < entries.size(); i++) {
			FileInfo info = entries.get(i);
			retval.add(new File(info.getName()));
			if (dates != null) {
				dates.add(info.getLastModified());
			}
		}
		return retval;
	}
	
    /**
     * Returns the contents file of the node.
     * Returns null if not found.
     * @param node
     * @return
     */
    public File findFile(Node2 node) {
        final String EXTENSIONS[] = new String[]{ unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c("") };
        
        File retval = null;
        long startTime = System.currentTimeMillis();

        try {
            for (String extension : EXTENSIONS) {
                retval = findCachedFile(node, unnamed.z.c("") + extension);
                if (retval != null) {
                    return retval;
                }
            }
        } finally {
            long howLong = System.currentTimeMillis() - startTime;
            if (ConnectionState.isDisabled()) {
                Exception e = new Exception();
                final StackTraceElement[] trace = e.getStackTrace();
                boolean found = false;
                for(StackTraceElement elem : trace) {
                    if (IGNORED_METHODS.contains(elem.getMethodName())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    for(StackTraceElement elem : trace) {
                        builder.append(unnamed.z.c("")).append(elem.toString());
                        if (count++ > 10) {
                            break;
                        }
                    }
                    LOG.warn(unnamed.z.c("") + howLong + builder);
                }
            }
        }
        return retval;
    }

    /**
     * Returns a File object representing the data or URL file
     * for the item with the given pathname.
     * Returns null if no such file can be found.
     *
     * @param pathname
     * @return
     */
    public static File findDataFile(String pathname) {
        if (ModelStore.isReadOnly()) {
            throw new RuntimeException(unnamed.z.c(""));
        }
        File file = null;
        String path = pathname + FileDialogs.separator + unnamed.z.c("");
        file = new File(path + unnamed.z.c(""));
        if (file.exists()) {
            return file;
        }
        file = new File(path + unnamed.z.c(""));
        if (file.exists()) {
            return file;
        }
        file = new File(path + unnamed.z.c(""));
        if (file.exists()) {
            return file;
        }
        return null;
    }
    
    /**
     * Returns the file for the given pathname; relative pathnames are
     * resolved against the data directory of the context.
     *
     * @param pathname
     * @return
     */
    public static File findDataFile(String pathname, DatabaseManager context) {
        File file = null;

        if ((file = new File(pathname)).isAbsolute()) {
            return file;
        }

        String path = file.getPath();

        return new File(context.getDir().getAbsolutePath() + unnamed.z.c("") + path);
    }

    /**
     * Returns the label stored for the given item id.
     * @param item item id
     * @return
     */
	public String getLabelById(int item) {
		return context.queryString(
					MessageBuilder.getLabelSql(),
					Integer.valueOf(context.getResult()),
					Integer.valueOf(item));
	}

    /**
     * Returns the text stored for the given item id.
     * @param item item id
     * @return
     */
	public String getTextById(int item) {
		return context.queryString(
					MessageBuilder.getTextSql(),
					Integer.valueOf(context.getResult()),
					Integer.valueOf(item));
	}

	/**
	 * Returns the source name for the given item id.
	 * @param item item id
	 * @return
	 */
	public String getPathById(int item) {
		return getSourceName(item);
	}

	/**
	 * Retrieves the normalized name of a file, link or folder record.
	 * @param item
	 * @return
	 */
	public String getText(int item) {
		String retval = null;
		CachedStatement stmt = null;
		ResultSet rs = null;
		try {
            String sql = MessageBuilder.getFileByIdSql();
			stmt = context.getPool().prepare(sql, false);
			stmt.acquire().setInt(1, context.getResult());
			stmt.acquire().setInt(2, item);
			rs = stmt.acquire().executeQuery();
			if (rs.next()) {
				int type = rs.getInt(unnamed.z.c(""));
				if (type == 0 || type == 1 || type == 2) {
					retval = rs.getString(unnamed.z.c(""));
				}
			}
		} catch (Exception e) {
			LOG.error(unnamed.z.c(""), e);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (Exception gobble1) {
				LOG.error(unnamed.z.c(""), gobble1);
			}
			try {
				stmt.release();
			} catch (Exception gobble2) {
				LOG.error(unnamed.z.c(""), gobble2);
			}
		}
		return PathUtils.normalize(retval);
	}
	
    /**
     * Retrieves the source name for the given item.
     * @param item
     * @return
     */
    public String getSourceName(int item) {
        String retval = null;
        CachedStatement stmt = null;
        ResultSet rs = null;
        try {
            String sql = MessageBuilder.getFileByIdSql();
            stmt = context.getPool().prepare(sql, false);
            stmt.acquire().setInt(1, context.getResult());
            stmt.acquire().setInt(2, item);
            rs = stmt.acquire().executeQuery();
            if (rs.next() && rs.getInt(unnamed.z.c("")) == 3) {
                retval = SqlExecutor.truncate(rs.getString(unnamed.z.c("")), 1024);
            }
        } catch (Exception e) {
            LOG.error(unnamed.z.c(""), e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception gobble1) {
                LOG.error(unnamed.z.c(""), gobble1);
            }
            try {
                stmt.release();
            } catch (Exception gobble2) {
                LOG.error(unnamed.z.c(""), gobble2);
            }
        }
        return retval;
    }

    /**
     * Returns the number of file records a given item has.
     * @param node
     * @return
     */
	public int countEntries(Node2 node) {
        if (ValueHelper.isStringType(node)) {
            return 0;
        }
        if (ValueHelper.isPlaceholder(node)) {
            return 0;
        }
        if (ValueHelper.isNotNumberType(node) && !ValueHelper.isIntegerRef(node)) {
            return 0;
        }
        int retval = 0;
        CachedStatement stmt = null;
        String sql = MessageBuilder.getCountEntriesSql();
        try {
            stmt = context.getPool().prepare(sql, false);
            stmt.acquire().setInt(1, context.getResult());
            stmt.acquire().setInt(2, ValueHelper.toIntChecked(node));
            stmt.acquire().setInt(3, ValueHelper.typeOrdinal(node));
            ResultSet rs = stmt.acquire().executeQuery();
            if (rs.next()) {
                retval = rs.getInt(1);
            }
            rs.close();
            stmt.release();
        } catch (Exception e) {
            LOG.error(unnamed.z.c(""), e);
        }
        return retval;
	}

    /**
     * Returns the count stored for the given id.
     * @param id
     * @return
     */
    public long getCount(Integer id) {
        return context.queryLong(MessageBuilder.getCountByIdSql(), Integer.valueOf(context.getResult()), id);
    }

    /**
     * Returns the total count of the store.
     * @return
     */
    public long getTotalCount() {
        return context.queryTotal(MessageBuilder.getTotalCountSql());
    }
	
    /**
     * Returns a Vector of the child ids of the given item.
     * @param item
     * @return
     */
    public Vector listChildIds(int item) {
        Vector retval = new Vector();
        CachedStatement stmt = null;
        try {
            stmt = context.getPool().prepare(MessageBuilder.getChildIdsSql(), false);
            stmt.acquire().setInt(1, context.getResult());
            stmt.acquire().setInt(2, item);
            ResultSet rs = stmt.acquire().executeQuery();
            while (rs.next()) {
                final int id = rs.getInt(1);
                retval.add(new Integer(id));
            }
            rs.close();
            stmt.release();
        } catch (Exception e) {
            LOG.error(unnamed.z.c(""), e);
        }
        return retval;
    }    
    
    /**
     * Finds the sorted ids of the records of the given item with
     * distinct names.
     * @param item
     * @return
     */
    public int[] getUniqueIds(int item) {
        final Vector ids = new Vector();
        final Vector pathNames = new Vector();
        try {
            String sql = MessageBuilder.getPathsByItemSql();
            CachedStatement stmt = context.getPool().prepare(sql, false);
            PreparedStatement ps = stmt.acquire();
            ps.setInt(1, context.getResult());
            ps.setInt(2, item);
            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                Integer id = rs.getInt(unnamed.z.c(""));
                String name = rs.getString(unnamed.z.c(""));
                if (!pathNames.contains(name)) {
                    pathNames.add(name);
                    ids.add(id);
                }
            }
            rs.close();
            stmt.release();
        } catch (SQLException e) {
            LOG.error(unnamed.z.c(""), e);
        }
        if (ids.size() > 0) {
            Collections.sort(ids);
            int[] retval = new int[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                retval[i] = ((Integer)ids.get(i)).intValue();
            }
            return retval;
        }
        return new int[0];        
    }

    /**
     * Finds the sorted ids of the type 3 records of the given item with
     * distinct names.
     * @param item
     * @return
     */
    public int[] getUniqueDirectoryIds(int item) {
        final Vector ids = new Vector();
        final Vector pathNames = new Vector();
        try {
            String sql = MessageBuilder.getPathsByItemSql();
            CachedStatement stmt = context.getPool().prepare(sql, false);
            PreparedStatement ps = stmt.acquire();
            ps.setInt(1, context.getResult());
            ps.setInt(2, item);
            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                Integer id = rs.getInt(unnamed.z.c(""));
                String name = rs.getString(unnamed.z.c(""));
                if (rs.getInt(unnamed.z.c("")) == 3 && !pathNames.contains(name)) {
                    pathNames.add(name);
                    ids.add(id);
                }
            }
            rs.close();
            stmt.release();
        } catch (SQLException e) {
            LOG.error(unnamed.z.c(""), e);
        }
        if (ids.size() > 0) {
            Collections.sort(ids);
            int[] retval = new int[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                retval[i] = ((Integer)ids.get(i)).intValue();
            }
            return retval;
        }
        return new int[0];
    }

    /**
     * Finds the sorted ids of the type 1 and type 2 records of the given item
     * with distinct names.
     * @param item
     * @return
     */
    public int[] getUniqueFileIds(int item) {
        final Vector ids = new Vector();
        final Vector pathNames = new Vector();
        try {
            String sql = MessageBuilder.getPathsByItemSql();
            CachedStatement stmt = context.getPool().prepare(sql, false);
            PreparedStatement ps = stmt.acquire();
            ps.setInt(1, context.getResult());
            ps.setInt(2, item);
            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                Integer id = rs.getInt(unnamed.z.c(""));
                String name = rs.getString(unnamed.z.c(""));
                int type = rs.getInt(unnamed.z.c(""));
                if ((type == 1 || type == 2) && !pathNames.contains(name)) {
                    pathNames.add(name);
                    ids.add(id);
                }
            }
            rs.close();
            stmt.release();
        } catch (SQLException e) {
            LOG.error(unnamed.z.c(""), e);
        }
        if (ids.size() > 0) {
            Collections.sort(ids);
            int[] retval = new int[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                retval[i] = ((Integer)ids.get(i)).intValue();
            }
            return retval;
        }
        return new int[0];
    }
    
	/**
	 * Returns all file, link and folder ids for an item in an array.
	 * @param node
	 * @return
	 */
	public int[] getIds(Node2 node) {
        final List<FileInfo> entries = new ArrayList<FileInfo>(getEntries(node, true));
        final int[] retval = new int[entries.size()];
		for (int i = 0; i < retval.length; i++) {
			final FileInfo info = entries.get(i);
			retval[i] = info.getId();
		}
		return retval;
	}

	/**
	 * Returns the names of a subset of the files, links and folders of an item.
	 * @param node item containing files to report
	 * @param output optional vector that receives the titles
	 * @param filterFiles true to include files
	 * @param filterLinks true to include links
	 * @param filterFolders true to include folders
	 * @return non-null
	 */
	public String[] listPaths(Node2 node, Vector<String> output, boolean filterFiles, 
			boolean filterLinks, boolean filterFolders) {
		final List<FileInfo> entries = new ArrayList<FileInfo>(getEntries(node, true));
		for (int i = 0; i < entries.size(); i++) {
			FileInfo info = entries.get(i);
			if (!filterFiles && (info.getType() == 2 || info.getType() == 1)) {
				entries.remove(i--);
			} else if (!filterFolders && info.getType() == 0) {
				entries.remove(i--);
			} else if (!filterLinks && info.getType() == 3) {
				entries.remove(i--);
			}
		}
		final String[] retval = new String[entries.size()];
		for (int i = 0; i < retval.length; i++) {
			FileInfo info = entries.get(i);
			retval[i] = info.getName();
			if (output != null) {
				output.add(info.getTitle());
			}
		}
		return retval;
	}

	/**
	 * Returns the names of the links of an item.
	 * @param node item containing files to report
	 * @param output An optional output vector to store the associated titles of the paths.
	 * @return non-null
	 */
	public String[] listVisiblePaths(Node2 node, Vector<String> output) {
		return listPaths(node, output, false, true, false);
	}
	
	/**
	 * Returns all files ids as an array.
	 * @param node dir or file item
	 * @return non-null
	 */
	public int[] listFileIds(Node2 node) {
		List<FileInfo> entries = new ArrayList<FileInfo>(getEntries(node, true));
		for(int i = 0; i < entries.size(); ) {
			FileInfo info = entries.get(i);
			if (info.getType() != 2 && info.getType() != 1) {
				entries.remove(i--);
			}			
			i++;
		}
		final int[] retval = new int[entries.size()];
		for (int i = 0; i < retval.length; i++) {
			retval[i] = entries.get(i).getId();
		}
		return retval;
	}
	
	/**
	 * Returns a hashtable mapping the item ids to existing directory paths.
	 * @return null on a database error
	 */
	public Hashtable<Integer, String> getDirMap() {
		Hashtable<Integer, String> retval = new Hashtable<Integer, String>();
		try {
            String sql = MessageBuilder.getDirMapSql();
			CachedStatement stmt = context.getPool().prepare(sql, false);
            ResultSet rs = stmt.acquire().executeQuery();
			while(rs.next()) {
				int id = rs.getInt(unnamed.z.c(""));
                String pathname = PathUtils.resolvePath(context.getDir().getAbsolutePath(),
                        rs.getString(unnamed.z.c("")));
				File file = new File(pathname);
				if (file.exists() && file.isDirectory()) {
					retval.put(id, pathname);
				}
			}
			rs.close();
			stmt.release();
			stmt.close();
		} catch (SQLException e) {
			LOG.error(unnamed.z.c(""), e);
			retval = null;
		}
		return retval;
	}	

	/**
	 * Returns those of the given ids that the database selects.
	 * @param ids
	 * @return
	 */
	public Set<Integer> selectIds(Set<Integer> ids) {
		Set<Integer> retval = new HashSet<Integer>();
		if (ids.isEmpty()) {
			return retval;
		}
		Iterator<Integer> iterator = ids.iterator();
		String list = iterator.next().toString();
		while (iterator.hasNext()) {
			list = list + unnamed.z.c("") + iterator.next();
		}
		String sql = MessageBuilder.getIdsInSql(list);
		CachedStatement stmt = context.getPool().prepare(sql, false);
		PreparedStatement ps = stmt.acquire();
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				retval.add(rs.getInt(unnamed.z.c("")));
			}
			rs.close();
			stmt.release();
			stmt.close();
			return retval;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return retval;
	}

	/**
	 * Returns the ids of records for the given value whose file is missing
	 * while the folder above its parent exists.
	 * @param value
	 * @return
	 */
	public Set<Integer> findMissingIds(String value) {
		Set<Integer> retval = new HashSet<Integer>();
		String sql = MessageBuilder.getEntriesByValueSql();
		CachedStatement stmt = context.getPool().prepare(sql, false);
		try {
			stmt.acquire().setString(1, value);
			ResultSet rs = stmt.acquire().executeQuery();
			while (rs.next()) {
				String pathname = PathUtils.resolvePath(context.getDir().getAbsolutePath(),
						rs.getString(unnamed.z.c("")));
				File file = new File(pathname);
				if (!file.exists() && file.getParentFile() != null
						&& file.getParentFile().getParentFile() != null
						&& file.getParentFile().getParentFile().exists()
						&& file.getParentFile().getParentFile().isDirectory()) {
					retval.add(rs.getInt(unnamed.z.c("")));
				}
			}
			rs.close();
			stmt.release();
			stmt.close();
			return retval;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return retval;
	}
	
	/**
	 * Returns true if at least one of the item's files lies under the root.
	 * @param node
	 * @return
	 */
	public boolean hasAny(Node2 node) {
        final File[] files = listDirectFiles(node);
		for (int i = 0; i < files.length; i++) {
			if (isInRoot(files[i])) {
				return true;
			}
		}
		return false;
	}
	

	/**
	 * Returns the latest date of all files for a node.
	 * @param node
	 * @return
	 */
	public Date getLatestDate(Node2 node) {
		Date retval = null;
		List<FileInfo> entries = new ArrayList<FileInfo>(getEntries(node, true));
		for(int i = 0; i < entries.size(); i++) {
			FileInfo info = entries.get(i);
			Date current = info.getLastModified();
			if (current != null) {
				if (retval == null || retval.before(current)) {
					retval = current;
				}
			}
		}
		return retval;
	}

	/**
	 * Returns true if any of the node's files lies outside the root.
	 * @param node
	 * @return
	 */
	public boolean hasMissing(Node2 node) {
        final File[] files = listDirectFiles(node);
		for (int i = 0; i < files.length; i++) {
			if (!isInRoot(files[i])) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Lists the existing files of an item without the data file.
	 * @param node
	 * @return
	 */
	public File[] listDirectFiles(Node2 node) {
		File[] children = listExistingFiles(node);
		if (children == null) {
			return new File[0];
		}
		Vector<File> temp = new Vector<File>(children.length);
		for (int i = 0; i < children.length; i++) {
			if (!children[i].getAbsolutePath().endsWith(ArchiveImporter.DATA_FILE_NAME)) {
				temp.add(children[i]);
			}
		}
		return temp.toArray(new File[0]);
	}
	
	/**
	 * Lists all the files for an item that exist under the root directory.
	 * @param node
	 * @return
	 */
	public File[] listFilesInRoot(Node2 node) {
        final File[] files = listDirectFiles(node);
        final Vector<Object> temp = new Vector<Object>(files.length);
		for (int i = 0; i < files.length; i++) {
			if (isInRoot(files[i])) {
				temp.add(files[i]);
			}
		}
		return temp.toArray(new File[0]);
	}	

	/**
	 * Lists all the files for an item that lie outside the root directory.
	 * @param node
	 * @return
	 */
	public File[] listMissingFiles(Node2 node) {
        final File[] files = listDirectFiles(node);
        final Vector<Object> temp = new Vector<Object>(files.length);
		for (int i = 0; i < files.length; i++) {
			if (!isInRoot(files[i])) {
				temp.add(files[i]);
			}
		}
		return temp.toArray(new File[0]);
	}	
	
	/**
	 * Returns the ids of the type 3 records of an item.
	 * @param node
	 * @return
	 */
	public int[] getDirectoryIds(Node2 node) {
		List<FileInfo> entries = new ArrayList<FileInfo>(getEntries(node, true));
		for(int i = 0; i < entries.size();) {
			FileInfo info = entries.get(i);
			if (info.getType() != 3) {
				entries.remove(i--);
			}
			i++;
		}
		final int[] retval = new int[entries.size()];
		for (int i = 0; i < retval.length; i++) {
			final FileInfo info = entries.get(i);
			retval[i] = info.getId();
		}
		return retval;
	}	
	
	/**
	 * Returns the directory path for the node.
	 * @param node
	 * @return
	 */
	public String resolvePath(Node2 node) {
        if (node == null) {
            return null;
        }
        if (ValueHelper.isNotIntegerRef(node)) {
            Node2 target = node;
            if (ValueHelper.isPlaceholder(node))
                return PathUtil.unwrap(target);
            else if (ValueHelper.isStringType(target)) {
                target = ValueHelper.createNumber(ValueHelper.toIntChecked(target));
            }
            if (ValueHelper.isNotNumberType(target)) {
                return null;
            }
            boolean found = context.queryInt(MessageBuilder.getCountSql(true,
                    false), Integer.valueOf(context.getResult()), target) > 0;
            if (!found) {
                return null;
            }
            int id = ValueHelper.toIntChecked(target);
            return getOrCreateName(id);
        } else {
            int id = ValueHelper.toIntChecked(node);
            return buildPath(id);
        }
    }

    /**
     * Returns the folder path of an item, storing a newly created
     * folder name when none is set yet.
     * @param id
     * @return
     */
    private String getOrCreateName(int id) {
        String filename = context.queryString(MessageBuilder.getFolderNameSql(),
					Integer.valueOf(context.getResult()), Integer.valueOf(id));
        if (filename == null || filename.length() == 0) {
			filename = MessageBuilder.createFolderName();
			LOG.warn(unnamed.z.c("") + id + unnamed.z.c("") + filename);
			context.update(MessageBuilder.getUpdateFolderNameSql(),
					filename, Integer.valueOf(context.getResult()), Integer.valueOf(id));
        }
        return context.getDir().getAbsolutePath() + FileDialogs.separator + filename;
    }
    
    /**
	 * Builds a path for a given file item.
	 * @param id
	 * @return null if no file name is stored
	 */
	private String buildPath(int id) {
		final String filename = context.queryString(MessageBuilder.getFileNameSql(),
									Integer.valueOf(context.getResult()), Integer.valueOf(id));
        if (filename == null || filename.length() == 0) {
            LOG.error(unnamed.z.c("") + id + unnamed.z.c(""), new Exception(
                    unnamed.z.c("")));
            return null;
        }
        return context.getDir().getAbsolutePath() + FileDialogs.separator + filename;
	}
	
	/**
	 * Returns the sync record of the item with the given id.
	 * @param id
	 * @return an empty record if none is found
	 */
	public SyncRecord getSyncRecord(int id) {
		SyncRecord record = new SyncRecord();
		ResultCollector collector = new ResultCollector(unnamed.z.c(""), unnamed.z.c(""),
				unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""),
				unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""),
				unnamed.z.c(""), unnamed.z.c(""));
		context.runQuery(MessageBuilder.getSyncRecordSql(), new int[]{context.getResult(), id}, collector);
		if (collector.hasResults()) {
			ResultCollector.QueryResult row = collector.getResults().get(0);
			record.id = row.getInt(0);
			record.guid = row.getString(1);
			record.name = row.getString(2);
			record.createdAt = row.getDate(3);
			record.modifiedAt = row.getDate(4);
			record.syncedAt = row.getDate(5);
			record.type = row.getInt(6);
			record.path = row.getString(7);
			record.flags = row.getInt(8);
			record.title = row.getString(9);
		}
		return record;
	}
	
	/**
	 * Removes the cached entries of the given item.
	 * @param node
	 */
	public void refresh(Node2 node) {
		if (!cache.contains(context.getPath())) {
			return;
		}
		getCacheFor(context).remove(node);
	}
	
	/**
	 * Clears the cached entries for the store.
	 */
	public void clear() {
		getCacheFor(context).clear();
	}

	/**
	 * Lists the file records of an item that need checking, sorted.
	 * Files are included when smaller than maxSize and, unless the model
	 * is read-only, when they exist; their size and date are refreshed.
	 * @param node
	 * @return
	 */
	public List<FileInfo> listStale(Node2 node, boolean includeFolders, long maxSize) {
        final List<FileInfo> entries = getEntries(node, false);
        final List<FileInfo> result = new ArrayList<FileInfo>();
		for (FileInfo info : entries) {
			File file = null;
			if (info.getType() == 1) {
				file = new File(info.getName());
                if (info.getSize() < maxSize &&
                		!info.getTitle().equalsIgnoreCase(unnamed.z.c(""))) {
					if (ModelStore.isReadOnly()) {
						result.add(info);
					} else if (file.exists()) {
						info.setSizeAndModified(file.length(), file.lastModified());
						result.add(info);
					}
				}
			} else if (info.getType() == 3 || (includeFolders && info.getType() == 2)) {
				info.reset();
				result.add(info);
			}
		}
		Collections.sort(result);
		return result;
	}

	/**
	 * Returns a node for the given id, or null if the node is not found.
	 * @param id
	 * @return
	 */
	public Node2 findItem(int id) {
		int index = context.queryInt(MessageBuilder.getItemByFileSql(),
								Integer.valueOf(context.getResult()), Integer.valueOf(id));
		if (index != -1) {
			return ValueHelper.createNumber(index);
		}
		int other = context.queryInt(MessageBuilder.getOtherByFileSql(),
								Integer.valueOf(context.getResult()), Integer.valueOf(id));
		if (other != -1) {
			return ValueHelper.createIntegerValue(other);
		}
		return null;
	}

	/**
	 * Returns the id of the node's last record with the given name, or -1.
	 * @param selection
	 * @param node
	 * @return
	 */
	public int queryIdByName(String selection, Node2 node) {
		int retval = -1;
		final List<FileInfo> entries = new ArrayList<FileInfo>(getEntries(node, true));
		for (int i = 0; i < entries.size(); i++) {
			final FileInfo info = entries.get(i);
			if (selection.equalsIgnoreCase(info.getName())) {
				retval = info.getId();
			}			
		}
		return retval;
	}
		
	/**
	 * Returns the id of the node's last record with the given name and title, or -1.
	 * @param mdate
	 * @param name
	 * @param node
	 * @return
	 */
	public int findId(String mdate, String name,
							 Node2 node) {
		int retval = -1;
		final List<FileInfo> entries = new ArrayList<FileInfo>(getEntries(node, true));
		for (int i = 0; i < entries.size(); i++) {
			final FileInfo info = entries.get(i);
			if (mdate.equalsIgnoreCase(info.getName())
					&& name.equalsIgnoreCase(info.getTitle())) {
				retval = info.getId();
			}			
		}
		return retval;
	}

	/**
	 * Returns null if not found.
	 * @param node
	 * @param path
	 * @return
	 */
	public File getFile(Node2 node, String path) {
		int id = queryIdByName(path, node);
		return fetchFile(id);
	}

	/**
	 * Returns null if not found.
	 * @param id
	 * @return
	 */
	public File fetchFile(int id) {
		FileStore ioService = FileStoreProvider.getInstance(true).getFileStore();
		if (ioService == null) {
			return null;
		}
		final String generation = context.getBaseDir().getAbsolutePath() + File.separator + unnamed.z.c("");
		try {
			ioService.setProperty(unnamed.z.c(""), generation);
			final String filename = Integer.toString(id);
			if (!ioService.hasFile(filename)) {
				return null;
			}
			return ioService.findFile(filename);
		} catch (Exception e) {
			LOG.error(unnamed.z.c(""), e);
			return null;
		}
	}

	/**
	 * Returns the local file with the given name for the given node.
	 * In read-only mode the local file is also returned when it exists remotely.
	 * @param node
	 * @param name
	 * @return null if not found
	 */
	private File findCachedFile(Node2 node, String name) {
		File file = new File(resolvePath(node) + FileDialogs.separator + name);
		if (file.exists()) {
			return file;
		}
		if (ModelStore.isReadOnly()) {
			String prefix = context.getPath();
			String dir = context.queryString(MessageBuilder.getFolderNameSql(),
										Integer.valueOf(context.getResult()), node);
			if (S3Cache.remoteExists(S3Cache.buildKey(prefix, dir, name))) {
				return file;
			}
		}
		return null;
	}

	/**
	 * Performs a statement for specifically obtaining the item id for the given path.
	 * @param value
	 * @param node
	 * @return -1 if not found
	 */
	public int queryIdByPath(String value, Node2 node) {
		int result = -1;
		if (isUnderRoot(value)) {
			value = value.substring(context.getDir().getAbsolutePath().length() + 1);
		}
		String buffer = MessageBuilder.getIdByPathSql(value);
		Statement statement = null;
		try {
			statement = context.getConnection().createStatement();
			ResultSet rs = statement.executeQuery(buffer);
			while(rs.next()) {
				int possible = rs.getInt(1);
                if (ValueHelper.isNotIntegerRef(node)) {
                    int itemId;
                    if ((itemId = context.queryInt(MessageBuilder.getItemByFileSql(),
                    								Integer.valueOf(context.getResult()), Integer.valueOf(possible))) != -1) {
                        Node2 candidate = ValueHelper.createNumber(itemId);
                        if (candidate.equals(node)) {
                            result = possible;
                            break;
                        }
                    }
                } else {
                	int other;
                    if ((other = context.queryInt(MessageBuilder.getOtherByFileSql(),
                    							Integer.valueOf(context.getResult()), Integer.valueOf(possible))) != -1) {
                        Node2 candidate = ValueHelper.createIntegerValue(other);
                        if (candidate.equals(node)) {
                            result = possible;
                            break;
                        }
                    }
                }
			}
			rs.close();
		} catch (Exception e) {
			LOG.error(unnamed.z.c("") + buffer, e);
		} finally {
			try {
				if (statement != null) {
					statement.close();
				}
			} catch (SQLException gobble1) {
			}
		}
		return result;
	}
    
    /**
     * Returns true for a pathname under the data directory.
     * @param path
     * @return
     */
    public boolean isUnderRoot(String path) {
        if (path == null) {
            return false;
        }
        path = PathUtils.normalize(path);
        String prefix = context.getDir().getAbsolutePath();
        prefix = PathUtils.normalize(prefix);
        return path.startsWith(prefix);
    }

    /**
     * Returns true for a file under the data directory.
     * @param file
     * @return
     */
	public boolean isInRoot(File file) {
		return isUnderRoot(file.getPath());
	}
    
    /**
     * Reloads all of the entries for the given node and caches them.
     * Folder records outside the node's folder and file records under
     * the data directory are skipped.
     * @param node
     * @return
     */
	public List<FileInfo> reloadEntries(Node2 node) {
        final List<FileInfo> retval = new ArrayList<FileInfo>();
        try {
            String sql = MessageBuilder.getEntriesSql();
            CachedStatement stmt = context.getPool().prepare(sql, false);
            PreparedStatement ps = stmt.acquire();
            if (ps == null) {
                return retval;
            }
            ps.setInt(1, context.getResult());
            ps.setInt(2, ValueHelper.toIntChecked(node));
            ps.setInt(3, ValueHelper.typeOrdinal(node));
            ResultSet rs = ps.executeQuery();
            while(rs.next()) {
                int id = rs.getInt(unnamed.z.c(""));
                long size = rs.getLong(unnamed.z.c(""));
                String guid = rs.getString(unnamed.z.c(""));
                String title = rs.getString(unnamed.z.c(""));
                String name = SqlExecutor.truncate(rs.getString(unnamed.z.c("")), 1024);
                Date created = rs.getTimestamp(unnamed.z.c(""));
                Date lastModified = rs.getTimestamp(unnamed.z.c(""));
                int type = rs.getInt(unnamed.z.c(""));
                int flags = rs.getInt(unnamed.z.c(""));
                if (type == 1) {
                    name = PathUtils.resolvePath(context.getDir().getAbsolutePath(), name);
                }
                boolean remove = false;
                String resolveTo;
                if (type == 1 && (resolveTo = resolvePath(node)) != null) {
                    remove = !name.startsWith(resolveTo);
                }
                if ((type != 2 || !name.startsWith(context.getDir().getAbsolutePath())) && !remove) {
                    FileInfo info = new FileInfo(id, guid, title, name, created, lastModified,
                            type, flags, size);
                    if (type == 1) {
                        info.setSizeAndModified(size, 0L);
                    }
                    if (!retval.contains(info)) {
                        retval.add(info);
                    }                    
                }
            }
            rs.close();
            stmt.release();
        } catch (SQLException e) {
            LOG.error(unnamed.z.c(""), e);
        }
		getCacheFor(context).put(node, retval);
		return retval;
	}
	
	/**
     * Returns the existing files of the given item.
     * Returns null for items without files.
	 * @param node
	 * @return
	 */
	public File[] listExistingFiles(Node2 node) {
        if (ValueHelper.isNotIntegerRef(node)) {
            if (ValueHelper.isPlaceholder(node)) {
                String path = FileCacheManager.pathOf(
								node);
                return new File(path).listFiles(new FileVisibilityFilter(false));
            } else if (ValueHelper.isNotNumberType(node)) {
                return null;
            }
        }
        String[] paths = listPaths(node, null, true, false, false);
        if (paths == null) {
            return null;
        }
        File[] files = new File[paths.length];
        for(int i = 0; i < files.length; i++) {
            files[i] = new File(paths[i]);
        }
        if (context.getContext().isValid()) {
            List<File> temp = new ArrayList<File>();
            for(int i = 0; i < files.length; i++) {
                if (!files[i].isDirectory() || FileDialogs.hasSubdirectory(files[i])) {
                    temp.add(files[i]);
                }
            }
            files = temp.toArray(new File[0]);
        }
        return files;
    }
    
    private static LruCache<Node2, List<FileInfo>> getCache(String key) {
        LruCache retval = null;
        if ((retval = (LruCache) cache.get(key)) == null) {
        	retval = new LruCache<>(ENTRY_CACHE_CAPACITY);
            cache.put(key, retval);
        }
        return retval;
    }

	/** Whether the path lies inside the folder of the database. */
	public boolean isInside(String path) {
		if (path == null || context == null || context.getDir() == null) {
			return false;
		}
		return path.startsWith(context.getDir().getAbsolutePath() + File.separator);
	}

	public String getAttachmentPath(Node2 node) {
		return resolvePath(node);
	}

	public File getIconFile(Node2 node) {
		return findFile(node);
	}

	public File[] getIconFiles(Node2 node) {
		return listFilesOf(node);
	}

	public String[] getIconNames(Node2 node, Vector<String> output) {
		return listVisiblePaths(node, output);
	}
}

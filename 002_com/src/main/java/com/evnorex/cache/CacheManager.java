package com.evnorex.cache;

import java.io.File;
import java.util.Enumeration;

import com.evnorex.a.errors.ValidationError;
import com.evnorex.loader.fetch.FetchTask;
import com.evnorex.config.Store;
import com.evnorex.storage.Catalog;
import com.evnorex.util.Attributes2;
import org.apache.lucene.index.IndexReader;
import unnamed.StringDecryptor;

/**
 * CacheManager is the bridge between a calling program and the underlying
 * index structures, the latter being managed as SearchIndex objects, one per
 * page, each kept in its own directory below the cache directory.
 * @see SearchIndex
 * @see Catalog
 * @see PageWriter
 */
 public final class CacheManager {

    /**
     * copy of application's settings
     */
    private Store settings;
    
    /**
     * search index handler
     */
    private Catalog handler;
    
    /**
     * Is enabled
     */
    private boolean active;
    
    /**
     * pages, keyed by name
     */
    private Attributes2 registry;
    
    /**
     * task that receives entries when evaluation is requested
     */
    private FetchTask listener;
    
    /**
     * Add an entry of the specified page or, if the page does not exist,
     * add a new SearchIndex and then add the entry to it.
     * @param entry the entry to be added
     * @param modify passed on to the index
     * @exception Exception either the parm validation failed or the search
     * index could not be located after adding it.
     * @see Catalog
     * @see SearchIndex
     */
    private void addEntry(PageEntry entry, boolean modify) throws Exception {
        if (entry == null) {
            throw new ValidationError(StringDecryptor.decrypt(""));
        }
        String word = entry.getPageName();
        if ((word == null) || (word.length() == 0)) {
            throw new ValidationError(StringDecryptor.decrypt(""));
        }
        if (!registry.contains(word)) {
            addPage(word, active);
        }
        SearchIndex page = (SearchIndex) registry.get(word);
        if (page == null) {
            throw new ValidationError(StringDecryptor.decrypt(""));
        }
        page.index(entry, modify);
    }
    
    /**
     * add PageEntry, or hand it to the listener if evaluation is requested
     * and a listener is set
     */
    public void addEntry(PageEntry entry, boolean eval, boolean modify) throws Exception {
    	if (eval && (listener != null)) {
    		FetchTask listener = getListener();
    		listener.process(entry);
    	}
    	else {
    		addEntry(entry, modify);
    	}
    }
    
    /**
     * add PageEntry without modification
     */
    public void addEntry(PageEntry entry) throws Exception {
    	addEntry(entry, false);
    }
    
    /**
     * @return boolean true if the named index reports that it was recovered
     */
    public boolean isPageModified(String name) throws Exception {
    	boolean modified = false;
    	if (name != null) {
	    	Enumeration pages = enumeratePages();
	    	if (pages != null) {
		    	while (pages.hasMoreElements()) {
		    		SearchIndex page = (SearchIndex) pages.nextElement();
		    		if (page != null) {
		    			if (page.getIndexName().equals(name)) {
		    				if (page.recoverIndex()) {
		    					modified = true;
		    				}
		    				break;
		    			}
		    		}
		    	}
	    	}
    	}
    	return modified;
    }

    /**
     * Return directory involved in caching.
     * @return File the caching directory or null if not configured
     */
    public java.io.File getCacheDir() {
    	java.io.File dir = null;
    	String name = settings.getResolver().getString(StringDecryptor.decrypt(""));
    	if (name != null) {
    		dir = new java.io.File(name);
    	}
    	return dir;
    }

    /** The index home: the caching directory, or null if not configured. */
    public java.io.File getHome() {
        return getCacheDir();
    }

    /** The settings section of the named index, or null when the settings have none. */
    public com.evnorex.config.Group getIndexConfig(String name) {
        return settings.getEntry(name);
    }

    /**
     * Initialize the indexer: disable all indexes, clear the listener and
     * the registry, then add a page for every cache directory found.
     * @param create create the cache directory if it does not exist
     * @see Catalog
     * @exception Exception
     */
    public void initialize(boolean create) throws Exception {
		disable();
		clearListener();
		registry.clear();
		String name = settings.getResolver().getString(StringDecryptor.decrypt(""));
		if (name == null) {
			throw new ValidationError(StringDecryptor.decrypt(""));
		}
		File dir = new java.io.File(name);
		if (create) {
			if (dir.exists()) {
				if (dir.isDirectory() == false) {
					throw new ValidationError(StringDecryptor.decrypt(""));
				}
			}
			else {
				try {
					if (!dir.mkdirs()) {
						throw new ValidationError(StringDecryptor.decrypt("") + dir.getAbsolutePath());
					}
				}
				catch (Exception e) {
					System.out.println(e.getMessage());
					e.printStackTrace();
				}
			}
		}
		if ((dir == null) || (dir.exists() == false)) {
		    return;
		}
		File[] files = dir.listFiles();
		if (files == null) {
		    return;
		}
		if (files.length != 0) {
		    for (int i = 0; i < files.length; i++) {
		        if (files[i].isDirectory()) {
		            if (CacheManager.isCacheDir(files[i])) {
		                addPage(files[i].getName(), active);
		            }
		        }
		    }
		}
    }

    /**
     * Asks every index whether it was recovered.
     * @return boolean, true if any index reported so, otherwise false
     * @exception Exception
     */
    public boolean isAnyDirty() throws Exception {
    	boolean dirty = false;
    	Enumeration pages = enumeratePages();
        if (pages != null) {
            while (pages.hasMoreElements()) {
                SearchIndex page = (SearchIndex) pages.nextElement();
                if (page != null) {
	                dirty = page.recoverIndex() || dirty;
                }
            }
        }
        return dirty;
    }

    /**
     * Create the manager and initialize it.
     * @see Catalog
     */
    public CacheManager(Store settings, boolean initialize, boolean enabled) throws Exception {
        super();
        if (settings == null) {
        	throw new ValidationError(StringDecryptor.decrypt(""));
        }
        this.settings = settings;
        handler = new Catalog(this);
        registry = new Attributes2();
        active = enabled;
        listener = null;
        initialize(initialize);
    }

    /**
     * check to see if index exists
     * @param word the name of the index to check
     * @return boolean
     */
    public boolean contains(String word) {
    	return registry.contains(word);
    }    

    /**
     * @param word name of the index
     * @return SearchIndex or null
     */
    public SearchIndex getPage(String word) {
    	return (SearchIndex) registry.get(word);
    }    
    
    /**
     * @return listener or null
     */
    public FetchTask getListener() {
    	return listener;
    }
    
    /**
     * set the listener
     * @param listener null or object
     */
    public void setListener(FetchTask listener) {
    	this.listener = listener;
    }
    
    /**
     * clear the listener (previously set)
     */
    public void clearListener() {
    	this.listener = null;		
    } 

    
    /**
     * check to see if a value exists for given key
     * @param word - name of index
     * @param key - key to check
     * @param value - value to check
     * @return boolean
     */
    public boolean validate(String word, String key, String value) {
    	boolean exists = false;
		SearchIndex page = (SearchIndex) registry.get(word);
		if (page != null) {
			exists = page.containsTerm(key, value);
		}
		return exists;
    }
    
    /**
     * @param word - name of index
     * @param key - key to check
     * @param value - value to check
     * @return PageEntry or null if index does not exist
     */
    public PageEntry getEntry(String word, String key, String value) {
		PageEntry entry = null;
		SearchIndex page = (SearchIndex) registry.get(word);
		if (page != null) {
			entry = page.getDocument(key, value);
		}
		return entry;
    }

    /**
     * Get all the indexes enumeration.
     * @see Catalog
     * @see SearchIndex
     */
    public Enumeration enumeratePages() {
    	return registry.values();
    }
    
    /**
     * Get all the indexes enumeration names.
     * @see Catalog
     * @see SearchIndex
     */
    public Enumeration pageNames() {
    	return registry.keys();
    }
    
    /**
     * @param word - name of index
     * @param key - key to check
     * @param value - value to check
     * @return int count reported by the index, 0 if it does not exist
     */
    public int getPageResult(String word, String key, String value) throws Exception {
    	int size = 0;
    	if ((word == null) || (word.length() == 0)) {
    		throw new ValidationError(StringDecryptor.decrypt(""));
    	}
		SearchIndex page = (SearchIndex) registry.get(word);
		if (page != null) {
			size = page.countMatching(key, value);
		}
		return size;
    }
    
    /**
     * @param word - name of index
     * @param key - key to check
     * @param value - value to check
     * @return int count reported by the index, 0 if it does not exist
     */
    public int getPageValue(String word, String key, String value) throws Exception {
    	int size = 0;
    	if ((word == null) || (word.length() == 0)) {
    		throw new ValidationError(StringDecryptor.decrypt(""));
    	}
		SearchIndex page = (SearchIndex) registry.get(word);
		if (page != null) {
			size = page.countByTerm(key, value);
		}
		return size;
    }
   
    
    /**
     * @param word - name of index
     * @param key - key to check
     * @return int count of entries for the key, 0 if the index does not exist
     */
    public int countEntries(String word, String key) throws Exception {
    	int size = 0;
    	if ((word == null) || (word.length() == 0)) {
    		throw new ValidationError(StringDecryptor.decrypt(""));
    	}
		SearchIndex page = (SearchIndex) registry.get(word);
		if (page != null) {
			size = page.countByKey(key);
		}
		return size;
    }

    /**
     * @param word - name of index
     * @return int value of entries in index
     */
    public int getPageSize(String word) throws Exception {
    	int size = 0;
    	if ((word == null) || (word.length() == 0)) {
    		throw new ValidationError(StringDecryptor.decrypt(""));
    	}
		SearchIndex page = (SearchIndex) registry.get(word);
		if (page != null) {
			size = page.countDocuments();
		}
		return size;
    }
    
    /**
     * Disable the manager by closing the writers of all indexes.
     */
    public void disable() throws Exception {
    	Enumeration pages = enumeratePages();
        if (pages != null) {
            while (pages.hasMoreElements()) {
                SearchIndex page = (SearchIndex) pages.nextElement();
            	if (page != null) {
            		page.closeWriter();
            	}
            }
        }
        active = false;
    }

    /**
     * Open writers for all indexes, enabling updates to occur.
     */
    public void enable() throws Exception {
    	Enumeration pages = enumeratePages();
        if (pages != null) {
            while (pages.hasMoreElements()) {
                SearchIndex page = (SearchIndex) pages.nextElement();
            	if (page != null) {
            		page.openWriter();
            	}
            }
        }
        active = true;       
    }

    /**
     * Check to see if the specified directory holds a cache.
     * @param dir the directory to check
     * @return boolean true if cachable otherwise false
     */
    public static boolean isCacheDir(File dir) {
       boolean good = false;
       if (dir != null) {
    	   good = IndexReader.indexExists(dir);
       }
       return good;
    }    

    /**
     * create a writer responsible for generating the index
     */
    public PageWriter createWriter(String word, int mode) throws Exception {
        if (!registry.contains(word)) {
        	// create index if missing
            addPage(word, active);
        }
        SearchIndex page = (SearchIndex) registry.get(word);
        return page.openSession(mode);
    }

    /**
     * get handler
     */
    public Catalog getHandler() {
        return handler;
    }

    /**
     * Close the writer of the named index.
     */
    public void closePage(String word) throws Exception {
        if (word == null) {
        	return;
        }
        Enumeration pages = enumeratePages();
        if (pages != null) {
        	while (pages.hasMoreElements()) {
            	SearchIndex page = (SearchIndex) pages.nextElement();
            	if (page != null) {
	            	String test = page.getIndexName();
            		if (test.equals(word)) {
            			page.closeWriter();
		                break;
	            	}
            	}
            }
        }
    }

    /**
     * Add a new index, does not replace existing. The index lives in a
     * directory of the given name below the cache directory.
     * @param name the name of the directory and of the page
     * @param enabled is it to be enabled or disabled
     * @exception Exception if the name or the cache directory is missing.
     */
    public synchronized void addPage(String name, boolean enabled) throws Exception {
        if ((name == null) || (name.length() == 0)) {
        	throw new ValidationError(StringDecryptor.decrypt(""));
        }
        if (!registry.contains(name)) {
	        String path = settings.getResolver().getString(StringDecryptor.decrypt(""));
	        if (path == null) {
	        	throw new ValidationError(StringDecryptor.decrypt(""));
	        }
	    	File dir = new File(path + File.separator + name);
	        SearchIndex page = new SearchIndex(name, dir, settings, enabled);
	    	registry.put(name, page);
        }
    }

    /**
     * Open the writer of the named index, or add the index enabled if it
     * does not exist.
     */
    public void reopenPage(String name) throws Exception {
        if (name != null) {
        	boolean reopen = true;
        	Enumeration pages = enumeratePages();
            if (pages != null) {
                while (pages.hasMoreElements()) {
                    SearchIndex page = (SearchIndex) pages.nextElement();
                	if (page != null) {
                		String key = page.getIndexName();
	                	if (key.equals(name)) {
	                		page.openWriter();
	                		reopen = false;
		                    break;
	                	}
                	}
                }
            }
            if (reopen) {
            	addPage(name, true);
            }
        }
    }

    /**
     * @return int, number of pages loaded
     */
    public int getPageCount() {
        return registry.size();
    }

    /** The number of indexes (pages) loaded. */
    public int size() {
        return getPageCount();
    }

    /**
     * @param word name of index
     * @return the Store giving access to the named index, or null if it does not exist
     */
    public com.evnorex.storage.Store getResource(String word) {
        SearchIndex page = getPage(word);
        return page != null ? page.getQueryBuilder() : null;
    }

    /**
     * Close the writer of the named index and drop the index from the manager
     * (its directory stays on disk).
     */
    public synchronized void removePage(String word) throws Exception {
        if (word != null && registry.contains(word)) {
            closePage(word);
            registry.remove(word);
        }
    }

    /** Stores an entry the fetch worker has evaluated (no further evaluation). */
    public void save(PageEntry entry) throws Exception {
        addEntry(entry, false);
    }
 }

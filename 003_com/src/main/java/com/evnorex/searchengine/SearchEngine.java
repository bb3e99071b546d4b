package com.evnorex.searchengine;

import com.evnorex.cache.CacheManager;
import com.evnorex.cache.PageEntry;
import com.evnorex.cache.SearchIndex;
import com.evnorex.config.ConfigReader;
import com.evnorex.config.Store;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.searchengine.index.Indexable;
import com.evnorex.searchengine.index.IndexableDocument;
import com.evnorex.searchengine.index.IndexableEntry;
import com.evnorex.scheduling.factory.ScheduleFactory;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermDocs;
import org.apache.lucene.store.FSDirectory;

/**
 * The program's desktop search engine: one search application (ApplicationLoader: the settings of
 * its XML configuration file, its indexes and its searcher factory), registered under the
 * engine name that its configuration gives in "name", else under the configuration file's name.
 */
public final class SearchEngine
{
    private static final Hashtable engines = new Hashtable();

    private final ApplicationLoader loader;

    /**
     * Reads the configuration file, opens (and creates where missing) its indexes and registers
     * the engine.
     */
    public SearchEngine(String configPath) throws Exception
    {
        this.loader = new ApplicationLoader(configPath, true, true, null);
        String name = this.loader.getSettings().get("name");
        engines.put(name != null && name.length() > 0 ? name : this.loader.getName(), this);
    }

    /** The engine registered under that name, or null. */
    public static SearchEngine getEngine(String name)
    {
        return name == null ? null : (SearchEngine)engines.get(name);
    }

    public static SearchEngine getSearchEngine(String name)
    {
        return getEngine(name);
    }

    public ScheduleFactory getSearcherFactory() throws Exception
    {
        return this.loader.getDispatcher();
    }

    public CacheManager getIndexManager()
    {
        return this.loader.getCacheManager();
    }

    /** The index manager, which also tells the index home (getHome). */
    public CacheManager getIndexConfig()
    {
        return this.loader.getCacheManager();
    }

    /** Moves the index home to that folder and opens the indexes found there. */
    public void setIndexPath(String path) throws Exception
    {
        this.loader.getSettings().put(ConfigReader.cacheDirKey, path);
        getIndexManager().initialize(true);
    }

    /** True if any index is locked by a writer. */
    public boolean isLocked() throws Exception
    {
        for (Enumeration pages = getIndexManager().enumeratePages(); pages.hasMoreElements();)
        {
            SearchIndex page = (SearchIndex)pages.nextElement();
            if (page != null && IndexReader.isLocked(FSDirectory.open(page.getDirectory())))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the document to its index (created when missing).
     * @param queue hand it to the index queue where one is set, rather than indexing it now
     * @param async index it in a thread of its own when no writer is open
     */
    public void addDocument(PageEntry document, boolean queue, boolean async) throws Exception
    {
        this.loader.attach(document, queue, async);
    }

    /** Adds the document to the index its category names (see addDocument(PageEntry, ...)). */
    public void addDocument(Indexable document, boolean queue, boolean async) throws Exception
    {
        addDocument(new IndexableEntry(document), queue, async);
    }

    /** Adds the document to the index its table names (see addDocument(PageEntry, ...)). */
    public void addDocument(IndexableDocument document, boolean queue, boolean async) throws Exception
    {
        addDocument(new IndexableEntry(document), queue, async);
    }

    /** Removes from the named index the documents with that id and type. */
    public void removeDocument(String indexName, String id, String type) throws Exception
    {
        SearchIndex page = getIndexManager().getPage(indexName);
        if (page == null || id == null)
        {
            return;
        }
        // The index keeps a document under its type and id joined as its converter joins them.
        PageEntry key = new PageEntry()
        {
            public String getPageName() { return indexName; }
            public String getName() { return id; }
            public String getDescription() { return null; }
            public String getPrefix() { return type; }
            public com.evnorex.cache.TemplateValue getChild(String name) { return null; }
            public String[] getNames() { return null; }
            public Object getObject() { return null; }
        };
        String keyValue = page.getConverter().toDocument(key).get(SearchIndex.idFieldName);
        page.closeWriter();
        IndexReader reader = IndexReader.open(FSDirectory.open(page.getDirectory()), false);
        try
        {
            TermDocs docs = reader.termDocs(new Term(SearchIndex.idFieldName, keyValue));
            try
            {
                while (docs.next())
                {
                    Document document = reader.document(docs.doc());
                    if (type == null || type.equals(document.get(SearchIndex.typeFieldName)))
                    {
                        reader.deleteDocument(docs.doc());
                    }
                }
            }
            finally
            {
                docs.close();
            }
        }
        finally
        {
            reader.close();
        }
    }

    /** Opens the writers of all indexes for a run of many updates. */
    public void beginBulkUpdate() throws Exception
    {
        getIndexManager().enable();
    }

    /** Closes the writers opened by beginBulkUpdate. */
    public void endBulkUpdate() throws Exception
    {
        getIndexManager().disable();
    }
}

/*
 * Wraps one on-disk Lucene index directory and moves page entries into and out of it through a
 * TemplateDocumentMapper. Each read opens a fresh IndexReader or IndexSearcher and closes it
 * before returning, so it sees only what is committed at that moment. Writes go through the
 * long-lived writer field, opened by openWriter and released by closeWriter, or, while that field
 * is null, through addDocument, which deletes documents with the same key term and then adds the
 * new one with a short-lived writer. The readOnly flag and the writer field are the shared state
 * that setReadOnly, openWriter and recoverIndex check before acting, and those methods synchronize
 * on the instance. Every method whose name starts with countBy, plus countDocuments and
 * countMatching, calls deleteDocuments, so the documents it counts are removed from the index.
 */
package com.evnorex.cache;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.IndexWriter;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class SearchIndex 
{
    /**
     * These public field-name constants are each computed once, when the class loads, from a
     * decrypt call, and are not referenced elsewhere in this class.
     */
    public static final String idFieldName = StringDecryptor.decrypt("");

    public static final String contentFieldName = StringDecryptor.decrypt("");

    public static final String keyFieldName = StringDecryptor.decrypt("");

    public static final String typeFieldName = StringDecryptor.decrypt("");
  
    public static final String valueFieldName = StringDecryptor.decrypt("");

    public static final String defaultPrefix = StringDecryptor.decrypt("");

    private static Logger log = 
        Logger.getLogger(SearchIndex.class);
    
    /* directory of the search index */
    private File directory;

    /* name of the search index */
    private String indexName;

    /* reference to the storage for accessing the configuration */
    private com.evnorex.config.Store storage;

    /* object we use to translate between index documents and page entries */
    private TemplateDocumentMapper converter;

    /* index writer setup params */
    private int bufferedDocs;
    /**
     * Read from configuration in the constructor; openWriter applies all three, while the
     * short-lived writer in addDocument applies only maxMergeDocs.
     */
    private int mergeFactor;
    private int maxMergeDocs;

    /* query builder bound to this index */
    private com.evnorex.storage.Store queryBuilder;

    /* reference to the analyzer we use */
    private com.evnorex.analysis.ConfiguredAnalyzer analyzer;

    /* index writer kept open between openWriter and closeWriter */
    private IndexWriter writer;

    /* when set, writes to the index are refused */
    private boolean readOnly;

    /**
     * Minimum gap between optimize calls made by addDocument; an add is followed by an optimize
     * only when more than this many milliseconds have passed since lastFlushTime.
     */
    private long flushIntervalMs = 10000; /* 10 seconds */
    /**
     * Starting at zero makes the first addDocument call always optimize, since the elapsed time is
     * then the whole current epoch time.
     */
    private long lastFlushTime = 0;

    public int getMergeFactor() 
    {
        return mergeFactor;
    }

    /**
     * Returns the reader's numDocs count, which excludes deleted documents; any failure to open
     * the index is logged and reported as 0.
     */
    public int size() 
    {
        IndexReader reader = null;
        int count = 0;
        try {
            reader = IndexReader.open(directory);
            count = reader.numDocs();
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) 
                {
                    reader.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Returns false for a null or empty name, when no document matches the index-name term, or
     * when that document lacks the named field.
     */
    public boolean hasDocument(String pageName) 
    {
        boolean hasDocument = false;
        if (pageName == null || pageName.length() <= 0) 
        {
            return hasDocument;
        }
        // Only the first document whose field matches indexName is read; any further matches are
        // ignored.
        Term query = 
            new Term(StringDecryptor.decrypt(""), indexName);
        IndexReader reader = null;
        org.apache.lucene.index.TermDocs hits = null;
        org.apache.lucene.document.Document doc = null;
        try 
        {
            reader = IndexReader.open(directory);
            hits = reader.termDocs(query);
            if (hits != null && hits.next()) 
            {
                int docId = hits.doc();
                doc = reader.document(docId);
            }
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (hits != null) 
                {
                    hits.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
            try {
                if (reader != null) 
                {
                    reader.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
        }
        if (doc != null) 
        {
            /* read the flag of the named field */
            org.apache.lucene.document.Field field = doc.getField(pageName);
            if (field != null) 
            {
                // The result is the field's tokenized flag, so a field that is stored but not
                // tokenized gives false.
                hasDocument = field.isTokenized();
            }
        }
        return hasDocument;
    }

    /**
     * Replaces the documents keyed by name and page with doc: countByTerm first deletes every
     * document carrying the same key term, then a writer opened on the existing index, without
     * creating a new one, adds doc. Errors after the read-only check are logged, not thrown, so
     * callers cannot tell a failed add from a successful one.
     */
    private synchronized void addDocument(String name, 
            String page, 
            org.apache.lucene.document.Document doc) throws Exception
        {
        if (readOnly) 
        {
            throw new Exception(StringDecryptor.decrypt(""));
        }
        try {
            // This call deletes the old documents for the key; the returned count is not used, but
            // removing the call would leave duplicates behind after each re-index.
            int count = countByTerm(name, page);
            IndexWriter writer = null;
            try {
                // Passing false opens the existing index; it fails if the field writer or another
                // writer still holds the index lock.
                writer = 
                    new IndexWriter(directory, analyzer, false);
                writer.setSimilarity(new com.evnorex.scheduling.factory.ConstantWeight());
                writer.setMaxMergeDocs(maxMergeDocs);
                writer.addDocument(doc);
                // Example: with lastFlushTime at 5000 and the time now 16000, the gap of 11000
                // exceeds 10000, so the index is optimized and lastFlushTime becomes 16000; an add
                // at 20000 then skips the optimize.
                if ((System.currentTimeMillis() - lastFlushTime) > flushIntervalMs) 
                {
                    writer.optimize();
                    lastFlushTime = System.currentTimeMillis();
                }
            } finally {
                if (writer != null) 
                {
                    writer.close();
                }
            }
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Counts the distinct field names known to the index across all documents, returning 0 when
     * the index cannot be opened.
     */
    public int countFields()
    {
        IndexReader reader = null;
        int count = 0;
        try {
            reader = IndexReader.open(directory);
            Collection c =
                reader.getFieldNames(IndexReader.FieldOption.ALL);
            if (c != null) 
            {
                count = c.size();
            }
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) 
                {
                    reader.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
        }
        return count;
    }

    public int getBufferedDocs() 
    {
        return bufferedDocs;
    }

    public TemplateDocumentMapper getConverter() 
    {
        return converter;
    }

    /**
     * Same lookup as hasDocument, but it reports the stored flag of the named field in the first
     * document matching indexName.
     */
    public boolean isFieldStored(String fieldName)
    {
        boolean stored = false;
        if (fieldName != null && fieldName.length() > 0) 
        {
            Term query = 
                new Term(StringDecryptor.decrypt(""), indexName);
            IndexReader reader = null;
            org.apache.lucene.index.TermDocs hits = null;
            org.apache.lucene.document.Document doc = null;
            try 
            {
                reader = IndexReader.open(directory);
                hits = reader.termDocs(query);
                if (hits != null && hits.next()) 
                {
                    int docId = hits.doc();
                    doc = reader.document(docId);
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            } finally {
                try {
                    if (hits != null) 
                    {
                        hits.close();
                    }
                } catch (Exception e) 
                {
                    log.error(e.getMessage());
                    e.printStackTrace();
                }
                try {
                    if (reader != null) 
                    {
                        reader.close();
                    }
                } catch (Exception e) 
                {
                    log.error(e.getMessage());
                    e.printStackTrace();
                }
            }
            if (doc != null) 
            {
                /* read the flag of the named field */
                org.apache.lucene.document.Field field = doc.getField(fieldName);
                if (field != null) 
                {
                    stored = field.isStored();
                }
            }
        }
        return stored;
    }

    /**
     * Clears a stale lock file left behind by an earlier process: it opens a writer and then a
     * reader, and each step that fails with a recognised IOException gets the file named in the
     * message deleted. It returns true if at least one file was deleted, returns false if both
     * steps succeed, and rethrows any other failure.
     */
    public synchronized boolean recoverIndex() throws Exception
    {
        boolean fixed = false;

        if (readOnly) 
        {
            throw new Exception(StringDecryptor.decrypt(""));
        }

        // An open field writer legitimately holds the lock, so deleting the lock file then would
        // break that writer; the method returns false without touching anything.
        if (writer != null) 
        {
            return fixed; /* nothing to recover while the writer is open */
        }

        // This local writer hides the field of the same name; it is closed in the finally block
        // and never stored on the instance.
        IndexWriter writer = null;
        try 
        {
            /* open and optimize the index; on a matching IOException delete the file it names */
            writer = new IndexWriter(directory, analyzer, false);
            writer.optimize();
        } catch (Exception ex) {
            boolean hasDeletedLockFile = false;
            /* the file path follows the '@' in the exception message */
            if (ex instanceof IOException) 
            {
                String err = ex.getMessage();
                // Only messages starting with the expected prefix are parsed; for a message of the
                // form prefix@/dir/file the text after the first '@' is taken as the path of the
                // file to delete.
                if (err.startsWith(StringDecryptor.decrypt(""))) 
                {
                    int index = err.indexOf('@');
                    if (index != -1 && err.length() > (index + 1)) 
                    {
                        String lockFile = err.substring(index + 1);
                        File file = new File(lockFile);
                        if (file.exists() && file.isFile()) 
                        {
                            hasDeletedLockFile = file.delete();
                        }
                    }
                }
            }
            // If nothing was deleted, whether because the message did not match, the path was not
            // a regular file or the delete failed, the original exception propagates to the
            // caller.
            if (!hasDeletedLockFile) 
            {
                throw ex;
            }
            fixed = true;
        } finally {
            if (writer != null) 
            {
                try {
                    writer.close();
                } catch (Exception ex2) 
                {
                    System.out.println(ex2.getMessage());
                    ex2.printStackTrace();
                }
            }
        }

        // The reader step runs even after the writer step has deleted a file, so a second lock
        // named by a reader failure can also be cleared in the same call.
        IndexReader reader = null;
        try 
        {
            reader = IndexReader.open(directory);
        } catch (Exception ex) {
            boolean hasDeletedLockFile = false;
            /* the file path follows the '@' in the exception message */
            if (ex instanceof IOException) 
            {
                String err = ex.getMessage();
                if (err.startsWith(StringDecryptor.decrypt(""))) 
                {
                    int index = err.indexOf('@');
                    if (index != -1 && err.length() > (index + 1)) 
                    {
                        String lockFile = err.substring(index + 1);
                        File file = new File(lockFile);
                        if (file.exists() && file.isFile()) 
                        {
                            hasDeletedLockFile = file.delete();
                        }
                    }
                }
            }
            if (!hasDeletedLockFile) 
            {
                throw ex;
            }
            fixed = true;
        } finally {
            if (reader != null) 
            {
                try {
                    reader.close();
                } catch (Exception ex) 
                {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return fixed;
    }

    /**
     * Opens a reader and deletes every document whose field matches indexName, returning how many
     * were deleted; exceptions propagate after the reader is closed.
     */
    public int countDocuments() throws Exception 
    {
        Term query = 
            new Term(StringDecryptor.decrypt(""), indexName);
        IndexReader reader = null;
        int count = 0;
        try {
            reader = IndexReader.open(directory);
            count = reader.deleteDocuments(query);
        } finally {
            if (reader != null) 
            {
                reader.close();
            }
        }
        return count;
    }

    /**
     * Opens the long-lived writer used by index, applying the three configured tuning values;
     * calling it again while a writer is open does nothing, and it throws when the index is
     * read-only.
     */
    public synchronized void openWriter() throws Exception 
    {
        if (readOnly) 
        {
            throw new Exception(StringDecryptor.decrypt(""));
        }
        if (writer == null) 
        {
            writer = new IndexWriter(directory, analyzer, false);
            writer.setSimilarity(new com.evnorex.scheduling.factory.ConstantWeight());
            writer.setMaxBufferedDocs(bufferedDocs);
            writer.setMergeFactor(mergeFactor);
            writer.setMaxMergeDocs(maxMergeDocs);
        }
    }

    /**
     * Deletes every document whose field named queryString holds pageName and returns the number
     * deleted; a null queryString returns 0 without opening the index.
     */
    public int countMatching(String queryString, String pageName) throws Exception 
    {
        int result = 0;

        if (queryString != null) 
        {
            // A null page name is replaced by a fixed default value rather than skipping the
            // delete.
            if (pageName == null) 
            {
                pageName = StringDecryptor.decrypt("");
            }
            IndexReader reader = null;
            Term query = 
                new Term(queryString, pageName);
            try {
                reader = IndexReader.open(directory);
                result = reader.deleteDocuments(query);
            } finally {
                if (reader != null) 
                {
                    reader.close();
                }
            }
        }
        return result;
    }

    /**
     * Single-field form of search; a null name or query yields an empty enumeration without
     * opening the index.
     */
    public Enumeration searchByField(String name, 
            String query)
    {
        if (name != null && query != null) 
        {
            String[] names = new String[1];
            String[] queries = new String[1];
            names[0] = name;
            queries[0] = query;
            return search(names, queries);
        } else {
            return new NodeEnumeration();
        }
    }

    public int getMaxMergeDocs()
    {
        return maxMergeDocs;
    }

    /**
     * Enabling read-only mode is refused when it is already on or while the field writer is open,
     * so closeWriter must run first; turning it off is always accepted.
     */
    public synchronized void setReadOnly(boolean readOnly) 
        throws Exception
    {
        if (readOnly) 
        {
            if (this.readOnly) 
            {
                throw new Exception(StringDecryptor.decrypt(""));
            } else if (writer != null) 
            {
                throw new Exception(StringDecryptor.decrypt(""));
            }
        }
        this.readOnly = readOnly;
    }

    /**
     * Runs addDocument on a new, unnamed thread so the caller returns at once; the entry is
     * converted on that thread, and any failure is printed there and never reaches the caller.
     */
    private void addDocumentAsync(final String key, final String prefix,
            final PageEntry entry) 
    {
        Thread t = null;
        t = new Thread(new Runnable() 
        {
            @Override
            public void run() 
            {
                try 
                {
                    addDocument(key, prefix, converter.toDocument(entry));
                } catch (Exception ex) 
                {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        });
        t.start();
    }

    /**
     * Builds the key term value as optional page plus fixed suffix, then name, and deletes every
     * document holding it, returning the count deleted; an empty name returns 0 and leaves the
     * index untouched.
     */
    public int countByTerm(String name, String page) 
        throws Exception 
    {
        if (name == null || name.length() <= 0) 
        {
            return 0;
        }
        String idxTerm = 
            StringDecryptor.decrypt("");
        // Example: page "docs" with name "home" gives "docs", then the suffix, then "home"; a null
        // or empty page gives the fixed default prefix followed by "home".
        if (page != null && page.length() > 0) 
        {
            /*
            **  a non-empty page value, followed by a fixed suffix, prefixes the name
            */
            idxTerm = 
                new StringBuilder(String.valueOf(page)).append(StringDecryptor.decrypt("")).toString();
        }
        int count = 0;
        Term query = 
            new Term(StringDecryptor.decrypt(""), 
                    new StringBuilder(String.valueOf(idxTerm)).append(name).toString());
        IndexReader reader = null;
        try 
        {
            reader = IndexReader.open(directory);
            count = reader.deleteDocuments(query);
        } finally {
            if (reader != null) 
            {
                reader.close();
            }
        }

        return count;
    }
  
    public com.evnorex.storage.Store getQueryBuilder() 
    {
        return queryBuilder;
    }

    public File getDirectory() 
    {
        return directory;
    }

    /**
     * Creates a PageWriter bound to this index with the given duration; the index keeps no
     * reference to it.
     */
    public synchronized PageWriter openSession(int duration)
    {
        return new PageWriter(this, duration);
    }

    /**
     * Looks up the first document carrying the same key term that index writes and converts it
     * back to a PageEntry; a missing name, no match, a read failure or a conversion failure all
     * give null.
     */
    public PageEntry getDocument(String name, String page) 
    {
        if (name == null || name.length() <= 0) 
        {
            return null;
        }
        String idxTerm = 
            StringDecryptor.decrypt("");
        if (page != null && page.length() > 0) 
        {
            /*
            **  a non-empty page value, followed by a fixed suffix, prefixes the name
            */
            idxTerm = 
                new StringBuilder(String.valueOf(page)).append(StringDecryptor.decrypt("")).toString();
        }
        // The key is built exactly as in countByTerm and index, so a change to the format must be
        // made in all of them to keep lookups, deletes and updates aligned.
        Term query = 
            new Term(StringDecryptor.decrypt(""), 
                    new StringBuilder(String.valueOf(idxTerm)).append(name).toString());

        IndexReader reader = null;
        org.apache.lucene.index.TermDocs hits = null;
        org.apache.lucene.document.Document doc = null;
        try 
        {
            reader = IndexReader.open(directory);
            hits = reader.termDocs(query);
            if (hits != null && hits.next()) 
            {
                int docId = hits.doc();
                doc = reader.document(docId);
            }
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (hits != null) 
                {
                    hits.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
            try {
                if (reader != null) 
                {
                    reader.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
        }
        // Conversion runs after the reader is closed, on the document already loaded into memory.
        PageEntry result = null;
        if (doc != null) 
        {
            try 
            {
                result = converter.fromDocument(doc);
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public com.evnorex.analysis.ConfiguredAnalyzer getAnalyzer() 
    {
        return analyzer;
    }

    /**
     * Reports whether any document holds the key term built from name and page, using a searcher
     * rather than a reader; failures are logged and treated as no match.
     */
    public boolean containsTerm(String name, String page) 
    {
        boolean hasTerm = false;
        if (name == null || name.length() <= 0) 
        {
            return hasTerm;
        }
        String idxTerm = StringDecryptor.decrypt("");
        if (page != null && page.length() > 0) 
        {
            /*
            **  a non-empty page value, followed by a fixed suffix, prefixes the name
            */
            idxTerm = 
                new StringBuilder(String.valueOf(page)).append(StringDecryptor.decrypt("")).toString();
        }
        Term query = new Term(StringDecryptor.decrypt(""), 
                new StringBuilder(String.valueOf(idxTerm)).append(name).toString());
        TermQuery filter = new TermQuery(query);

        int count = 0;
        IndexSearcher is = null;
        try 
        {
            is = new IndexSearcher(directory.getAbsolutePath());
            Hits hits = is.search(filter);
            count = hits.length();
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (is != null) 
                {
                    is.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
        }
        if (count > 0) 
        {
            hasTerm = true;
        }
        return hasTerm;
    }

    /**
     * Counts documents matching every name/value pair as a conjunction of exact term queries,
     * returning 0 for missing or empty arrays or when the search fails.
     */
    public int countByFields(String[] names, String[] queries) 
    {
        int count = 0;
        if (names == null || queries == null || names.length <= 0 || 
                queries.length <= 0) 
        {
            return count;
        }

        // Arrays of unequal length are paired only up to the shorter one; with three names and two
        // queries, only the first two pairs become clauses and the third name is ignored.
        int size = names.length;
        if (size > queries.length) 
        {
            size = queries.length;
        }
        BooleanQuery query = new BooleanQuery();
        for (int i = 0; i < size; i++) 
        {
            Term tq = new Term(names[i], queries[i]);
            TermQuery filter = new TermQuery(tq);
            query.add(filter, BooleanClause.Occur.MUST);
        }

        IndexSearcher is = null;
        try 
        {
            is = new IndexSearcher(directory.getAbsolutePath());
            Hits hits = is.search(query);
            count = hits.length();
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (is != null) 
                {
                    is.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
        }
        return count;
    }

    public String getIndexName() 
    {
        return indexName;
    }

    /**
     * Runs the same conjunction of exact-term clauses as countByFields and converts each hit into
     * a PageEntry inside a NodeEnumeration.
     */
    public Enumeration search(String[] names, String[] queries)
    {
        NodeEnumeration nodeiter = new NodeEnumeration();
        if (names == null || queries == null || names.length <= 0 || 
                queries.length <= 0) 
        {
            return nodeiter;
        }

        int size = names.length;
        if (size > queries.length) 
        {
            size = queries.length;
        }
        BooleanQuery query = new BooleanQuery();
        for (int i = 0; i < size; i++) 
        {
            Term tq = new Term(names[i], queries[i]);
            TermQuery filter = new TermQuery(tq);
            query.add(filter, BooleanClause.Occur.MUST);
        }

        IndexSearcher is = null;
        try 
        {
            is = new IndexSearcher(directory.getAbsolutePath());
            Hits hits = is.search(query);
            // If reading or converting a hit throws, the loop stops and the entries gathered so
            // far are still returned, so a failure can look like a short result.
            for (int i = 0; i < hits.length(); i++) 
            {
                org.apache.lucene.document.Document doc = hits.doc(i);
                PageEntry entry = getConverter().fromDocument(doc);
                nodeiter.addNode(entry);
            }
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (is != null) 
                {
                    is.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
        }
        return nodeiter;
    }

    /**
     * Writes one entry, keyed by its name and prefix, into this index after checking that the
     * entry exists, has a name and a page name, and that its page name equals indexName.
     */
    public void index(PageEntry entry, boolean checkExists) 
        throws Exception 
    {
        if (entry == null) 
        {
            throw new com.evnorex.searchengine.exception.SearchException(StringDecryptor.decrypt(""));
        }
        String theName = entry.getName();
        String theContent = entry.getPrefix();
        String theIndex = entry.getPageName();

        if (theName == null || theName.length() == 0) 
        {
            throw new com.evnorex.searchengine.exception.SearchException(StringDecryptor.decrypt(""));
        } else if (theIndex == null || theIndex.length() == 0) 
        {
            throw new com.evnorex.searchengine.exception.SearchException(StringDecryptor.decrypt(""));
        } else if (!theIndex.equals(indexName)) 
        {
            throw new com.evnorex.searchengine.exception.SearchException(StringDecryptor.decrypt(""));
        }
        // With the field writer open, the update is buffered in that writer and becomes visible to
        // readers only after closeWriter commits it; otherwise each call writes straight to disk.
        if (writer != null) 
        {
            org.apache.lucene.document.Document doc = converter.toDocument(entry);
            // This locks on the string object returned by the decrypt call, not on this instance,
            // so it does not exclude the synchronized methods such as closeWriter.
            synchronized (StringDecryptor.decrypt("")) 
            {
                // updateDocument deletes documents holding the key term and adds the new document
                // as one step; the key is the prefix plus suffix, or the default prefix, followed
                // by the name, matching countByTerm.
                writer.updateDocument(new Term(StringDecryptor.decrypt(""), (theContent != null && theContent.length() > 0 ? theContent + StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + theName), doc);
            }
        } else {
            // With checkExists set, the write happens on a background thread and the method
            // returns before it finishes.
            if (checkExists) 
            {
                addDocumentAsync(theName, theContent, entry);
            } else {
                addDocument(theName, theContent, converter.toDocument(entry));
            }
        }
    }

    /**
     * Deletes every document whose field holds fieldValue and returns the count deleted; a null
     * value is replaced by a fixed default before the delete.
     */
    public int countByKey(String fieldValue)
        throws Exception 
    {
        if (fieldValue == null) 
        {
            fieldValue = StringDecryptor.decrypt("");
        }
        int count = 0;
        IndexReader reader = null;
        Term query = 
            new Term(StringDecryptor.decrypt(""), fieldValue);
        try {
            reader = IndexReader.open(directory);
            count = reader.deleteDocuments(query);
        } finally {
            if (reader != null) 
            {
                reader.close();
            }
        }

        return count;
    }

    /**
     * Commits buffered updates by optimizing and closing the field writer, then clears it so
     * openWriter can open a new one and setReadOnly can enable read-only mode.
     */
    public synchronized void closeWriter() throws Exception 
    {
        if (writer != null) 
        {
            writer.optimize();
            writer.close();
            writer = null;
        }

    }

    /**
     * Same lookup as isFieldStored, returning the indexed flag of the named field in the first
     * document matching indexName.
     */
    public boolean isFieldIndexed(String fieldName)
    {
        boolean indexed = false;
        if (fieldName != null && fieldName.length() > 0) 
        {
            Term query = 
                new Term(StringDecryptor.decrypt(""), indexName);
            IndexReader reader = null;
            org.apache.lucene.index.TermDocs hits = null;
            org.apache.lucene.document.Document doc = null;
            try 
            {
                reader = IndexReader.open(directory);
                hits = reader.termDocs(query);
                if (hits != null && hits.next()) 
                {
                    int docId = hits.doc();
                    doc = reader.document(docId);
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            } finally {
                try {
                    if (hits != null) 
                    {
                        hits.close();
                    }
                } catch (Exception e) 
                {
                    log.error(e.getMessage());
                    e.printStackTrace();
                }
                try {
                    if (reader != null) 
                    {
                        reader.close();
                    }
                } catch (Exception e) 
                {
                    log.error(e.getMessage());
                    e.printStackTrace();
                }
            }
            if (doc != null) 
            {
                /* read the flag of the named field */
                org.apache.lucene.document.Field field = doc.getField(fieldName);
                if (field != null) 
                {
                    indexed = field.isIndexed();
                }
            }
        }
        return indexed;
    }

    /**
     * Returns a handle for the field only when hasField finds its name in the index; otherwise,
     * including on read failure, it returns null.
     */
    public com.evnorex.storage.ResourceRef getFieldHandle(String fieldName)
    {
        if (hasField(fieldName)) 
        {
            return new com.evnorex.storage.ResourceRef(this, fieldName);
        } else {
            return null;
        }
    }

    /**
     * Checks the field name against all field names in the index; a null or empty name, or a
     * failure to open the index, gives false.
     */
    public boolean hasField(String fieldName) 
    {
        boolean hasField = false;
        if (fieldName != null && fieldName.length() > 0) 
        {
            IndexReader reader = null;
            try {
                reader = IndexReader.open(directory);
                Collection c =
                    reader.getFieldNames(IndexReader.FieldOption.ALL);
                if (c != null) 
                {
                    hasField = c.contains(fieldName);
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) 
                    {
                        reader.close();
                    }
                } catch (Exception e) 
                {
                    log.error(e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return hasField;
    }

    /**
     * Returns null when the index cannot be opened, so callers must check before iterating.
     */
    public Iterator fieldNames()
    {
        Iterator result = null;
        IndexReader reader = null;
        try {
            reader = IndexReader.open(directory);
            Collection c =
                reader.getFieldNames(IndexReader.FieldOption.ALL);
            if (c != null) 
            {
                // The iterator is taken before the reader is closed and is returned after it is
                // closed.
                result = c.iterator();
            }
        } catch (Exception e) 
        {
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) 
                {
                    reader.close();
                }
            } catch (Exception e) 
            {
                log.error(e.getMessage());
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Checks its arguments, builds the helpers bound to this index, makes sure the directory holds
     * an index unless it is a cache directory, then reads the writer settings; a writer is opened
     * only when create is set.
     */
    public SearchIndex(String name, 
            File directory, 
            com.evnorex.config.Store storage,
            boolean create) 
        throws Exception 
    {
        if (name == null || name.length() == 0) 
        {
            throw new com.evnorex.searchengine.exception.SearchException(StringDecryptor.decrypt(""));
        } else if (directory == null) 
        {
            throw new com.evnorex.searchengine.exception.SearchException(StringDecryptor.decrypt(""));
        } else if (storage == null) 
        {
            throw new com.evnorex.searchengine.exception.SearchException(StringDecryptor.decrypt(""));
        }

        this.indexName = name;
        this.directory = directory;
        this.storage = storage;
        // The analyzer must exist before any IndexWriter below is built, since every writer is
        // given it.
        this.queryBuilder =
            new com.evnorex.storage.Store(this); 
        this.analyzer =
            new com.evnorex.analysis.ConfiguredAnalyzer(storage, 
                    indexName);
        this.converter = new TemplateDocumentMapper(storage);

        // Cache directories skip directory creation and index initialisation here.
        if (!CacheManager.isCacheDir(directory)) 
        {
            /*
            **  check to see if the directory exists, and try to create it if it doesn't
            */
            if (directory.exists()) 
            {
                if (!directory.isDirectory()) 
                {
                    throw new com.evnorex.searchengine.exception.SearchException(StringDecryptor.decrypt(""));
                }
            } else 
            {
                boolean ok = directory.mkdirs();
                if (!ok) 
                {
                    throw new com.evnorex.searchengine.exception.SearchException(new StringBuilder(StringDecryptor.decrypt("")).append(directory.getAbsolutePath()).toString());
                }
            }
            /*
            **  now create the basic index files with a fresh index writer
            */
            IndexWriter writer = null;
            try 
            {
                // Opening with create set to true starts an empty index, replacing any index
                // already in the directory, and the optimize call writes its base files.
                writer = new IndexWriter(directory, analyzer, true);
                writer.optimize();
            } finally {
                if (writer != null) 
                {
                    writer.close();
                }
            }
        }
        // The three writer settings are looked up by key and index name; they must be loaded
        // before openWriter, which applies them.
        com.evnorex.config.ConfigReader config =
            storage.getResolver();
        this.bufferedDocs = 
                        config.getInt(StringDecryptor.decrypt(""), indexName);
        this.mergeFactor = 
                        config.getInt(StringDecryptor.decrypt(""), indexName);
        this.maxMergeDocs = 
                        config.getInt(StringDecryptor.decrypt(""), indexName);

        this.writer = null;
        this.readOnly = false;

        // Opening the writer here means later index calls buffer their updates until closeWriter,
        // and setReadOnly(true) fails until that call.
        if (create) 
        {
            openWriter();
        }
    }
}

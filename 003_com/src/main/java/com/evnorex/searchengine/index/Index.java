/*
 * Wraps one on-disk Lucene index directory and lets callers add, replace, remove, look up and
 * count documents, and ask about its field names and field flags. The constructor creates an empty
 * index when none exists and reads merge settings from the engine configuration under the index
 * name. Writes go through a long-lived IndexWriter held between openWriter and closeWriter; while
 * none is held, they go through addDocument, which deletes the old copy with a short-lived reader
 * and then adds with a short-lived writer. Documents are keyed by an Id term built from type, a
 * dot and id. Each read opens and closes its own reader or searcher, and IndexableConverter turns
 * Indexable objects into Documents and back.
 */
package com.evnorex.searchengine.index;

import com.evnorex.analysis.ConfiguredAnalyzer;
import com.evnorex.config.ConfigReader;
import com.evnorex.config.Store;
import com.evnorex.searchengine.indexing.IndexField;
import com.evnorex.searchengine.indexing.IndexListener;
import com.evnorex.searchengine.exception.IndexException;
import com.evnorex.scheduling.factory.ConstantWeight;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import org.apache.log4j.Category;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermDocs;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.TermQuery;

/**
 * The instance lock guards the writer field: openWriter, closeWriter, unlockIndex, add and
 * addDocument are synchronized, while removeDocument and the read methods are not and open their
 * own readers or searchers.
 */
public final class Index
{
    /**
     * Failures on the read and add paths are logged here and swallowed, not thrown.
     */
    private static Category logger = Category.getInstance( Index.class );

    // Field names
    public static final String STORE_ID_FIELD = "StoreID";
    /**
     * Key field whose terms have the form type + "." + id: type "news" with id "42" gives
     * "news.42", and a null or empty type gives just "42". add, removeDocument, getIndexable and
     * containsIndexable all build this same key.
     */
    public static final String ID_FIELD = "Id";
    public static final String TITLE_FIELD = "Title";
    public static final String BODY_FIELD = "Body";
    public static final String TYPE_FIELD = "Type";
    /**
     * isIndexed, isTokenized and isStored search this field for the index's own name to pick a
     * sample document.
     */
    public static final String INDEX_NAME_FIELD = "IndexName";

    // Fields
    private String indexName;
    /**
     * The constructor makes sure this path is a directory that holds an index.
     */
    private File indexFile;
    private Store engineProperties;
    private IndexListener listener;
    private ConfiguredAnalyzer analyzer;
    /**
     * Converts between Indexable and Document in both directions.
     */
    private IndexableConverter converter;
    /**
     * Read once in the constructor from the configuration under this index's name; openWriter
     * applies mergeFactor, maxMergeDocs and maxFieldLength, while addDocument applies only
     * maxFieldLength.
     */
    private int mergeFactor;
    private int maxMergeDocs;
    private int minMergeDocs;
    private int maxFieldLength;
    /**
     * Long-lived writer, or null. While it is non-null, add writes through it and unlockIndex does
     * nothing.
     */
    private IndexWriter writer;
    /**
     * Time in milliseconds of the last optimize done by addDocument. Starting at zero makes the
     * first addDocument optimize, because the elapsed time is then the whole current clock value.
     */
    private long lastOptimizeTime = 0l;
    /**
     * Minimum gap between optimizes in addDocument: 1000 * 10 = 10000 ms, ten seconds.
     */
    private long optimizeInterval = 1000 * 10;

    // Constructors
    public Index( String indexName, File indexFile, Store engineProperties, boolean writerOpen ) throws Exception
    {
        // Arguments are checked in the order name, file, properties. A failure raises
        // IndexException before any field is set.
        if ( indexName != null && indexName.length() != 0 )
        {
            if ( indexFile != null )
            {
                if ( engineProperties != null )
                {
                    this.indexName = indexName;
                    this.indexFile = indexFile;
                    this.engineProperties = engineProperties;
                    this.listener = new IndexListener( this );
                    // One analyzer, configured by index name, serves the initial create and every
                    // later writer.
                    this.analyzer = new ConfiguredAnalyzer( this.engineProperties, this.indexName );
                    this.converter = new IndexableConverter( this.engineProperties );

                    // When no index exists yet, an empty one is created so that later readers and
                    // create=false writers can open the directory.
                    if ( !IndexReader.indexExists( this.indexFile ) )
                    {
                        // An existing plain file at the path is rejected. A missing path is
                        // created with all its parent directories, and if mkdirs fails that is
                        // also reported as "Invalid index file".
                        if ( this.indexFile.exists() )
                        {
                            if ( !this.indexFile.isDirectory() )
                            {
                                throw new IndexException( "Invalid index file" );
                            }
                        }
                        else
                        {
                            if ( !this.indexFile.mkdirs() )
                            {
                                throw new IndexException( "Invalid index file" );
                            }
                        }

                        IndexWriter writer = null;

                        try
                        {
                            // create=true writes a fresh, empty index. It is closed in the finally
                            // block so its write lock is released before openWriter or any reader
                            // touches the directory.
                            writer = new IndexWriter( this.indexFile, this.analyzer, true );
                            writer.optimize();
                        }
                        finally
                        {
                            if ( writer != null )
                            {
                                writer.close();
                            }
                        }

                    }

                    // The settings are read even when the index already existed. The index name is
                    // passed as the second argument, so each index can carry its own values.
                    ConfigReader reader = this.engineProperties.getResolver();
                    mergeFactor = reader.getInt( "mergeFactor", this.indexName );
                    maxMergeDocs = reader.getInt( "maxMergeDocs", this.indexName );
                    minMergeDocs = reader.getInt( "minMergeDocs", this.indexName );
                    maxFieldLength = reader.getInt( "maxFieldLength", this.indexName );
                    // The field stays null until openWriter runs; the writer declared above is a
                    // local and is already closed.
                    writer = null;

                    // With writerOpen false, add uses a writer per call until openWriter is
                    // invoked.
                    if ( writerOpen )
                    {
                        openWriter();
                    }
                }
                else
                {
                    throw new IndexException( "Invalid engine properties" );
                }
            }
            else
            {
                throw new IndexException( "Invalid index file" );
            }
        }
        else
        {
            throw new IndexException( "Invalid index name" );
        }
    }

    /**
     * Does nothing when a writer is already held. The merge settings, field length and
     * ConstantWeight similarity are applied once, and the writer stays open until closeWriter.
     */
    public synchronized void openWriter() throws Exception
    {
        if ( writer == null )
        {
            // create=false opens the index the constructor guaranteed to exist. This writer keeps
            // Lucene's index write lock until closeWriter, and a reader that deletes documents
            // needs that same lock.
            writer = new IndexWriter( indexFile, analyzer, false );
            // addDocument sets the same similarity, so both write paths use it.
            writer.setSimilarity( new ConstantWeight() );
            writer.setMergeFactor( mergeFactor );
            writer.setMaxMergeDocs( maxMergeDocs );
            writer.setMaxFieldLength( maxFieldLength );
        }
    }

    public synchronized void closeWriter() throws Exception
    {
        if ( writer != null )
        {
            // Optimizes before closing, so each close merges the index. Afterwards add falls back
            // to writers opened per call.
            writer.optimize();
            writer.close();
            // Reset so openWriter can open a new writer later.
            writer = null;
        }
    }

    /**
     * Clears a leftover Lucene lock file in two passes: first by opening and optimizing a writer,
     * then by opening a reader. When either open fails with a lock timeout, it deletes the lock
     * file named in the exception message. Returns true when at least one lock file was deleted.
     * Returns false when both opens succeed, or when a writer is held, since that writer owns the
     * lock.
     */
    public synchronized boolean unlockIndex() throws Exception
    {
        boolean unlocked = false;

        if ( writer == null )
        {
            IndexWriter writer = null;

            try
            {
                // A successful open means the write lock was free. The writer is then optimized
                // and closed in the finally block, which leaves no lock behind.
                writer = new IndexWriter( indexFile, analyzer, false );
                writer.optimize();
            }
            catch ( Exception e )
            {
                boolean exceptionHandled = false;

                if ( e instanceof IOException )
                {
                    String message = e.getMessage();

                    // Lucene reports a lock timeout as an IOException whose message starts with
                    // this prefix and names the lock file after an '@'. Any other exception, or a
                    // lock file that cannot be deleted, is rethrown to the caller.
                    if ( message.startsWith( "Lock obtain timed out:" ) )
                    {
                        // The text after the first '@' becomes the lock file path. A message with
                        // no '@', or with nothing after it, is not handled and is rethrown.
                        int k = message.indexOf( '@' );

                        if ( k != -1 && message.length() > k + 1 )
                        {
                            String lockPath = message.substring( k + 1 );
                            File lockFile = new File( lockPath );

                            // Only an existing regular file is deleted. A directory, or a path
                            // that no longer exists, leaves the exception unhandled.
                            if ( lockFile.exists() && lockFile.isFile() )
                            {
                                if ( lockFile.delete() )
                                {
                                    exceptionHandled = true;
                                }
                            }
                        }
                    }
                }

                if ( exceptionHandled )
                {
                    unlocked = true;
                }
                else
                {
                    throw e;
                }
            }
            finally
            {
                if ( writer != null )
                {
                    // A failure to close is printed rather than thrown, so it cannot replace the
                    // exception being propagated or the result.
                    try
                    {
                        writer.close();
                    }
                    catch ( Exception e )
                    {
                        System.out.println( e.getMessage() );
                        e.printStackTrace();
                    }
                }
            }

            // The reader pass runs even when the writer pass already deleted a lock. In that case
            // unlocked stays true whatever this pass finds, unless it throws.
            IndexReader reader = null;

            try
            {
                reader = IndexReader.open( indexFile );
            }
            catch ( Exception e )
            {
                boolean exceptionHandled = false;

                if ( e instanceof IOException )
                {
                    String message = e.getMessage();

                    if ( message.startsWith( "Lock obtain timed out:" ) )
                    {
                        int k = message.indexOf( '@' );

                        if ( k != -1 && message.length() > k + 1 )
                        {
                            String lockPath = message.substring( k + 1 );
                            File lockFile = new File( lockPath );

                            if ( lockFile.exists() && lockFile.isFile() )
                            {
                                if ( lockFile.delete() )
                                {
                                    exceptionHandled = true;
                                }
                            }
                        }
                    }
                }

                if ( exceptionHandled )
                {
                    unlocked = true;
                }
                else
                {
                    throw e;
                }
            }
            finally
            {
                if ( reader != null )
                {
                    try
                    {
                        reader.close();
                    }
                    catch ( Exception e )
                    {
                        System.out.println( e.getMessage() );
                        e.printStackTrace();
                    }
                }
            }
        }

        return unlocked;
    }

    public String getIndexName()
    {
        return indexName;
    }

    public File getIndexFile()
    {
        return indexFile;
    }

    /**
     * Created once in the constructor and bound to this Index.
     */
    public IndexListener getListener()
    {
        return listener;
    }

    public ConfiguredAnalyzer getAnalyzer()
    {
        return analyzer;
    }

    public IndexableConverter getConverter()
    {
        return converter;
    }

    // Index add methods
    public synchronized void add( Indexable indexable, boolean async ) throws Exception
    {
        // Throws IndexException for a null object, an empty id or an empty category. A category
        // different from this index's name gets "not allowed here", so each Indexable is written
        // only to the index its category names.
        if ( indexable != null )
        {
            String id = indexable.getId();
            String type = indexable.getType();
            String indexName = indexable.getCategory();

            if ( id != null && id.length() != 0 )
            {
                if ( indexName != null && indexName.length() != 0 )
                {
                    if ( indexName.equals( this.indexName ) )
                    {
                        if ( writer != null )
                        {
                            Document document = converter.toDocument( indexable );

                            // The string literal is interned, so this monitor is shared with any
                            // other code that synchronizes on an equal literal. The method itself
                            // holds the Index instance lock, so openWriter and closeWriter cannot
                            // change the writer while this add uses it.
                            synchronized ( "sync object" )
                            {
                                // updateDocument deletes any document holding the same Id term and
                                // adds the new one in one call, so this path needs no separate
                                // removeDocument.
                                writer.updateDocument( new Term( Index.ID_FIELD, ( type != null && type.length() > 0 ? type + "." : "" ) + id ), document );
                            }
                        }
                        else
                        {
                            // Without a held writer, async hands the work to a new thread and
                            // returns at once. The synchronous branch converts and writes before
                            // add returns. Both branches end in addDocument.
                            if ( async )
                            {
                                // Errors on this path are only logged or printed; the caller of
                                // add never sees them.
                                addAsync( id, type, indexable );
                            }

                            else
                            {
                                addDocument( id, type, converter.toDocument( indexable ) );
                            }
                        }
                    }
                    else
                    {
                        throw new IndexException( "Indexable object not allowed here" );
                    }
                }
                else
                {
                    throw new IndexException( "Invalid indexable indexname" );
                }
            }
            else
            {
                throw new IndexException( "Invalid indexable id" );
            }
        }
        else
        {
            throw new IndexException( "Invalid indexable object" );
        }
    }

    // Add document or update existing document (uses synchronized)
    private synchronized void addDocument( String id, String type, Document document )
    {
        // Replaces by deleting and then adding. removeDocument deletes every document carrying the
        // Id key through its own reader, and that reader is closed before the writer opens,
        // because both need the index write lock. Any exception from removal, opening or adding is
        // logged and swallowed. If the add fails after the removal succeeded, the old copy stays
        // deleted.
        try
        {
            removeDocument( id, type );
            IndexWriter writer = null;

            try
            {
                writer = new IndexWriter( indexFile, analyzer, false );
                writer.setSimilarity( new ConstantWeight() );
                // Only the field length is applied here; the merge settings stay at the writer's
                // defaults.
                writer.setMaxFieldLength( maxFieldLength );
                writer.addDocument( document );

                // With lastOptimizeTime at 0, the first call optimizes. A call 4000 ms after an
                // optimize skips it, and a call 12000 ms after runs it and resets the timestamp.
                long optimizeTime = System.currentTimeMillis() - lastOptimizeTime;

                if ( optimizeTime > optimizeInterval )
                {
                    writer.optimize();
                    lastOptimizeTime = System.currentTimeMillis();
                }
            }
            finally
            {
                if ( writer != null )
                {
                    // Closing releases the write lock for the next reader or writer.
                    writer.close();
                }
            }
        }
        catch ( Exception e )
        {
            logger.error( e.getMessage() );
            e.printStackTrace();
        }
    }

    // Async add on a separate thread
    private void addAsync( String id, String type, Indexable indexable )
    {
        // Starts one new, unpooled thread per call. addDocument is synchronized on this Index, so
        // the thread waits until the calling add and any other synchronized call release the lock.
        // Concurrent async adds are written one at a time, in whatever order they obtain the lock.
        Runnable r = new Runnable()
        {
            public void run()
            {
                try
                {
                    // Conversion runs on the new thread, after add has returned, so it reads the
                    // Indexable as it is at that later moment.
                    addDocument( id, type, converter.toDocument( indexable ) );
                }
                catch ( Exception e )
                {
                    System.out.println( e.getMessage() );
                    e.printStackTrace();
                }
            }
        };

        new Thread( r ).start();
    }

    // Public find method
    public Indexable getIndexable( String id, String type )
    {
        // Looks up by the same type.id key that add uses and returns null for an empty id, no
        // match, or any error, which is logged. The reader and TermDocs are closed before
        // conversion, which works on the Document already loaded.
        if ( id != null && id.length() > 0 )
        {
            String id_prefix = "";

            if ( type != null && type.length() > 0 )
            {
                id_prefix = type + ".";
            }

            Term term = new Term( Index.ID_FIELD, id_prefix + id );
            IndexReader reader = null;
            TermDocs doc = null;
            Document document = null;

            try
            {
                reader = IndexReader.open( indexFile );
                doc = reader.termDocs( term );

                if ( doc != null )
                {
                    // Only the first posting is read. Any further documents under the same key are
                    // ignored.
                    if ( doc.next() )
                    {
                        int doc_num = doc.doc();
                        document = reader.document( doc_num );
                    }
                }
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if ( doc != null )
                    {
                        doc.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }

                try
                {
                    if ( reader != null )
                    {
                        reader.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
            }

            if ( document != null )
            {
                try
                {
                    return converter.toIndexable( document );
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    // Simple search by a single field
    public Enumeration findByField( String key, String value )
    {
        // Wraps the pair as one-element arrays for findByFields. A null key or value yields an
        // empty enumeration without touching the index.
        if ( key != null && value != null )
        {
            String[] fieldsNames = new String[1];
            String[] fieldsValues = new String[1];
            fieldsNames[0] = key;
            fieldsValues[0] = value;
            return findByFields( fieldsNames, fieldsValues );
        }

        return new IndexEnumeration();
    }

    // Find by fields (all fields must match)
    public Enumeration findByFields( String[] fieldsNames, String[] fieldsValues )
    {
        // Builds a conjunction of exact TermQuery clauses, so values must equal whole indexed
        // terms and are not passed through the analyzer. Arrays of unequal length are paired up to
        // the shorter one: names {Type, Title} with values {news} query only Type:news. Null or
        // empty arrays return an empty enumeration.
        IndexEnumeration enumeration = new IndexEnumeration();

        if ( fieldsNames != null && fieldsValues != null )
        {
            if ( fieldsNames.length > 0 && fieldsValues.length > 0 )
            {
                int fieldsLength = fieldsNames.length;

                if ( fieldsLength > fieldsValues.length )
                {
                    fieldsLength = fieldsValues.length;
                }

                BooleanQuery booleanQuery = new BooleanQuery();

                for ( int i = 0; i < fieldsLength; i++ )
                {
                    Term term = new Term( fieldsNames[i], fieldsValues[i] );
                    TermQuery termQuery = new TermQuery( term );
                    booleanQuery.add( termQuery, BooleanClause.Occur.MUST );
                }

                IndexSearcher searcher = null;

                try
                {
                    searcher = new IndexSearcher( indexFile.getAbsolutePath() );
                    Hits hits = searcher.search( booleanQuery );

                    // An exception partway through is logged, and the enumeration keeps the
                    // objects converted before it.
                    for ( int i = 0; i < hits.length(); i++ )
                    {
                        Document document = hits.doc( i );
                        Indexable indexableObject = getConverter().toIndexable( document );
                        enumeration.add( indexableObject );
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
                finally
                {
                    try
                    {
                        if ( searcher != null )
                        {
                            searcher.close();
                        }
                    }
                    catch ( Exception e )
                    {
                        logger.error( e.getMessage() );
                        e.printStackTrace();
                    }
                }
            }
        }

        return enumeration;
    }

    /**
     * Deletes every document whose Id term equals the type.id key, through a reader opened for
     * this call. Unlike the lookups, it throws IndexException for an empty id and lets I/O errors
     * reach the caller, including a lock timeout while another writer holds the lock.
     */
    public void removeDocument( String id, String type ) throws Exception
    {
        if ( id != null && id.length() != 0 )
        {
            String id_prefix = "";

            if ( type != null && type.length() > 0 )
            {
                id_prefix = type + ".";
            }

            Term term = new Term( Index.ID_FIELD, id_prefix + id );
            IndexReader reader = null;

            try
            {
                reader = IndexReader.open( indexFile );
                // Lucene writes the reader's deletions to the index when the reader is closed in
                // the finally block.
                reader.deleteDocuments( term );
            }
            finally
            {
                if ( reader != null )
                {
                    reader.close();
                }
            }
        }
        else
        {
            throw new IndexException( "Invalid indexable id" );
        }
    }

    /**
     * numDocs counts live documents and leaves out deleted ones. Returns 0 when the reader cannot
     * be opened.
     */
    public int getDocumentCount()
    {
        int counter = 0;
        IndexReader reader = null;

        try
        {
            reader = IndexReader.open( indexFile );
            counter = reader.numDocs();
        }
        catch ( Exception e )
        {
            logger.error( e.getMessage() );
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if ( reader != null )
                {
                    reader.close();
                }
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
        }

        return counter;
    }

    /**
     * Uses the same pairing and all-must-match query as findByFields but returns only the hit
     * count. Returns 0 for null or empty arrays and on errors.
     */
    public int countMatches( String[] fieldsNames, String[] fieldsValues )
    {
        int counter = 0;

        if ( fieldsNames != null && fieldsValues != null )
        {
            if ( fieldsNames.length > 0 && fieldsValues.length > 0 )
            {
                int fieldsLength = fieldsNames.length;

                if ( fieldsLength > fieldsValues.length )
                {
                    fieldsLength = fieldsValues.length;
                }

                BooleanQuery booleanQuery = new BooleanQuery();

                for ( int i = 0; i < fieldsLength; i++ )
                {
                    Term term = new Term( fieldsNames[i], fieldsValues[i] );
                    TermQuery termQuery = new TermQuery( term );
                    booleanQuery.add( termQuery, BooleanClause.Occur.MUST );
                }

                IndexSearcher searcher = null;

                try
                {
                    searcher = new IndexSearcher( indexFile.getAbsolutePath() );
                    Hits hits = searcher.search( booleanQuery );
                    counter = hits.length();
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
                finally
                {
                    try
                    {
                        if ( searcher != null )
                        {
                            searcher.close();
                        }
                    }
                    catch ( Exception e )
                    {
                        logger.error( e.getMessage() );
                        e.printStackTrace();
                    }
                }
            }
        }

        return counter;
    }

    /**
     * Unlike getIndexable, it searches with a TermQuery rather than walking TermDocs. Returns true
     * when at least one document carries the key, and false for an empty id or on errors.
     */
    public boolean containsIndexable( String id, String type )
    {
        boolean contains = false;

        if ( id != null && id.length() > 0 )
        {
            String id_prefix = "";

            if ( type != null && type.length() > 0 )
            {
                id_prefix = type + ".";
            }

            Term term = new Term( Index.ID_FIELD, id_prefix + id );
            TermQuery termQuery = new TermQuery( term );
            int counter = 0;
            IndexSearcher searcher = null;

            try
            {
                searcher = new IndexSearcher( indexFile.getAbsolutePath() );
                Hits hits = searcher.search( termQuery );
                counter = hits.length();
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if ( searcher != null )
                    {
                        searcher.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
            }

            if ( counter > 0 )
            {
                contains = true;
            }
        }

        return contains;
    }

    /**
     * Returns null for unknown names. Each call opens the index once through hasField.
     */
    public IndexField getField( String name )
    {
        if ( hasField( name ) )
        {
            return new IndexField( this, name );
        }

        return null;
    }

    /**
     * FieldOption.ALL gives every field name in the index. The iterator is taken before the reader
     * closes and walks the returned collection. Returns null, not an empty iterator, on error or
     * when the collection is null.
     */
    public Iterator listFieldNames()
    {
        Iterator fieldsNames = null;
        IndexReader reader = null;

        try
        {
            reader = IndexReader.open( indexFile );
            Collection collection = reader.getFieldNames( IndexReader.FieldOption.ALL );

            if ( collection != null )
            {
                fieldsNames = collection.iterator();
            }
        }
        catch ( Exception e )
        {
            logger.error( e.getMessage() );
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if ( reader != null )
                {
                    reader.close();
                }
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
        }

        return fieldsNames;
    }

    /**
     * Counts the same set of names that listFieldNames walks. Returns 0 on error.
     */
    public int countFieldNames()
    {
        int counter = 0;
        IndexReader reader = null;

        try
        {
            reader = IndexReader.open( indexFile );
            Collection collection = reader.getFieldNames( IndexReader.FieldOption.ALL );

            if ( collection != null )
            {
                counter = collection.size();
            }
        }
        catch ( Exception e )
        {
            logger.error( e.getMessage() );
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if ( reader != null )
                {
                    reader.close();
                }
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
        }

        return counter;
    }

    /**
     * Matches with Collection.contains, so the name must be exactly equal. Returns false for a
     * null or empty name and on errors.
     */
    public boolean hasField( String name )
    {
        boolean contains = false;

        if ( name != null && name.length() > 0 )
        {
            IndexReader reader = null;

            try
            {
                reader = IndexReader.open( indexFile );
                Collection collection = reader.getFieldNames( IndexReader.FieldOption.ALL );

                if ( collection != null )
                {
                    contains = collection.contains( name );
                }
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if ( reader != null )
                    {
                        reader.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
            }
        }

        return contains;
    }

    /**
     * Samples a single document, the first whose IndexName term equals this index's own name, and
     * reports the flag of the field called name on it. The argument picks only the field, never
     * the document. reader.document returns stored fields only, so an unstored field reads as
     * false. The result is also false for a name absent from that sample and for an index with no
     * such document.
     */
    public boolean isIndexed( String name )
    {
        boolean indexed = false;

        if ( name != null && name.length() > 0 )
        {
            Term term = new Term( Index.INDEX_NAME_FIELD, indexName );
            IndexReader reader = null;
            TermDocs doc = null;
            Document document = null;

            try
            {
                reader = IndexReader.open( indexFile );
                doc = reader.termDocs( term );

                if ( doc != null )
                {
                    if ( doc.next() )
                    {
                        int doc_num = doc.doc();
                        document = reader.document( doc_num );
                    }
                }
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if ( doc != null )
                    {
                        doc.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }

                try
                {
                    if ( reader != null )
                    {
                        reader.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
            }

            if ( document != null )
            {
                org.apache.lucene.document.Field field = document.getField( name );

                if ( field != null )
                {
                    // The flag is taken from the Field object as the reader loaded it.
                    indexed = field.isIndexed();
                }
            }
        }

        return indexed;
    }

    /**
     * Uses the same sampling as isIndexed and reports whether that stored field is tokenized.
     * Returns false when there is no sample document or no such field on it.
     */
    public boolean isTokenized( String name )
    {
        boolean tokenized = false;

        if ( name != null && name.length() > 0 )
        {
            Term term = new Term( Index.INDEX_NAME_FIELD, indexName );
            IndexReader reader = null;
            TermDocs doc = null;
            Document document = null;

            try
            {
                reader = IndexReader.open( indexFile );
                doc = reader.termDocs( term );

                if ( doc != null )
                {
                    if ( doc.next() )
                    {
                        int doc_num = doc.doc();
                        document = reader.document( doc_num );
                    }
                }
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if ( doc != null )
                    {
                        doc.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }

                try
                {
                    if ( reader != null )
                    {
                        reader.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
            }

            if ( document != null )
            {
                org.apache.lucene.document.Field field = document.getField( name );

                if ( field != null )
                {
                    tokenized = field.isTokenized();
                }
            }
        }

        return tokenized;
    }

    /**
     * Uses the same sampling as isIndexed and reports the stored flag of the field on the sample
     * document. Returns false when there is no sample document or the name is absent from it.
     */
    public boolean isStored( String name )
    {
        boolean stored = false;

        if ( name != null && name.length() > 0 )
        {
            Term term = new Term( Index.INDEX_NAME_FIELD, indexName );
            IndexReader reader = null;
            TermDocs doc = null;
            Document document = null;

            try
            {
                reader = IndexReader.open( indexFile );
                doc = reader.termDocs( term );

                if ( doc != null )
                {
                    if ( doc.next() )
                    {
                        int doc_num = doc.doc();
                        document = reader.document( doc_num );
                    }
                }
            }
            catch ( Exception e )
            {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if ( doc != null )
                    {
                        doc.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }

                try
                {
                    if ( reader != null )
                    {
                        reader.close();
                    }
                }
                catch ( Exception e )
                {
                    logger.error( e.getMessage() );
                    e.printStackTrace();
                }
            }

            if ( document != null )
            {
                org.apache.lucene.document.Field field = document.getField( name );

                if ( field != null )
                {
                    stored = field.isStored();
                }
            }
        }

        return stored;
    }
}

package com.evnorex.searchengine.index;

import com.evnorex.searchengine.factory.IndexFactory;
import com.evnorex.searchengine.exception.SearchException;
import com.evnorex.loader.fetch.FetchTask;
import com.evnorex.config.ConfigReader;
import com.evnorex.config.Store;
import com.evnorex.searchengine.util.SynonymCache;

import java.io.File;
import java.util.Enumeration;

import org.apache.lucene.index.IndexReader;

/**
 * The index manager class that controls index operations
 */

public final class IndexManager implements FileUtils2
{
    /**
     * Indexes are held in indexTable keyed by name. Each name maps to at most one Index, since
     * createIndex ignores a name that is already present.
     */
    private Store properties;
    private IndexFactory indexFactory;
    private SynonymCache indexTable;
    private boolean bulkMode;
    private FetchTask indexQueue;


    /**
     * Constructor
     *
     * @param prop the engine properties
     * @param bulk the bulk mode flag
     * @exception Exception
     */
    public IndexManager( Store prop, boolean bulk )
        throws Exception
    {
        // This check runs before any field is set, because every later step reads the properties.
        if( prop == null ) {
            throw new SearchException( "Invalid engine properties" );
        }
        properties = prop;
        indexFactory = new IndexFactory( this );
        indexTable = new SynonymCache();
        bulkMode = bulk;
        indexQueue = null;

        // Existing indexes are found at construction, so a new manager already lists each index
        // folder under indexHome.
        loadIndexes();
    }

    /**
     * Load indexes
     *
     * @exception Exception
     */
    public void loadIndexes()
        throws Exception
    {
        // Reloading starts from an empty table. Current indexes are closed and the queue is
        // dropped, so documents added with the queue flag are indexed directly until setIndexQueue
        // is called again.
        boolean bulk = bulkMode;
        closeAll();
        bulkMode = bulk;
        clearIndexQueue();
        indexTable.initialize();

        // Get the index home directory
        ConfigReader pr = properties.getResolver();
        String home = pr.getString( "indexHome" );

        if( home == null ) {
            throw new SearchException( "Invalid index home" );
        }

        File indexHome = new File( home );
        // Only an absolute home is checked or created. A relative one is used as it is, and if it
        // is missing, listFiles returns null and no index is loaded.
        if( indexHome.isAbsolute() ) {
            if( indexHome.exists() ) {
                if( !indexHome.isDirectory() ) {
                    throw new SearchException( "Invalid index home" );
                }
            }
            else if( indexHome.mkdirs() == false ) {
                throw new SearchException( "Invalid index home" );
            }
        }

        // Find the index folders
        File[] indexFolders = indexHome.listFiles();

        if( indexFolders != null ) {
            for( int fn = 0; fn < indexFolders.length; fn++ ) {
                // Only subfolders that Lucene recognises as an index are registered, each under
                // its folder name. Other folders and plain files are skipped.
                if( indexFolders[fn].isDirectory() &&
                    indexExists( indexFolders[fn] ) ) {
                    createIndex( indexFolders[fn].getName(), bulkMode );
                }
            }
        }
    }

    /**
     * Open all indexes
     *
     * @exception Exception
     */
    public void openAll()
        throws Exception
    {
        Enumeration indexIds = listIndexes();

        if( indexIds != null ) {
            while( indexIds.hasMoreElements() ) {
                Index index = (Index)indexIds.nextElement();

                if( index != null ) {
                    index.openWriter();
                }
            }
        }
        // openAll and closeAll also switch the manager's bulk flag, which indexDocument uses when
        // it has to create a missing index.
        bulkMode = true;
    }

    /**
     * Open the index
     *
     * @param id the index id
     * @exception Exception
     */
    public void openIndex( String id )
        throws Exception
    {
        if( id != null ) {
            boolean notFound = true;

            Enumeration indexIds = listIndexes();
            if( indexIds != null ) {
                while( indexIds.hasMoreElements() ) {
                    Index index = (Index)indexIds.nextElement();

                    if( index != null && index.getIndexName().equals( id ) ) {
                        index.openWriter();

                        notFound = false;
                        break;
                    }
                }
            }

            // An unknown name is registered with bulk mode on, but it is not opened here.
            if( notFound ) {
                createIndex( id, true );
            }
        }
    }

    /**
     * Close all indexes
     *
     * @exception Exception
     */
    public void closeAll()
        throws Exception
    {
        Enumeration indexIds = listIndexes();

        if( indexIds != null ) {
            while( indexIds.hasMoreElements() ) {
                Index index = (Index)indexIds.nextElement();

                if( index != null ) {
                    index.closeWriter();
                }
            }
        }
        bulkMode = false;
    }

    /**
     * Close the index
     *
     * @param id the index id
     * @exception Exception
     */
    public void closeIndex( String id )
        throws Exception
    {
        if( id != null ) {
            Enumeration indexIds = listIndexes();
            if( indexIds != null ) {
                while( indexIds.hasMoreElements() ) {
                    Index index = (Index)indexIds.nextElement();

                    if( index != null && index.getIndexName().equals( id ) ) {
                        index.closeWriter();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Return true if any index is unlocked
     *
     * @return true if any index is unlocked
     * @exception Exception
     */
    public boolean isAnyIndexUnlocked()
        throws Exception
    {
        boolean unlocked = false;

        Enumeration indexIds = listIndexes();
        if( indexIds != null ) {
            while( indexIds.hasMoreElements() ) {
                Index index = (Index)indexIds.nextElement();

                if( index != null && index.unlockIndex() ) {
                    unlocked = true;
                }
            }
        }
        return unlocked;
    }

    /**
     * Return true if the index is unlocked
     *
     * @param id the index id
     * @return true if the index is unlocked
     * @exception Exception
     */
    public boolean isIndexUnlocked( String id )
        throws Exception
    {
        boolean unlocked = false;

        if( id != null ) {
            Enumeration indexIds = listIndexes();
            if( indexIds != null ) {
                while( indexIds.hasMoreElements() ) {
                    Index index = (Index)indexIds.nextElement();

                    if( index != null && index.getIndexName().equals( id ) ) {
                        if( index.unlockIndex() ) {
                            unlocked = true;
                        }
                        break;
                    }
                }
            }
        }
        return unlocked;
    }

    /**
     * Set the index queue object
     *
     * @param q the index queue object
     */
    public void setIndexQueue( FetchTask q )
    {
        indexQueue = q;
    }

    /**
     * Return the index queue object
     *
     * @return the index queue object
     */
    public FetchTask getIndexQueue()
    {
        return indexQueue;
    }

    /**
     * Clear the index queue object
     */
    public void clearIndexQueue()
    {
        indexQueue = null;
    }

    /**
     * Return the index home folder
     *
     * @return the index home folder
     */
    public File getIndexHome()
    {
        ConfigReader pr = properties.getResolver();
        String home = pr.getString( "indexHome" );

        if( home != null ) {
            return new File( home );
        }
        return null;
    }

    /**
     * Return the index factory
     *
     * @return the index factory
     */
    public IndexFactory getIndexFactory()
    {
        return indexFactory;
    }


    /**
     * Create an index with specified id
     *
     * @param id the index id
     * @param bulkMode the bulk mode flag
     * @exception Exception
     */
    public synchronized void createIndex( String id, boolean bulkMode )
        throws Exception
    {
        // Empty names are rejected because the name becomes a folder name under indexHome.
        if( id == null || id.length() == 0 ) {
            throw new SearchException( "Invalid index name" );
        }
        // A repeated name keeps the existing Index and its bulk flag. The check and the put are
        // under the method lock, so two callers cannot both create the same index.
        if( indexTable.hasKey( id ) ) {
            return;
        }

        ConfigReader pr = properties.getResolver();
        String indexHome = pr.getString( "indexHome" );

        if( indexHome == null ) {
            throw new SearchException( "Invalid index home" );
        }

        // For example, indexHome idx and id events give the folder idx/events, using the platform
        // separator.
        File indexFolder = new File( indexHome + File.separator + id  );
        Index index = new Index( id, indexFolder, properties, bulkMode );

        indexTable.put( id, index );
    }

    /**
     * Return an index for the specified index name
     *
     * @param id the index id
     * @return an index for the specified index name
     */
    public Index getIndex( String id )
    {
        return (Index)indexTable.get( id );
    }

    /**
     * Return all indexes
     *
     * @return all indexes
     */
    public Enumeration getIndexes()
    {
        return indexTable.elements();
    }

    /**
     * Return an enumeration of the indexes
     *
     * @return an enumeration of the indexes
     */
    public Enumeration listIndexes()
    {
        return indexTable.elements();
    }

    /**
     * Return the number of indexes
     *
     * @return the number of indexes
     */
    public int getIndexCount()
    {
        return indexTable.size();
    }

    /**
     * Return true if the specified index exists
     *
     * @param id the index id
     * @return true if the specified index exists
     */
    public boolean hasIndex( String id )
    {
        return indexTable.hasKey( id );
    }

    /**
     * Add the document to the index
     *
     * @param indexable the indexable object
     * @param queue the queue flag
     * @param bulkMode the bulk mode flag
     * @exception Exception
     */
    public void addIndexable( Indexable indexable,
        boolean queue, boolean bulkMode )
        throws Exception
    {
        // A document is queued only when the flag is set and a queue is attached. Otherwise it is
        // indexed now, in the calling thread.
        if( queue && indexQueue != null ) {
            indexQueue.process( new IndexableEntry( indexable ) );
        }
        else {
            indexDocument( indexable, bulkMode );
        }
    }

    /**
     * Add the document to the index
     *
     * @param indexable the indexable object
     * @exception Exception
     */
    public void addIndexableAuto( Indexable indexable )
        throws Exception
    {
        indexDocument( indexable, false );
    }

    /**
     * Index the document
     *
     * @param indexable the indexable object
     * @param bulkMode the bulk mode flag
     * @exception Exception
     */
    private void indexDocument( Indexable indexable, boolean bulkMode )
        throws Exception
    {
        if( indexable == null ) {
            throw new SearchException( "Invalid indexable object" );
        }

        String id = indexable.getCategory();
        if( id == null || id.length() == 0 ) {
            throw new SearchException( "Invalid indexable indexname" );
        }
        if( !indexTable.hasKey( id ) ) {
            // A missing index is created on demand with the manager's own bulk flag, while the
            // document itself is added with the caller's flag.
            createIndex( id, this.bulkMode );
        }

        Index index = (Index)indexTable.get( id );
        if( index == null ) {
            throw new SearchException( "Unable to add indexable object" );
        }

        // Add the document to the index
        index.add( indexable, bulkMode );
    }

    /**
     * Return an indexable object by its id from the specified index
     *
     * @param id the index id
     * @param objectId the indexable object id
     * @param objectClass the indexable object class
     * @return an indexable object
     */
    public Indexable getIndexable( String id, String objectId, String objectClass )
    {
        Index index = (Index)indexTable.get( id );

        if( index != null ) {
            return index.getIndexable( objectId, objectClass );
        }
        return null;
    }

    /**
     * Remove an event object by its id from the specified index
     *
     * @param id the index id
     * @param eventId the event object id
     * @param eventClassName the event object class name
     * @exception Exception
     */
    public void removeIndexable( String id, String eventId, String eventClassName )
        throws Exception
    {
        // getIndexable and hasIndexable return null or false for an unknown index, but removal
        // from an unknown index throws.
        if( id == null || id.length() == 0 ) {
            throw new SearchException( "Invalid index name" );
        }

        Index index = (Index)indexTable.get( id );
        if( index == null ) {
            throw new SearchException( "Unable to remove indexable object" );
        }

        // Remove the indexable object
        index.removeDocument( eventId, eventClassName );
    }

    /**
     * Return true if the index contains an document with specified id
     *
     * @param id the index id
     * @param objectId the indexable object id
     * @param objectClass the indexable object class
     * @return true if the index contains an document with specified id
     */
    public boolean hasIndexable( String id, String objectId, String objectClass )
    {
        Index index = (Index)indexTable.get( id );

        if( index != null ) {
            return index.containsIndexable( objectId, objectClass );
        }
        return false;
    }

    /**
     * Return true if the index exists
     *
     * @param path the index folder pointing to the file directory
     * @return true if the index exists
     */
    public static boolean indexExists( File path )
    {
        // A null folder reports no index without reaching Lucene.
        if( path != null ) {
            return IndexReader.indexExists( path );
        }
        return false;
    }
}

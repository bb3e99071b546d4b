package com.evnorex.common.model;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.common.text.ResultCollector.QueryResult;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.ids.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.core.model.Edge;
import com.evnorex.model.EdgeTable;
import com.evnorex.core.model.EdgeValue;
import com.evnorex.model.Item;
import com.evnorex.personal.app.Application;
import com.evnorex.personal.brain.file.ItemChecks;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.SyncCallback;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.files.FolderFilter;
import com.evnorex.personal.view.entries.TabEntry;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModelStore {

    static final Logger log = LoggerFactory.getLogger(ModelStore.class);

    private DatabaseManager database;

    private static String basePath = null;

    // timing statistics of collectEntries
    static long setupTime = 0;
    static long totalQueryTime = 0;
    static long folderScanTime = 0;
    static long loadTime = 0;
    static long queryTime = 0;

    private int ownerId;

    private int depth = 0;

    private boolean dirty;

    private FileIndex entryLoader;
    

    public static void setBasePath( String loc )
    {
        basePath = loc;
    }

    
    public static boolean isBasePathSet()
    {
        if( basePath != null ) return true;
        else return false;
    }

    public ArrayList<Item> loadAllEntries() 
    {
    	ArrayList<Item> entries = database.getPool2().get();
    	
    	if( entries == null || entries.size() == 0 ) {
    	
    		entries = new ArrayList();
    		
    		ResultCollector collector = new ResultCollector( unnamed.z.c(""), unnamed.z.c(""),
    		        unnamed.z.c(""), unnamed.z.c(""),
    		        unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""),
    		        unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""),
    		        unnamed.z.c(""), unnamed.z.c("") );
    		
            database.runQuery( MessageBuilder.selectAllEntries(), new int[] { ownerId }, collector );
            
            if (collector.hasRows()) {
            	
            	for( QueryResult result: collector.getRows() ) {
            		
            		String name = result.getString( 0 );
            		int codeId = result.getInt( 1 );
            		String lastUpdateTime = result.getString( 2 );
            		String comment = result.getString( 3 );
            		int icon = result.getInt( 4 );
            		String title = result.getString( 5 );
            		String type = result.getString( 6 );
            		int fg = result.getInt( 7 );
            		int bg = result.getInt( 8 );
            		Date dStamp = result.getTimestamp( 9 );
            		int textStyle = result.getInt( 10 );
            		int eStyle = result.getInt( 11 );
            		 
            		Item e = createNode( ValueHelper.nodeOf( codeId ), name, lastUpdateTime, comment, icon, title, type, fg, bg, dStamp, textStyle, eStyle );
            		entries.add( e );
            	}
            }
            
            database.getPool2().put( entries );
    	}
    	
    	return entries;
    }
    
    public Vector findByPath( String pathname, boolean bTestAgainstEntries )
    {
    	Vector list = new Vector();
    	
    	if( entryLoader.isInside( pathname ) )
    	{
    		String relativeName = pathname.substring( database.getDir().getAbsolutePath().length() + 1 );
    		relativeName = StringUtils2.replace( relativeName, unnamed.z.c(""), unnamed.z.c("") );

    		int index = relativeName.indexOf( unnamed.z.c("") );
    		String[] chunks = relativeName.split( unnamed.z.c("") );
      
            if( chunks.length <= 2 )
            {
              if( index != -1 )
              {
                 relativeName = relativeName.substring( 0, index );
              }

              int id = database.queryId( MessageBuilder.selectIdByName(false), Integer.valueOf( database.getDefaultTypeId() ), relativeName );
                  
              if( id != -1 )
              {
            	  Node2 i = ValueHelper.nodeOf( id );
            
            	  if( bTestAgainstEntries || !isUnlinked( i ) )
            	  {
            		  if( i != null )
      			      {
      		             list.add( i );
      			      }
            	  }
              }
          }
    	}    	    
    	
        String sql = MessageBuilder.selectTargetsByPath( pathname );
        
        Statement stmt = null;
        
        try {
        	
            stmt = database.getConnection().createStatement();
            ResultSet result = stmt.executeQuery( sql );

            while (result.next()) {
 
                int targetId = result.getInt( 1 );
                
                int id = database.queryId( MessageBuilder.selectLinkId(), Integer.valueOf( database.getDefaultTypeId() ), Integer.valueOf( targetId ) );
                
                if( id != -1 )
                {
                  Node2 i = ValueHelper.nodeOf( id );
                
                  if( bTestAgainstEntries || !isUnlinked( i ) )
                  {
    		        if( i != null )
    			    {
    		          list.add( i );
    			    }
                  }
                }
            }

            result.close();

        } catch (Exception ex) {
        	
            log.error( unnamed.z.c("") + sql, ex );
            
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException exx) { }
        }
        
        return list;
    }

    public EdgeTable collectEntries( Node2 node, 
                                     int level, 
                                     boolean includeChildren, 
                                     boolean includeParents, 
                                     boolean includeJumps, 
                                     boolean allowHidden )
        throws Exception
    {
        long start = System.currentTimeMillis();
        EdgeTable table = new EdgeTable();

        if( ValueHelper.isVirtual( node ) )
        {
            if( ValueHelper.isFolder( node ) )
            {
                if( includeParents )
                {
                    String path = PathUtil.toPath( node );
                    Vector matches;

                    if( ( matches = findByPath( path, false ) ).size() == 0 
                            && !ConnectionState.isOffline() 
                            && !ConnectionState.isLocked()
                            && ( matches = findByPath( path, true ) ).size() > 0 )
                    {
                        for( int n = 0; n < matches.size(); n++ )
                        {
                            Item item = loadItem( (Node2) matches.get( n ), true, true );
                            boolean needsRefresh = ItemChecks.needsRefresh( item );

                            if( needsRefresh )
                            {
                                Application.getInstance().setRefreshNeeded( true );
                            }
                        }
                    }

                    for( int n = 0; n < matches.size(); n++ )
                    {
                        Node2 match = (Node2) matches.get( n );
                        Item item = loadItem( match, false, true );
                        table.addItem( item, 2 );

                        Edge edge = new Edge( node, match, (byte) 2 );
                        edge.setProperty( unnamed.z.c(""), new EdgeValue() );
                        table.addEdge( edge, 2 );
                    }
                }

                EdgeTable loaded = getTypeRegistry().loadEntries( node, level, includeChildren, includeParents, includeJumps );
                table.addAll( loaded );

            } else {

                if( !ValueHelper.isTab( node ) )
                {
                    throw new Exception( new StringBuilder( unnamed.z.c("") ).append( node ).toString() );
                }

                EdgeTable loaded = collectTabEntries( node, level, includeChildren, includeParents, includeJumps );
                table.addAll( loaded );
            }

            return table;
        }

        if( !includeChildren && !includeParents && !includeJumps && !ValueHelper.isVirtual( node ) )
        {
            String sql = MessageBuilder.selectChildren( allowHidden, false, ConnectionState.getMode(), true );
            loadRelated( table, sql, node, false, false );
        }

        if( includeChildren || includeParents || includeJumps )
        {
            long queryStart = System.currentTimeMillis();
            setupTime += queryStart - start;

            int order = ConnectionState.getSortOrder();
            String sql = MessageBuilder.selectRelated( includeChildren, includeParents, includeJumps, node, allowHidden, false, order );
            loadRelated( table, sql, node, false, true );

            long firstQuery = System.currentTimeMillis() - queryStart;

            if( ConnectionState.isFileSystemEnabled() )
            {
                sql = MessageBuilder.selectFileRelated( includeChildren, includeParents, includeJumps, node );
                loadChildren( table, sql, node );
            }

            long allQueries = System.currentTimeMillis() - queryStart;
            queryTime += firstQuery;
            totalQueryTime += allQueries;
        }

        // sub folders on disk become children of the node
        if( ConnectionState.isFileSystemEnabled() && includeChildren && !ValueHelper.isVirtual( node ) )
        {
            long scanStart = System.currentTimeMillis();
            String[] paths = entryLoader.listPaths( node, null, true, false, false );

            for( int n = 0; paths != null && n < paths.length; n++ )
            {
                File folder = new File( paths[ n ] );

                if( folder.isDirectory() && !FolderFilter.isIgnored( folder ) )
                {
                    Node2 folderNode = PathUtil.fromPath( paths[ n ] );
                    EdgeTable folderTable = getTypeRegistry().loadEntries( folderNode, 1, false, false, false );
                    Enumeration items = folderTable.entries( 1 );

                    while( items.hasMoreElements() )
                    {
                        Item item = (Item) items.nextElement();
                        table.addItem( item, 1 );

                        Edge edge = new Edge( node, item.getNode(), (byte) 1 );
                        edge.setProperty( unnamed.z.c(""), new EdgeValue() );
                        table.addEdge( edge, 1 );
                    }
                }
            }

            folderScanTime += System.currentTimeMillis() - scanStart;
        }

        if( table.isEmpty() && includeChildren && includeParents && includeJumps && !ValueHelper.isVirtual( node ) )
        {
            String sql = MessageBuilder.selectChildren( allowHidden, false, ConnectionState.getMode(), true );
            loadRelated( table, sql, node, false, false );
        }

        long elapsed = System.currentTimeMillis() - start;
        loadTime += elapsed;

        log.debug( new StringBuilder( unnamed.z.c("") ).append( elapsed ).append( unnamed.z.c("") )
                .append( folderScanTime ).append( unnamed.z.c("") ).append( setupTime ).append( unnamed.z.c("") ).append( queryTime )
                .append( unnamed.z.c("") ).append( totalQueryTime ).append( unnamed.z.c("") ).append( loadTime )
                .toString() );

        return table;
    }

    public Vector<Node2> listLatestNodes( int count, boolean flag )
    {
        int maxId = database.queryCount( MessageBuilder.selectMaxId(), ownerId );
        maxId++;

        int pageSize = 50;
        int window;

        if( ( window = count * 2 ) < 50 )
        {
            window = 50;
        }

        int found = 0;
        int attempts = 0;
        int maxAttempts = 4;

        Vector<Node2> nodes = null;

        // widen the queried range until enough entries are found or the attempts run out
        while( true )
        {
            int offset = maxId - window;

            nodes = new Vector();
            found = 0;

            ResultCollector collector = ResultCollector.of( new String[] { unnamed.z.c("") } ).withRowLimit( window );

            database.runQuery( MessageBuilder.selectRecentIds( flag ), new int[] { offset, ownerId }, collector );

            for( QueryResult result : collector.getRows() )
            {
                int id = result.getInt( 0 );
                Node2 node = ValueHelper.nodeOf( id );

                if( isShared( node ) )
                {
                    continue;
                }

                nodes.add( node );

                if( ++found == count )
                {
                    break;
                }
            }

            attempts++;

            if( found < count && attempts <= maxAttempts )
            {
                window *= 2;
                continue;
            }

            return nodes;
        }
    }

    public ArrayList<String> listNames() 
    {
    	ArrayList<String> names = new ArrayList();
    	
    	ResultCollector collector = new ResultCollector( unnamed.z.c("") );
		
        database.runQuery( MessageBuilder.selectNames(), new int[] { ownerId }, collector );
        
        if (collector.hasRows()) {
        	
        	for( QueryResult result: collector.getRows() ) {
 		        names.add( result.getString( 0 ) );
        	}
        }
   	                        
        return names;
    }
    

    public TabEntry loadInfo(Node2 entry ) 
    {
      TabEntry i = null;
        
      if( ValueHelper.isTab( entry ) )
      { 
        int lookup = ValueHelper.tabIdOf( entry );
    	
        String title = database.queryText( MessageBuilder.selectTabTitle(), ownerId, lookup );
        String origin = database.queryText( MessageBuilder.selectTabOrigin(), ownerId, lookup );
        Integer modified = new Integer( database.queryId( MessageBuilder.selectTabState(), ownerId, lookup ) );
        
        if( title != null && origin != null ) 
        {
        	PageCache pageCache = new PageCache( database );

        	boolean flagValue = true;
        	
        	Record[] pages = pageCache.lookupName( ValueHelper.nodeOf( lookup ) );

        	for( int c = 0; c < pages.length; c++ )
        	{
        	   int page = pages[ c ].getStatus();
        	   
        	   if (pageCache.loadPage( page ) != null && pageCache.loadPage( page ).getName().equals( unnamed.z.c("") ) ) 
        	   {
        		   flagValue = pages[c].getValue().toString().equalsIgnoreCase( unnamed.z.c("") );
        		   break;
        	   }
        	}
        
        	i = new TabEntry( lookup, title, origin, flagValue, modified ); 
        }
      }
      
      return i; 
    }

    
    public int getCount2() 
    {
        return database.queryCount( MessageBuilder.selectCount(), ownerId );
    }

    public Vector listInfos() 
    {
        Vector list = new Vector();

        try {

            CachedStatement clientStatement = null;

            String sql = MessageBuilder.selectInfos();

            clientStatement = database.getStatementPool().prepare( sql, false );

            PreparedStatement ps1 = clientStatement.acquire();
            
            ps1.setInt( 1, ownerId );
        	
            ResultSet rs = clientStatement.acquire().executeQuery();
            
            while (rs.next()) 
            {
                int lookup = rs.getInt( unnamed.z.c("") );

                String title = rs.getString( unnamed.z.c("") );
                String day = rs.getString( unnamed.z.c("") );
                
                TabEntry c = new TabEntry( lookup, title, day );

                list.add( c );
            }

            rs.close();

            clientStatement.release();

            return list;

        } catch (Exception e2) {
        	
            log.error( unnamed.z.c(""), e2 );
        }

        return list;
    }


    public Date getDateCreated( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateCreated(), ownerId, entry );
    }

    
    public Date getDateUpdated( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateUpdated(), ownerId, entry );
    }
    

    public Date getDateAdded( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateUpdated(), ownerId, entry );
    }
    

    public Date getDateViewed( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateViewed(), ownerId, entry );
    }
    

    public Date getDateModified( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateModified(), ownerId, entry );
    }

    
    public Date getDateOf( Node2 entry )
    {
    	return database.queryDate( MessageBuilder.selectNodeDate(), ownerId, entry );
    }
    

    public String getTitle2( int entry )
    {
    	String s = database.queryText( MessageBuilder.selectTitle(), ownerId, entry );
    	if( s == null ) s = unnamed.z.c("");
    	return s;
    }

    
    public int lookupId( int entry )
    {
    	return database.queryId( MessageBuilder.selectLookupId(), ownerId, entry );
    }
    

    public boolean hasEntry(Node2 e)
    {
    	if( e == null ) return false;

    	int result = database.queryId( MessageBuilder.selectEntryId( false, false ), ownerId, e );
           
    	if( result != -1 ) return true;
    	else              return false;
    }

    private EdgeTable collectTabEntries( Node2 node, 
                                         int level, 
                                         boolean includeChildren, 
                                         boolean includeParents, 
                                         boolean includeJumps )
        throws Exception
    {
        EdgeTable table = new EdgeTable();
        TabEntry tab;

        if( ( tab = loadInfo( node ) ) == null )
        {
            return table;
        }

        int state = 0;

        if( tab.getState() != null )
        {
            state = tab.getState();
        }

        String color = ConnectionState.getDefaultColorName();
        String font = ConnectionState.getDefaultFontName();

        Item item = createNode( node, tab.getName(), font, color, state, font, color, state, 0, null, 0, 0 );
        table.addItem( item, 0 );

        if( includeChildren )
        {
            String sql = MessageBuilder.selectTabChildren( ConnectionState.isLocked(), false );
            loadRelated( table, sql, node, true, true );
        }

        return table;
    }


    public Date getFileDate( Node2 pathname )
    {
    	return database.queryDate( MessageBuilder.selectFileDate(), ownerId, pathname );
    }


    public int getFileState( Node2 pathname )
    {
        if( ValueHelper.isFolder( pathname ) )
        {
            String basename = PathUtil.toPath( pathname );
            
            File directory = new File( basename + File.separator + unnamed.z.c("") ); 

            if( directory.exists() ) 
            {
                return 1;
            } else {

               return 0;
            }
        }

        if( ( ValueHelper.isVirtual( pathname ) ) && ( !ValueHelper.isExternal( pathname ) ) && ( !ValueHelper.isTab( pathname ) ) )
        {
        	return 0;
        }
        
    	int state = 0;
    
        CachedStatement statement = null;

    	String sql = MessageBuilder.selectFileState();

        try {

            statement = database.getStatementPool().prepare( sql, false );

            PreparedStatement ps1 = statement.acquire();
            ps1.setInt( 1, ownerId );


            PreparedStatement ps2 = statement.acquire();
            ps2.setInt( 2, ValueHelper.idOf( pathname ) );


            PreparedStatement ps3 = statement.acquire();
            ps3.setInt( 3, ValueHelper.typeIdOf( pathname ) );          

            ResultSet rs = statement.acquire().executeQuery();        
        
            if( rs.next() ) 
            {
                state = rs.getInt( 1 );
            }

            rs.close();

            statement.release();

       } catch ( Exception ex ) {
    	   
           log.error( unnamed.z.c(""), ex );
       }

       return state;
    }
 

    public Set<Integer> findChangedIds( Date dateCreated, Date dateLastTouched, Date dateJoined, Date dateLastModified ) 
    {
        Set<Integer> accumulator; 
        
        String tss0 = MessageBuilder.selectChangedIds( unnamed.z.c(""), 0 );
        
        accumulator = collectIdsInRange( tss0, 
                                         dateCreated, 
                                         dateLastTouched, 
                                         dateJoined, 
                                         dateLastModified ); 

        String tss1 = MessageBuilder.selectChangedIds( unnamed.z.c(""), 1 );
            
        accumulator.addAll( collectIdsInRange( tss1, 
                                               dateCreated, 
                                               dateLastTouched, 
                                               dateJoined, 
                                               dateLastModified ) 
        );

    	return accumulator;
    }
    

    public Set<Integer> findRemovedIds( Date idsLoadedOn, Date internalCreated, Date lastTouch, Date lastAlter )
    {
        Set<Integer> RC; 
        
        String tss0 = MessageBuilder.selectRemovedIds( 0 );
        
        RC = collectIdsInRange( tss0, 
                                idsLoadedOn, 
                                internalCreated, 
                                lastTouch, 
                                lastAlter
                              );
           
        String tss1 = MessageBuilder.selectRemovedIds( 1 );
            
        RC.addAll( collectIdsInRange( tss1,
                                      idsLoadedOn, 
                                      internalCreated, 
                                      lastTouch, 
                                      lastAlter
                                    )
                 );
           
        return RC;
    }

    
	public long getSizeBytes() 
	{
		long nFileSize = database.queryLong( MessageBuilder.selectSize(), ownerId );
		
		return nFileSize;
	}
	

	public void commit() 
	{
		database.flush2();
	}

    
    public Enumeration enumerate( Node2 node, boolean allowHidden )
        throws Exception
    {    	
        if( node == null ) return null;
          
        EdgeTable table = collectEntries( node, 1, true, false, false, allowHidden );

        if( table != null )
        {
            return table.entries( 1 );
        } else {
    	
            return null;
        }
    }
        
    
	public Vector<Item> getEntries( Node2 node, boolean returnAllMatches )
    {  	
        Vector<Item> collector = new Vector();
    	
    	return collectAll( node, returnAllMatches, collector );       	
    }
    
    
	public void scanRows(SyncCallback callback, boolean forBackup, String startDate, String endDate, boolean oldestFirst ) 
	{
		this.depth++;
		this.dirty = false;
		
        int total = this.database.queryCount( MessageBuilder.selectRowCount( forBackup ), ownerId );
    	
        try {
        	
            String query = MessageBuilder.selectRows( forBackup, 
                                                      ( startDate == null ) ? unnamed.z.c("") : startDate, 
                                                      endDate, 
                                                      oldestFirst 
                                                    );

            CachedStatement clientStatement = database.getStatementPool().prepare( query, false );
            
            PreparedStatement ps1 = clientStatement.acquire();
            
            ps1.setInt( 1, ownerId );
        	            
            ResultSet rs = ps1.executeQuery();

            int index = 0;
            
            while( rs.next() && !this.dirty )
            {            	
                index++;

                int entry = rs.getInt( unnamed.z.c("") );

                boolean continueBackup = callback.onRecord( PersonalFacade.entryOf( entry ), index, total, rs );

                if( !continueBackup ) 
                {
                    break;
                }
            }
            
            boolean rollback = this.dirty;
            
            callback.onFinished( rollback );
            
            rs.close();
            clientStatement.release();

        } catch (SQLException ex) {
        	
            log.error( unnamed.z.c(""), ex );
        }

        this.depth--;
  	}
    
}

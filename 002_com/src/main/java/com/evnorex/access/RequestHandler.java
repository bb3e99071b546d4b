package com.evnorex.access;

import com.evnorex.core.access.AccessModule;
import com.evnorex.core.access.query.QueryContext;
import com.evnorex.cache3.CacheRequest;
import com.evnorex.cache3.Cursor2;
import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.servlet.AbstractHandler;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.MapValue;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.access.rules.AccessFlags;
import com.evnorex.model2.Record;
import com.evnorex.model2.Row;
import com.evnorex.c.h.sql.Cell;
import com.evnorex.c.h.sql.DataAccessFactory;
import com.evnorex.c.h.sql.RecordRepository;
import com.evnorex.c.h.sql.RecordStore;
import com.evnorex.c.h.sql.RowImpl;
import com.evnorex.c.h.tree.Session;
import com.evnorex.core.records.sql.query.FlagQuery;
import com.evnorex.servlet.context.ContextAccessor;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * An implementation of the RequestProcessor interface.
 */
public final class RequestHandler implements RequestProcessor {

	/**
	 * Context factory for this class.  It supplies the connections and data sources
	 * used by every operation.
	 */
	private ContextAccessor factory;
	
	/**
	 * Log instance for this class.
	 */
	private static org.apache.log4j.Logger log = 
	    org.apache.log4j.Logger.getLogger(RequestHandler.class);	
	
	/**
	 * Request passed along whenever entries are requested from the connection.
	 */
	private HttpServletRequest request = null;

	
	/**
	 * Connection that this request handler is using.
	 */
	private AbstractHandler connection;
	
	
	/**
	 * Creates a handler for the given servlet configuration and request.
	 * @param config the servlet configuration used to obtain the context factory.
	 * @param servletRequest the request passed along when entries are requested.
	 * @exception Exception if the context factory cannot be obtained.
	 */
	public RequestHandler(ServletConfig config, HttpServletRequest servletRequest) throws Exception {
		this.factory = ContextAccessor.getInstance(config);
		this.request = servletRequest;
	}
	
	
	/**
	 * Always fails; this handler cannot be built from an access module.
	 * @param module the access module.
	 * @exception Exception always.
	 */
	RequestHandler(AccessModule module) throws Exception {
		throw new Exception(StringDecryptor.decrypt(""));
	}
	
    
	/**
	 * Removes the cell that maps a user code to the record of a given node with the given flags.
	 * Only the node's owner or an administrator may perform this operation.
	 * 
	 * @param node the address of the node to which this operation applies.
	 * @param flag the flags stored in the cell.
	 * @param target the status code whose cell is removed.
	 * @param user the current user's status code.
	 * @exception ProcessingException if the user may not write or violates 
	 * security policy rules for this operation.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public void dispatchTo(Node2 node, AccessFlags flag, StatusCodes target, StatusCodes user)
		throws ProcessingException, Exception {
			
		// Verify that the user has write permission.
		ensureWritable(user);			
			
		try {
			
			// Retrieve the source entry for the given node.
			this.connection = factory.getRequestProcessor();
			EdgeTable et = this.connection.request(node, 1, false, false, false, this.request);
			Item r = et.findEntry(node, 0);
			
			// Read the owner code of this node.
			NodeMap m = r.getMap(StringDecryptor.decrypt(""));
			TypedValue sc = m.get(StringDecryptor.decrypt(""));
			int codeId = Integer.parseInt((String) sc.getValue());
			
			// If the user is not a global administrator and does not own this node, 
			// exit with an access violation error.
			if (user.getCode() != codeId && !this.isAdmin(user)) {
				throw(new ProcessingException(StringDecryptor.decrypt("")));
			}
					
			// Obtain a connection to the cache repository
			RecordRepository ar = new RecordRepository(this.factory.getDefaultModuleInfo());				
			Cell ac = new Cell(target.getCode(), this.getPages(node), flag.getBits());

			// Remove the coordinate.			
			ar.removeCoordinate(ac);
			
					
		} finally {
			this.factory.release(this.connection);
		}			
		
	}
	
	
	
	/**
	 * Answers whether or not a user is an administrator, i.e. has level 20.
	 * @param cd the user's status code.
	 * @return true if the user is an administrator, otherwise false.
	 * @exception Exception if the evaluation cannot be made.
	 */
	private boolean isAdmin(StatusCodes cd) 
		throws Exception {
			
		if (cd.getLevel() == 20) {
			return true;
		} else {
			return false;
		}
		
	}
	
	
	
	/**
	 * Returns the access flags of a node's source entry.
	 * @param node the node address for which to return the access flags.
	 * @param cd the current user's status code.
	 * @return the flags of the source entry, or empty flags if the request result is complete.
	 * @exception ProcessingException if the flags cannot be returned.
	 * @exception Exception if the flags cannot be returned.
	 */
	@Override
	public AccessFlags resolveAll(Node2 node, StatusCodes cd)
		throws ProcessingException, Exception {
				
		EdgeTable et = null;
		Item r = null;			
		// A connection of its own: the walks call this while they hold this.connection.
		AbstractHandler connection = null;
					
		try {
						
			// Retrieve a connection and request the entries for this node.
			connection = this.factory.getRequestProcessor();
			et = connection.request(node, 1, false, false, false, this.request);

			if (et.isComplete()) {
				return(new AccessFlags(0));
			}				
					
		} finally {
			this.factory.release(connection);
		}
					
		r = et.findEntry(node, 0);		
		return(r.getFlags());				
	}
	
	
	
	
	/**
	 * Deletes the record data kept for a node.  Only the node's owner or an 
	 * administrator may perform this operation.
	 * 
	 * @param node the address of the node.
	 * @param cd the current user's status code.
	 * @exception ProcessingException if the user may not write or does not own the node.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public void prepareFor(Node2 node, StatusCodes cd)
		throws ProcessingException, Exception {
			
		// Verify that the user has write permission.
		ensureWritable(cd);			
		
		try {
			
			// Retrieve the source entry for the given node.
			this.connection = factory.getRequestProcessor();
			EdgeTable et = this.connection.request(node, 1, false, false, false, this.request);
			Item r = et.findEntry(node, 0);
			
			// Read the owner code of this node.
			NodeMap m = r.getMap(StringDecryptor.decrypt(""));
			TypedValue sc = m.get(StringDecryptor.decrypt(""));
			int codeId = Integer.parseInt((String) sc.getValue());
			
			// If the user is not a global administrator and does not own this node, 
			// exit with an access violation error.
			if (cd.getCode() != codeId && !this.isAdmin(cd)) {
				throw(new ProcessingException(StringDecryptor.decrypt("")));
			}
					
			// Obtain a connection to the cache repository
			RecordRepository ar = new RecordRepository(this.factory.getDefaultModuleInfo());				
			
			ar.deleteRecord(this.getPages(node));
					
		} finally {
			this.factory.release(this.connection);
		}		
				
	}
	
	
	/**
	 * Runs a statement built from the codes of two users against the application data source.
	 * @param other the status code appended last to the statement.
	 * @param cd the status code appended first to the statement.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public void merge(StatusCodes other, StatusCodes cd) 
		throws ProcessingException, Exception {
			
		Session ds = null;
		String stmt;
			
		stmt = new StringBuilder(StringDecryptor.decrypt(""))
			.append(cd.getCode())
			.append(StringDecryptor.decrypt(""))
			.append(other.getCode())
			.toString();
								
		   try {
		   	    
			// Connect to the application data source				
		   	ds = DataAccessFactory.create(this.factory.getDefaultModuleInfo());
					
			ds.execute(stmt);
						
		   } finally {
		   	   ds.close();
		   }
				
	}
	
	/**
	 * Requests the entries of every pending node, moving each from the pending to the visited
	 * collection and collecting its neighbours that match the given flags.
	 * @return the table of all requested entries.
	 */
	private EdgeTable collectEntries(
			Hashtable visited, 
			Hashtable pending, 
			Node2 root,
			boolean level1,
			boolean level2,
			boolean level3,
			AccessFlags flags, StatusCodes cd) 
			throws Exception {
				
		   EdgeTable tb3 = null;				
		   EdgeTable tb2 = new EdgeTable();
			
		   Hashtable hs = (Hashtable) pending.clone();
		   Enumeration e2 = hs.elements();
		   while (e2.hasMoreElements()) {
			 Item entry = (Item) e2.nextElement();
			 Node2 cp = entry.getNode();

			 tb3 = this.connection.request(cp, 1, level1, level2, level3, this.request);
		     this.collectAllByFlags(tb3, visited, pending, flags, cd);
		
			 pending.remove(cp.toString());
			 visited.put(cp.toString(), tb3.findEntry(cp, 0));
			 tb2.copyFrom(tb3);
		   }
		
		   return(tb2);		
		
	}
	
	
	
	/**
	 * Saves a new row with the given flags and content in the record of a node.  
	 * @param id the id of the addressed node.
	 * @param cd access flags of the new row.
	 * @param ac the content of the new row.
	 * @param user the current user's status code.
	 * @param skipRequest if true, the entry is collected directly instead of being
	 * requested through the servlet request.
	 * @exception ProcessingException if the user may not write or does not own the node.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public void run(Node2 id, AccessFlags cd, Record ac, StatusCodes user, boolean skipRequest)
		throws ProcessingException, Exception {
		
			// Verify that the user has write permission.
			ensureWritable(user);			
			
		   try {
		    
				// Obtain a connection to the application data source.
				this.connection = this.factory.getRequestProcessor();
				EdgeTable tb1 = null;
				
				// Collect the entry directly if there is no servlet request or if asked to.
				if (this.request == null ||
					skipRequest == true) {
					tb1 = this.evaluate(
							id,
							false,
							false,
							false,
							user);
				} else {
					tb1 = this.connection.request(id, 1, false, false, false, this.request);
				}
				
				Item r = null;
				if ((r = tb1.findEntry(id, 0)) == null) {
					log.error(new StringBuilder(StringDecryptor.decrypt("")).append(id).toString());
				}
					
				TypedValue sc = r.getMap(StringDecryptor.decrypt(""))
					.get(StringDecryptor.decrypt(""));
				int codeId = Integer.parseInt((String) sc.getValue());

				// If the user is not a global administrator and does not own this node, 
				// exit with an access violation error.
				if (user.getCode() != codeId && !this.isAdmin(user)) {
					throw(new ProcessingException(StringDecryptor.decrypt("")));
				}
										
				RecordStore as = new RecordStore(r, this.factory.getDefaultModuleInfo());
				Row source = new RowImpl(cd, ac, 0);		
				as.save(source);
											
			} finally {
				this.factory.release(this.connection);
			}				
		
	}
	
	
	/**
	 * Saves a new row in the record of a node, requesting the entry through the servlet 
	 * request when one is present.
	 * @param id the id of the addressed node.
	 * @param cd access flags of the new row.
	 * @param ac the content of the new row.
	 * @param user the current user's status code.
	 * @exception ProcessingException if the user may not write or does not own the node.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public void prepareWith(Node2 id, AccessFlags cd, Record ac, StatusCodes user)
		throws ProcessingException, Exception {
		
			this.run(id, cd, ac, user, false);		
		
	}	
	
	
	
	/**
	 * Adds the entries at the given level that have not been visited to the pending collection.
	 */
	private void collectUnseen(EdgeTable tb1, int level, Hashtable visited, Hashtable pending) 
			throws ProcessingException, Exception {
				
		   Enumeration items = tb1.entries(level);
		   while (items.hasMoreElements()) {
				   Item r = null;
				   if ((r = (Item) items.nextElement()) != null) {
				    try {
						if (visited.get(r.getNode().toString()) == null) {
							pending.put(r.getNode().toString(), r);
						}
				    } catch (Exception ex) {
				    	
				    	// Ignore.
				    }
				   }
		   }
	}				
	
	
	
	/**
	 * Returns a hierarchy of entries below a node, collecting only entries owned by 
	 * the given user.  
	 * @param id the id of the root node of the map.
	 * @param depth the number of steps to descend, or -1 for no limit.  
	 * @param cd the current user's status code.
	 * @return the collected entries.
	 * @exception ProcessingException if the operation cannot be completed.
	 * @exception Exception if the operation cannot be completed.
	 */
	private EdgeTable buildTree(Node2 id, int depth, boolean level1, boolean level2, boolean level3, StatusCodes cd)
		throws ProcessingException, Exception {
		
		Hashtable visited = new Hashtable();
		Hashtable pending = new Hashtable();	
		EdgeTable tb = new EdgeTable();
		
		try {
			
			// Get the first entry and the entries connected to this node.
			this.connection = this.factory.getRequestProcessor();
			EdgeTable tb1 = null;
			tb1 = this.connection.request(id, 1, false, false, false, this.request);			
			this.collectAll(tb1, visited, pending, cd);
			
			// For the number of steps requested, descend and collect the entries.
			int i = 1;
			while ((i <= depth || depth == -1) && !pending.isEmpty()) {
				this.collectOwned(visited, pending, id, level1, level2, level3, cd);
				i++;				
			}
			
			// When the loop is complete, all collected entries
			// will be in the visited or pending collections.
			tb = this.collectWith(visited, pending);
			
			
		} finally {
			this.factory.release(this.connection);
		}	
		
		return(tb);
		
	}	
	
	
	/**
	 * Collects the entries matching the given flags at levels 1, 2, 3 and 0.
	 * @exception Exception if the operation cannot be performed for some reason.
	 */
	private void collectAllByFlags(EdgeTable tb1, Hashtable visited, Hashtable pending, AccessFlags flags, StatusCodes cd) 
		throws ProcessingException, Exception {
			
		this.collectByFlags(tb1, 1, visited, pending, flags, cd);
		this.collectByFlags(tb1, 2, visited, pending, flags, cd);
		this.collectByFlags(tb1, 3, visited, pending, flags, cd);
		this.collectByFlags(tb1, 0, visited, pending, flags, cd);

	}
	
	
	
	/**
	 * Returns the cells recorded for a node.
	 * @param id the address of the node.
	 * @return the list of cells for the node.
	 * @exception Exception if the cells cannot be loaded.
	 */
	public List listMappings(Node2 id)
		throws ProcessingException, Exception {
				
		   try {
		    
				// Obtain a connection to the application data source and get the
				// source entry for the node.
				this.connection = this.factory.getRequestProcessor();
				EdgeTable tb = this.connection.request(id, 1, false, false, false, this.request);
				Item r = tb.findEntry(id, 0);
				
				new RecordStore(r, this.factory.getDefaultModuleInfo());
				RecordRepository ar = new RecordRepository(this.factory.getDefaultModuleInfo());
				return(ar.getColumn(this.getPages(id)));			
							 
		   } finally {
		   	
		   	    this.factory.release(this.connection);
		   }

	}	
	
	
	
	/**
	 * Collects the entries of a node at level 0 and at every level whose flag is set.
	 * @param id the node to start from.
	 * @param level1 pass true to collect level 1.
	 * @param level2 pass true to collect level 2.
	 * @param level3 pass true to collect level 3.
	 * @param cd the current user's status code.
	 * @return the collected entries.
	 * @exception ProcessingException if the entries cannot be collected.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public EdgeTable evaluate(Node2 id, boolean level1, boolean level2, boolean level3, StatusCodes cd)
		throws ProcessingException, Exception {
				
		EdgeTable et = new EdgeTable();
		MapValue ui = (MapValue) id;
		QueryExecutor qe = new QueryExecutor(this.factory, cd);
					
		qe.setSession(ui);
					
		if (level3) {
			qe.traverse((byte) 3, et);
		}
					
		if (level2) {
			qe.traverse((byte) 2, et);
		}
					
		if (level1) {
			qe.traverse((byte) 1, et);
		}
					
		qe.traverse((byte) 0, et);
					
		return(et);
				
	}	
	
		
	
	/**
	 * Returns a hierarchy of entries below a node, collecting only entries owned by 
	 * the given user.  
	 * @param id the id of the root node of the map.
	 * @param depth the number of steps to descend, or -1 for no limit.  
	 * @param cd the current user's status code.
	 * @return the collected entries.
	 * @exception ProcessingException if the operation cannot be completed.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public CacheRequest fetchWith(Node2 id, int depth, boolean level1, boolean level2, boolean level3, StatusCodes cd)
		throws ProcessingException, Exception {
					
		CacheRequest h = new DefaultQueryResult(this.buildTree(id, depth, level1, level2, level3, cd));				
		return(h);		 
	}	
	
		
	
	/**
	 * Returns a hierarchy of entries below a node.  
	 * @param id the id of the root node of the map.
	 * @param depth the number of steps to descend, or -1 for no limit.  
	 * @return the collected entries.
	 * @exception ProcessingException if the operation cannot be completed.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public CacheRequest fetch(Node2 id, int depth, boolean level1, boolean level2, boolean level3)
		throws ProcessingException, Exception {
		
		Hashtable visited = new Hashtable();
		Hashtable pending = new Hashtable();	
		EdgeTable tb = new EdgeTable();
		
		try {
			
			// Get the first entry and the entries connected to this node.
			this.connection = this.factory.getRequestProcessor();
			EdgeTable tb1 = null;
			tb1 = this.connection.request(id, 1, false, false, false, this.request);			
			this.collectAllLevels(tb1, visited, pending);
			
			// For the number of steps requested, descend and collect the entries.
			int i = 1;
			while ((i <= depth || depth == -1) && !pending.isEmpty()) {
				this.collectFlat(visited, pending, id, level1, level2, level3);
				i++;				
			}
			
			// When the loop is complete, all collected entries
			// will be in the visited or pending collections.
			tb = this.collectWith(visited, pending);
			
			
		} finally {
			this.factory.release(this.connection);
		}	
		
		return(new DefaultQueryResult(tb));
	}	
	
	
	
	
	/**
	 * Returns the access flags stored in the source entry of a node.  Only the node's owner
	 * or an administrator may read them.
	 * @param id the address of the node.
	 * @param cd the current user's status code.
	 * @return the stored flags, or empty flags if the request result is complete.
	 * @exception ProcessingException if the user neither owns the node nor is an administrator.
	 * @exception Exception if the flags cannot be loaded.
	 */
	@Override
	public AccessFlags resolve(Node2 id, StatusCodes cd)
		throws ProcessingException, Exception {		

			Item rp = null;			
			EdgeTable et = null;
			
			try {
										
				// Request the entries for the node.
				this.connection = this.factory.getRequestProcessor();
				et = this.connection.request(id, 1, false, false, false, this.request);
			
				if (et.isComplete()) {
					return(new AccessFlags(0));
				}					
																						
			} finally {
				this.factory.release(this.connection);
			}
												
			rp = et.findEntry(id, 0);	
			
			// Read the owner code of this node.
			NodeMap m = rp.getMap(StringDecryptor.decrypt(""));
			TypedValue sc = m.get(StringDecryptor.decrypt(""));
			int codeId = Integer.parseInt((String) sc.getValue());
			
			// Only the owner or an administrator may read the flags.  
			if (cd.getCode() != codeId && cd.getLevel() != 20) {
				throw new ProcessingException(StringDecryptor.decrypt(""));
			}
		
			// Read the flags stored with the entry.
			TypedValue sc2 = m.get(StringDecryptor.decrypt(""));
			return(new AccessFlags((String) sc2.getValue()));				
				
			
	}			
	
	
	
	/**
	 * Retrieves all rows of the record for the node corresponding to the input address.
	 * @param node the address of the selected node.  
	 * @return the rows of the node's record.
	 * @exception Exception if the operation cannot be completed for any reason.
	 */
	@Override
	public List listAll(Node2 node)
		throws ProcessingException, Exception {
				
		Item r = null;						
		try {
			
			// Get the source entry for this node.
			this.connection = this.factory.getRequestProcessor();
			EdgeTable et = this.connection.request(node, 1, false, false, false, this.request);
			r = et.findEntry(node, 0);
			RecordStore as = new RecordStore(r, this.factory.getDefaultModuleInfo());
			return(as.loadAll());
						
		} finally {
			this.factory.release(this.connection);
		}
					
	}

	
	/**
	 * Builds a table from all visited entries and the pending entries that were not visited.
	 * @param visited the visited entries, keyed on node address.
	 * @param pending the pending entries, keyed on node address.
	 * @return the combined table.
	 */
	 private EdgeTable collectWith(Hashtable visited, Hashtable pending) {
		  
		  EdgeTable tb = new EdgeTable();
		  Enumeration items = visited.elements();
		  while (items.hasMoreElements()) {
			Item r2 = (Item) items.nextElement();
		    tb.addEntry(r2, 0);
		  }
		  
		  items = pending.elements();
		  while (items.hasMoreElements()) {			
			Item r = (Item) items.nextElement();
			
			// Only add pending entries that were not visited.
			if (visited.get(r.getNode().toString()) == null) {
			     tb.addEntry(r, 0);
			}
		  }
		  
		  return(tb);
	  
	  }
	
	
	
	/**
	 * Collects the entries owned by the given user at levels 1, 2, 3 and 0.
	 * @param tb1 the table whose entries are examined.
	 * @param visited the entries already visited.
	 * @param pending the collection to which matching entries are added.
	 * @param cd the current user's status code.
	 * @exception Exception if the operation cannot be completed.
	 */
	private void collectAll(EdgeTable tb1, Hashtable visited, Hashtable pending, StatusCodes cd)
		throws ProcessingException, Exception {
				
		this.collectLevel(tb1, 1, visited, pending, cd);	
		this.collectLevel(tb1, 2, visited, pending, cd);
		this.collectLevel(tb1, 3, visited, pending, cd);		
		this.collectLevel(tb1, 0, visited, pending, cd);
	
	}	
	
	
	
	/**
	 * Dumps the given edge table to the application log file.
	 * @param tb the table to dump.
	 */
	private static void dumpLevels(EdgeTable tb) {
		
		Enumeration items = tb.entries(1);
		log.info(StringDecryptor.decrypt(""));
		while (items.hasMoreElements()) {
			Item r = (Item) items.nextElement();
			log.info(new StringBuilder(String.valueOf(r.getName())).append(StringDecryptor.decrypt("")).toString());
		}
		
		items = tb.entries(0);
		log.info(StringDecryptor.decrypt(""));
		while (items.hasMoreElements()) {
			Item r = (Item) items.nextElement();
			log.info(new StringBuilder(String.valueOf(r.getName())).append(StringDecryptor.decrypt("")).toString());
		}
		
		items = tb.entries(2);
		log.info(StringDecryptor.decrypt(""));
		while (items.hasMoreElements()) {
			Item r = (Item) items.nextElement();
			log.info(new StringBuilder(String.valueOf(r.getName())).append(StringDecryptor.decrypt("")).toString());
		}
		
		items = tb.entries(3);
		log.info(StringDecryptor.decrypt(""));
		while (items.hasMoreElements()) {
			Item r = (Item) items.nextElement();
			log.info(new StringBuilder(String.valueOf(r.getName())).append(StringDecryptor.decrypt("")).toString());
		}
		
	}
	
	/**
	 * Requests the entries of every pending node, moving each from the pending to the visited
	 * collection and collecting its unvisited neighbours.
	 * @param visited the entries already visited.
	 * @param pending the entries still to be requested.
	 * @param id the address of the root node of the request.
	 * @return the table of all requested entries.
	 */
	private EdgeTable collectFlat(
			Hashtable visited, Hashtable pending, Node2 id,
			boolean level1, boolean level2, boolean level3) 
				throws Exception {
	
		   EdgeTable tb3 = null;				
		   EdgeTable tb2 = new EdgeTable();
		
		   Hashtable hs = (Hashtable) pending.clone();
		   Enumeration e2 = hs.elements();
		   while (e2.hasMoreElements()) {
				 Item entry = (Item) e2.nextElement();
				 
				 Node2 cp = entry.getNode();
				 tb3 = this.connection.request(cp, 1, level1, level2, level3, this.request);
				 
				 this.collectAllLevels(tb3, visited, pending);
				
				 pending.remove(cp.toString());
				 visited.put(cp.toString(), tb3.findEntry(cp, 0));
				 tb2.copyFrom(tb3);
		   }
		
		   return(tb2);		
		
	}
	
	
	 
	/**
	 * Initializes every entry of the table at levels 0, 1, 2 and 3 with the target status code.
	 * @param tb1 the table whose entries are initialized.
	 * @param cd the current user's status code.
	 * @param target the status code to store in the entries.
	 * @exception Exception if an entry cannot be initialized.
	 */
	@Override
	public void apply(EdgeTable tb1, StatusCodes cd, StatusCodes target)
		throws ProcessingException, Exception {		

			this.applyAllSteps(tb1, 0, cd, target);
			this.applyAllSteps(tb1, 1, cd, target);
			this.applyAllSteps(tb1, 2, cd, target);
			this.applyAllSteps(tb1, 3, cd, target);
	}

	
	
	/**
	 * Initializes every entry of a request result with the target status code.
	 * @param result the request result whose entries are initialized.
	 * @param cd the current user's status code.
	 * @param target the status code to store in the entries.
	 * @exception Exception if an entry cannot be initialized.
	 */
	@Override
	public void combine(CacheRequest result, StatusCodes cd, StatusCodes target)
		throws ProcessingException, Exception {		

			// Walk the cursor of the request result.			
			Cursor2 cr = result.getCursor();
			
			while (cr.hasNext()) {			
				Item r = cr.next();
				this.initialize(r.getNode(), cd, target);
			}
			
	}	

	
	/**
	 * Clears the cell of a user code for the record of a node.  Only the node's owner or an 
	 * administrator may perform this operation.
	 * @param node the address of the corresponding node.
	 * @param target the status code whose cell is cleared.
	 * @param user the current user's status code.
	 * @exception ProcessingException if the user may not write or does not own the node.
	 */
	@Override
	public void store(Node2 node, StatusCodes target, StatusCodes user) 
			throws ProcessingException, Exception {
				
		// Verify that the user has write permission.
		ensureWritable(user);			
		
		try {
			
			// Retrieve the source entry for the given node.
			this.connection = this.factory.getRequestProcessor();
			EdgeTable et = this.connection.request(node, 1, false, false, false, this.request);
			Item r = et.findEntry(node, 0);
			
			// Read the owner code of this node.
			TypedValue sc = r
				.getMap(StringDecryptor.decrypt(""))
				.get(StringDecryptor.decrypt(""));
			int codeId = Integer.parseInt((String) sc.getValue());
			
			// If the user is not a global administrator and does not own this node, 
			// exit with an access violation error.
			if (user.getCode() != codeId && !this.isAdmin(user)) {
				throw(new ProcessingException(StringDecryptor.decrypt("")));
			}
			
			// Obtain a connection to the cache repository
			RecordRepository ar = new RecordRepository(this.factory.getDefaultModuleInfo());				
			
			// Adjust the mapping.
			ar.clearCell(target.getCode(), this.getPages(node));
					
		} finally {
			this.factory.release(this.connection);
		}				
	
	}
	
	
	

	/**
	 * Initializes every entry of the table at the given level with the target status code.
	 * @param tb1 the table whose entries are initialized.
	 * @param level the level to examine.
	 * @exception Exception if an entry cannot be initialized.
	 */
	private void applyAllSteps(EdgeTable tb1, int level, StatusCodes cd, StatusCodes target) 
			throws ProcessingException, Exception {
		
		  Enumeration items = tb1.entries(level);
		  while (items.hasMoreElements()) {
			Item r = (Item) items.nextElement();
			
			// Apply to the node.
			this.initialize(r.getNode(), cd, target);
		  }
		  
	  
	  }	

	
	/**
	 * Adds the unvisited entries at levels 1, 2, 3 and 0 to the pending collection.
	 * @param tb1 the table whose entries are examined.
	 * @param visited the entries already visited, keyed on node address.
	 * @param pending the collection of pending entries, keyed on node address.
	 * @exception Exception if the copy cannot be performed.
	 */
	 private void collectAllLevels(EdgeTable tb1, Hashtable visited, Hashtable pending) 
		throws ProcessingException, Exception {
			   
	   this.collectUnseen(tb1, 1, visited, pending);
	   this.collectUnseen(tb1, 2, visited, pending);
	   this.collectUnseen(tb1, 3, visited, pending);
	   this.collectUnseen(tb1, 0, visited, pending);
	   
	} 
		 
	
	/**
	 * Replaces the row of a node's record that is found by the given record's weight with 
	 * a row carrying the given flags.  Only the node's owner or an administrator may 
	 * perform this operation.
	 * @param id the address of the node.
	 * @param cd the flags of the replacement row.
	 * @param rid the record whose weight identifies the row to replace.
	 * @param user the current user's status code.
	 * @exception ProcessingException if the user may not write or does not own the node.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public void runAll(Node2 id, AccessFlags cd, Record rid, StatusCodes user)
		throws ProcessingException, Exception {
			
			// Verify that the user has write permission.
			ensureWritable(user);			
			
			try {
				
				// Obtain a connection to the application data source and get the
				// source entry for the node.
				this.connection = this.factory.getRequestProcessor();
				EdgeTable tb = this.connection.request(id, 1, false, false, false, this.request);
				Item r = tb.findEntry(id, 0);			
				
				// Read the owner code of this node.
				NodeMap m = r.getMap(StringDecryptor.decrypt(""));
				TypedValue sc = m.get(StringDecryptor.decrypt(""));
				int codeId = Integer.parseInt((String) sc.getValue());
				
				// If the user is not a global administrator and does not own this node, 
				// exit with an access violation error.
				if (user.getCode() != codeId && !this.isAdmin(user)) {
					throw(new ProcessingException(StringDecryptor.decrypt("")));
				}
				
				RecordStore as = new RecordStore(r, this.factory.getDefaultModuleInfo());
				Row current = as.findById(rid.getWeight());
			

				// Replace the row in the store.
				Row replacement = new RowImpl(cd, null, 0);
				as.update(current, replacement);
				
				
			} finally {
				this.factory.release(this.connection);
			}				
				
	 
	 }
	
	
	
	
	
	
	/**
	 * Inserts a new row into the record of a node.  Only the node's owner or an 
	 * administrator may perform this operation.
	 * @param id the address of the node to which this operation applies.
	 * @param cd the flags of the new row.
	 * @param ac the content of the new row.  
	 * @param user the current user's status code.
	 * @exception ProcessingException if the user may not write or violates 
	 * security policy rules for this operation.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public void dispatch(Node2 id, AccessFlags cd, Record ac, StatusCodes user) 
		throws ProcessingException, Exception {
			
			// Verify that the user has write permission.
			ensureWritable(user);			
			
			try {
				
				// Retrieve the source entry for the given node.
				this.connection = this.factory.getRequestProcessor();		
				EdgeTable tb = this.connection.request(id, 1, false, false, false, this.request);
				Item r = tb.findEntry(id, 0);
				
				// Read the owner code of this node.
				TypedValue sc = r
					.getMap(StringDecryptor.decrypt(""))
					.get(StringDecryptor.decrypt(""));
				int codeId = Integer.parseInt((String) sc.getValue());
					
				// If the user is not a global administrator and does not own this node, 
				// exit with an access violation error.
				if (user.getCode() != codeId && !this.isAdmin(user)) {
					throw(new ProcessingException(StringDecryptor.decrypt("")));
				}				
				
				// Create the new row in the store.
				Row row = new RowImpl(cd, ac, 0);
				RecordStore as = new RecordStore(r, this.factory.getDefaultModuleInfo());
				as.insert(row);
										
			} finally {
				this.factory.release(this.connection);
			}							
	 
	 }	


	
	/**
	 * Returns a hierarchy of entries below a node, collecting only entries whose flags
	 * equal the given flags and which the user owns or may administer.  
	 * @param id the id of the root node of the map.
	 * @param depth the number of steps to descend, or -1 for no limit.  
	 * @param flags the flags entries must have.
	 * @param cd the current user's status code.
	 * @return the collected entries.
	 * @exception ProcessingException if the operation cannot be completed.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public EdgeTable execute(Node2 id, int depth, boolean level1, boolean level2, boolean level3, AccessFlags flags, StatusCodes cd)
		throws ProcessingException, Exception {

		Hashtable visited = new Hashtable();
		Hashtable pending = new Hashtable();	
		EdgeTable tb8 = new EdgeTable();
		
		try {
			
			// Get the first entry and the entries connected to this node.
			this.connection = this.factory.getRequestProcessor();
			EdgeTable tb3 = null;
			tb3 = this.connection.request(id, 1, false, false, false, this.request);			
			this.collectAllByFlags(tb3, visited, pending, flags, cd);
			
			// For the number of steps requested, descend and collect the entries.
			int i = 1;
			while ((i <= depth || depth == -1) && !pending.isEmpty()) {
				this.collectEntries(visited, pending, id, level1, level2, level3, flags, cd);
				i++;				
			}
			
			// When the loop is complete, all collected entries
			// will be in the visited or pending collections.
			tb8 = this.collectWith(visited, pending);
			
			
		} finally {
			this.factory.release(this.connection);
		}	
		
		return(tb8);
	}	
	
	
	
	/**
	 * Deletes the link identified by the given record's weight from the record of a node.
	 * Only the node's owner or an administrator may perform this operation.
	 * @param node the address of the corresponding node.
	 * @param ac the record whose weight identifies the link.
	 * @param user the current user's status code.
	 * @exception ProcessingException if the user may not write or does not own the node.
	 */
	@Override
	public void process(Node2 node, Record ac, StatusCodes user) 
		throws ProcessingException, Exception {
			
			// Verify that the user has write permission.
			ensureWritable(user);			
	
			try {
					
				// Retrieve the source entry for the given node.
				this.connection = this.factory.getRequestProcessor();
				EdgeTable et = this.connection.request(node, 1, false, false, false, this.request);
				Item r = et.findEntry(node, 0);
				
				// Read the owner code of this node.
				TypedValue sc = r
					.getMap(StringDecryptor.decrypt(""))
					.get(StringDecryptor.decrypt(""));
				int codeId = Integer.parseInt((String) sc.getValue());
						
				// If the user is not a global administrator and does not own this node, 
				// exit with an access violation error.
				if (user.getCode() != codeId && !this.isAdmin(user)) {
					throw(new ProcessingException(StringDecryptor.decrypt("")));
				}
					
					
				RecordStore as = new RecordStore(r, this.factory.getDefaultModuleInfo());
				as.deleteLink(ac.getWeight());
					
					
			} finally {
				this.factory.release(this.connection);
			}
		  
	}
	

	/**
	 * Clears the record of a node.  Only the node's owner or an administrator may 
	 * perform this operation.
	 * @param id the address of the node.
	 * @param cd the current user's status code.
	 * @exception ProcessingException if the user may not write or does not own the node.
	 * @exception Exception if the operation cannot be completed.
	 */
	@Override
	public void update(Node2 id, StatusCodes cd) 
		throws ProcessingException, Exception {
			
			// Verify that the user has write permission.
			ensureWritable(cd);
			
			try {
				
				// Retrieve the source entry for the given node.
				this.connection = this.factory.getRequestProcessor();
				EdgeTable et = this.connection.request(id, 1, false, false, false, this.request);
				Item r = et.findEntry(id, 0);
				
				// Read the owner code of this node.
				NodeMap m = r.getMap(StringDecryptor.decrypt(""));
				TypedValue sc = m.get(StringDecryptor.decrypt(""));
				int codeId = Integer.parseInt((String) sc.getValue());
					
				// If the user is not a global administrator and does not own this node, 
				// exit with an access violation error.
				if (cd.getCode() != codeId && !this.isAdmin(cd)) {
					throw(new ProcessingException(StringDecryptor.decrypt("")));
				}
					
				// Obtain a connection to the store repository
				RecordStore store = new RecordStore(r, this.factory.getDefaultModuleInfo());
				store.clear();							
						
			} finally {
				this.factory.release(this.connection);
			}				
	}
	
	/**
	 * Verify that the user status code applies to someone with write access.
	 * @param cd the status code to verify.
	 * @exception ProcessingException for levels 25, 21 and 22, which can't write.
	 */
	private void ensureWritable(StatusCodes cd) throws ProcessingException {
		if (cd.getLevel() == 25 ||
			cd.getLevel() == 21 ||
			cd.getLevel() == 22) {
			throw(new ProcessingException(StringDecryptor.decrypt("")));
		}
	}
	
	
	/**
	 * Returns the status code of the owner of a node.
	 * @param node the address of the node. 
	 * @return the owner's status code, or null if the data source has no row for the owner.
	 * @exception Exception if the entry or the row cannot be loaded.
	 */
	@Override
	public StatusCodes lookup(Node2 node)
		throws ProcessingException, Exception {
			
		int codeId = 0;
		// A connection of its own: the walks call this while they hold this.connection.
		AbstractHandler connection = null;
			
		try {
			
			// Get the source entry for this node.
			connection = this.factory.getRequestProcessor();
			EdgeTable et = connection.request(node, 1, false, false, false, this.request);
			Item r = et.findEntry(node, 0);				
			
			// Read the owner code of this node.
			NodeMap m = r.getMap(StringDecryptor.decrypt(""));
			TypedValue sc = m.get(StringDecryptor.decrypt(""));
			codeId = Integer.parseInt((String) sc.getValue());
			
					
			// Connect to the application data source
			Session ds = null;
			StringBuilder df = new StringBuilder(StringDecryptor.decrypt(""));
			df.append(codeId);
			ResultSet rs = null;
			try {
			    				
				ds = DataAccessFactory.create(this.factory.getDefaultModuleInfo());
				rs = ds.query(df.toString());
			
				// Build the status code from the first row, if there is one.
				if (rs.next()) {
			
					int agencyId = rs.getInt(StringDecryptor.decrypt(""));
					int groupId = rs.getInt(StringDecryptor.decrypt(""));						
					return(new StatusCode(agencyId, groupId));
						
				} 
				
			} finally {
				if (rs != null) rs.close();
					
				// Close the connection to the application data source
				ds.close();
			}
					
		} finally {
			this.factory.release(connection);
		}
					
		return(null);
	}	
	
	
	/**
	 * Resolves the access flags of a query for a user.
	 * @param context the context the query runs in.
	 * @param query the query text.
	 * @param cd the current user's status code.
	 * @return the resolved flags.
	 * @exception Exception if the flags cannot be resolved.
	 */
	public static AccessFlags resolveFlags(QueryContext context, String query, StatusCodes cd)
		throws ProcessingException, Exception {
		
		FlagQuery fq = new FlagQuery(context, query);
		AccessEvaluator evaluator = new UserAccessEvaluator(cd, context);
		AccessFlags flags = fq.evaluate(evaluator).getFlags();
		return(flags);
	}
	
	
	private int getPages(Node2 node)
			throws Exception {
			
		return(RecordStore.getPages(node));		

	}
	
	
	
	/**
	 * Stores the target status code in the source entry of a node and saves the entry.
	 * @param node the address of the node.
	 * @param cd the status code of the user performing the operation, who must own the node
	 * or be an administrator.
	 * @param target the status code to store; levels 22 and 25 are refused.
	 * @exception Exception if the node can't be initialized with the passed-in information.
	 */
	@Override
	public void initialize(Node2 node, StatusCodes cd, StatusCodes target)
		throws ProcessingException, Exception {
			
		// Verify that the user has write permission.
		ensureWritable(cd);

		try {
			
			if (target.getLevel() == 22 || 
				target.getLevel() == 25) {
				throw(new ProcessingException(StringDecryptor.decrypt("")));
			}
			
			
			// Get the source entry for this node.
			this.connection = this.factory.getRequestProcessor();
			EdgeTable et = this.connection.request(node, 1, false, false, false, this.request);
			Item r = et.findEntry(node, 0);				
			
			// Read the owner code of this node.
			NodeMap m = r.getMap(StringDecryptor.decrypt(""));
			TypedValue sc = m.get(StringDecryptor.decrypt(""));
			int codeId = Integer.parseInt((String) sc.getValue());
			
			// If the calling user does not own the node to initialize, exit with an access
			// violation.
			if (cd.getCode() != codeId && !this.isAdmin(cd)) {
				throw(new ProcessingException(StringDecryptor.decrypt("")));
			}
			
			// Store the target's code in the entry and save the entry.
			TypedValue sc2 = m.get(StringDecryptor.decrypt(""));
			Integer targetCode = new Integer(target.getCode());
			sc2.setValue(targetCode.toString());
			this.connection.handleUpdate(r, this.request);
					
		} finally {
			this.factory.release(this.connection);
		}
	}
	
	
	/**
	 * Requests the entries of every pending node, moving each from the pending to the visited
	 * collection and collecting its neighbours that the given user owns.
	 * @param visited the entries already visited, keyed on node address.
	 * @param pending the entries still to be requested, keyed on node address.
	 * @param id the address of the root node of the request.
	 * @param cd the current user's status code.
	 * @return the table of all requested entries.
	 * @exception Exception if the entries cannot be requested.
	 */
	private EdgeTable collectOwned(
			Hashtable visited, 
			Hashtable pending,
			Node2 id,
			boolean level1,
			boolean level2,
			boolean level3,
			StatusCodes cd) 
				throws Exception {
	
		   EdgeTable tb3 = null;				
		   EdgeTable tb2 = new EdgeTable();
		
		   Hashtable hs = (Hashtable) pending.clone();
		   Enumeration e2 = hs.elements();
		   while (e2.hasMoreElements()) {
				 Item entry = (Item) e2.nextElement();
				 Node2 cp = entry.getNode();
				 
				 tb3 = this.connection.request(cp, 1, level1, level2, level3, this.request);
				 this.collectAll(tb3, visited, pending, cd);
				
				 pending.remove(cp.toString());
				 visited.put(cp.toString(), tb3.findEntry(cp, 0));
				 tb2.copyFrom(tb3);
		   }
		
		   return(tb2);		
		
	}	
	
	
	/**
	 * Adds a cell that maps a user code to the record of a node with the given flags.
	 * Only the node's owner or an administrator may perform this operation.
	 * @param node the address of the node.
	 * @param ac the flags stored in the cell.
	 * @param target the status code for which the cell is added.
	 * @param user the current user's status code.
	 * @exception ProcessingException if the user may not write or does not own the node.
	 */
	@Override
	public void prepare(Node2 node, AccessFlags ac, StatusCodes target, StatusCodes user) 
		throws ProcessingException, Exception {
			
			// Verify that the user has write permission.
			ensureWritable(user);			
		
			try {
				
				// Retrieve the source entry for the given node.
				this.connection = this.factory.getRequestProcessor();
				EdgeTable et = this.connection.request(node, 1, false, false, false, this.request);
				Item r = et.findEntry(node, 0);
				
				// Read the owner code of this node.
				TypedValue sc = r
					.getMap(StringDecryptor.decrypt(""))
					.get(StringDecryptor.decrypt(""));
				int codeId = Integer.parseInt((String) sc.getValue());
					
				// If the user is not a global administrator and does not own this node, 
				// exit with an access violation error.
				if (user.getCode() != codeId && !this.isAdmin(user)) {
					throw(new ProcessingException(StringDecryptor.decrypt("")));
				}				
					
				// Obtain a connection to the store repository
				RecordRepository ar = new RecordRepository(this.factory.getDefaultModuleInfo());
				Cell ac2 = new Cell(target.getCode(), this.getPages(node), ac.getBits());
			
				// Add the coordinate.			
				ar.addCoordinate(ac2);
					
			} finally {
				this.factory.release(this.connection);
			}							
		
	}
	
	
	/**
	 * Adds the unvisited entries at the given level that the given user owns to the pending
	 * collection.
	 * @param tb1 the table whose entries are examined.
	 * @param level the level to examine.
	 * @param visited the entries already visited.
	 * @param pending the collection to which matching entries are added.
	 * @param cd the current user's status code.
	 * @exception Exception if the operation cannot be completed.
	 */
	private void collectLevel(EdgeTable tb1, int level, Hashtable visited, Hashtable pending, StatusCodes cd)
	throws ProcessingException, Exception {

		Enumeration items = tb1.entries(level);
		while (items.hasMoreElements()) {
				 Item r = null;
				 if ((r = (Item) items.nextElement()) != null) {
				  try {
						if (visited.get(r.getNode().toString()) == null &&
						    this.lookup(r.getNode()).getCode() == cd.getCode()) {
							pending.put(r.getNode().toString(), r);
						}
				  } catch (Exception ex) {
						 
				   // Entries whose owner cannot be read are skipped.
				  }
			     }
		}

	}
		
	
	/**
	 * Adds the unvisited entries at the given level whose flags equal the given flags, and
	 * which the user owns or may administer, to the pending collection.
	 * @param tb1 the table whose entries are examined.
	 * @param level the level to look for.
	 * @param visited the entries already visited.
	 * @param pending the collection to which matching entries are added.
	 * @param ac the flags for which matches are being sought.
	 * @param cd the current user's status code.
	 * @exception Exception if the operation cannot be completed.
	 */
	private void collectByFlags(EdgeTable tb1, int level, Hashtable visited, Hashtable pending, AccessFlags ac, StatusCodes cd)
	throws ProcessingException, Exception {

		// Process the request for this level.		
		Enumeration items = tb1.entries(level);
		while (items.hasMoreElements()) {
				 Item r = null;
				 if ((r = (Item) items.nextElement()) != null) {
				  try {
				  	
						if (visited.get(r.getNode().toString()) == null &&
						    this.resolveAll(r.getNode(), cd).equals(ac) &&
						    (this.lookup(r.getNode()).getCode() == cd.getCode() || this.isAdmin(cd))) {
							pending.put(r.getNode().toString(), r);
						}
				  } catch (Exception ex) {
						 
				   // Entries whose flags or owner cannot be read are skipped.
				  }
			     }
		}

	}
}

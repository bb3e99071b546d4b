/*
 * Adapts an Evaluator back end to the Context, Invoker and RequestDispatcher2 interfaces, turning
 * Node2 keys into MapValue streams before handing them over. A shared closed flag, switched by
 * close and setReadOnly, makes every write method throw CacheException code 7 while it is set, and
 * reads such as lookup and loadEdges ignore it. lookup and getInitialContext rebuild a shared
 * result node and let the delegate fill it for the current location. Search calls go to an
 * optional fallback dispatcher. invokeWithArgs also gathers records from each registry entry and
 * keeps them in the HTTP session as a pager. setEvaluator must run before any method that uses the
 * delegate.
 */
package com.evnorex.data;

import com.evnorex.connection.AbstractGraphStore;
import com.evnorex.connection.Evaluator;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.Vertex;
import com.evnorex.data.model.Invoker;
import com.evnorex.data.model.RequestDispatcher2;
import com.evnorex.data.model.SearchResult;
import com.evnorex.data.model.TitledList;
import com.evnorex.data.stream.LookupRequestHandler;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.NodeParser;
import com.evnorex.ids.StringValue;
import com.evnorex.model.CacheException;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.paging.ListPager;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import unnamed.StringDecryptor;

public final class ServiceClient implements Context, Invoker, RequestDispatcher2 {
	/**
	 * This is the current location that fetchResult passes to the delegate. It starts as a fixed
	 * StringValue and changes only through setCurrentName.
	 */
	private Node2 location = new StringValue(StringDecryptor.decrypt(""));
	private Evaluator delegate;
	/**
	 * While this flag is true, every mutating method throws CacheException code 7. close and
	 * setReadOnly(true) set it, and setReadOnly(false) clears it.
	 */
	private boolean closed = false;
	/**
	 * Holds the last node built by lookup or getInitialContext, and fetchResult fills this same
	 * object in place.
	 */
	private DataNode result;
	public static final String TAG = StringDecryptor.decrypt("");
	private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(ServiceClient.class);

	/**
	 * This dispatcher is null when the one-argument constructor is used, and the search methods
	 * then return null.
	 */
	private RequestDispatcher2 fallback;
		
	private QueryRegistry sessionSource;
		
	public ServiceClient(final QueryRegistry table, final RequestDispatcher2 search) {
		sessionSource = table;
		fallback = search;
	}
	
	public ServiceClient(final QueryRegistry table) {
		this(table, null);
	}
	
	/**
	 * Stores an item through the delegate after escaping its name, so that a fixed prefix string
	 * is written before every apostrophe. A name with two apostrophes gains two prefixes. A null
	 * item is ignored without error.
	 */
	public synchronized void addEntry(final Item item) throws Exception {
		if (closed) {
			throw new CacheException(7, StringDecryptor.decrypt(""));			
		}
		
		if (item != null) {
			String key = item.getName();
			key = replaceChar(key, StringDecryptor.decrypt(""), '\'', false);
			// replaceChar returns null only on a read error, and the original name is then kept.
			if (key != null) {
				item.setName(key);
			}
			
			delegate.saveItem(item);	
		}
	}
		
	/**
	 * Asks the delegate to fill the shared result for the current location, then returns that same
	 * instance.
	 */
	private DataNode fetchResult() throws Exception {
		delegate.parseRequest(result, getCurrentName());
		return result;
	}
	    
    // Writes str before every occurrence of ch, or in its place when end is true; null on a read error.
    private static String replaceChar(final String var, final String str, final int ch, final boolean end) {
    	StringWriter writer = new StringWriter();
    	StringReader reader = new StringReader(var);
    	
    	try {
    		boolean done = false;
    		while (!done) {
    			// read returns -1 at the end of the input, and that ends the loop.
    			final int next = reader.read();
    			if (next == -1) {
    				done = true;	
    			}
    			else if (next == ch) {
    				writer.write(str);
    				// With end false, the matched character is kept after str. For var a'b and ch
    				// apostrophe, the output is a, then str, then 'b.
    				if (!end) {
    					writer.write(next);
    				}
    			}
    			else {
    				writer.write(next);
    			}
    		}
    	}
    	catch (IOException ex) {
    		return null;	
    	}
    	
    	return writer.toString();
    }

	/**
	 * Nothing else sets the delegate, so this must be called before any method that reaches it.
	 */
	public synchronized void setEvaluator(final Evaluator delegate) {
		this.delegate = delegate;
	}
	
	public synchronized void setReadOnly(final boolean val) {
		closed = val;
	}
	
	/**
	 * Both nodes must be MapValue instances. Otherwise toStream throws CacheException code 11,
	 * which happens after the closed check.
	 */
	public synchronized Link2 bindNew(final Node2 sourceNode, final Node2 targetNode, 
			final byte direction) throws Exception {
		log.debug((Object) (StringDecryptor.decrypt("") + sourceNode + StringDecryptor.decrypt("") + targetNode));
		
		if (closed) {
			throw new CacheException(7, StringDecryptor.decrypt(""));
		}
		
		return delegate.linkRecords(toStream(sourceNode), 
					toStream(targetNode), direction);
	}

	/**
	 * Returns a fixed string that does not depend on the client's state.
	 */
	public synchronized String toString() {
		return StringDecryptor.decrypt("");
	}
	
	public boolean isLocked() {
		return false;
	}
	
	public boolean isCached() {
		return false;
	}
	
	
	public synchronized boolean isReadOnly() {
		return closed;
	}
	
	/**
	 * Accepts only MapValue keys. Any other Node2, including null, raises CacheException code 11.
	 */
	private MapValue toStream(final Node2 key) throws Exception {
		MapValue stream = null;
		if (key instanceof MapValue) {
			stream = (MapValue) key;
		}
		else {
			throw new CacheException(11, StringDecryptor.decrypt(""));
		}
		return stream;
	}

	/**
	 * Gathers edges for one node into a new table by calling walkEdges once per selected code.
	 * Code 3 runs if t3 is set, 2 if t2, 1 if t1, and 0 on every call, always in that order. For
	 * t1=true, t2=false and t3=true, the walks are 3, 1 and 0. A non-MapValue key yields null
	 * rather than an exception, and the closed flag is not checked.
	 */
	public synchronized EdgeTable loadEdges(final Node2 key, final int targetDirection, 
			final boolean t1, final boolean t2, final boolean t3) 
		throws Exception {
		final EdgeTable table = new EdgeTable();
		MapValue stream = null;
		if (key instanceof MapValue) {
			stream = (MapValue) key;
		}
		else {
			return null;
		}
		
		if (t3) {
			delegate.walkEdges(stream, (byte) 3, table);
		}
		if (t2) {
			delegate.walkEdges(stream, (byte) 2, table);
		}
		if (t1) {
			delegate.walkEdges(stream, (byte) 1, table);
		}
		
		delegate.walkEdges(stream, (byte) 0, table);	
		return table;
	}
	
	/**
	 * The delegate must be an AbstractGraphStore. path must be a Hashtable holding a String query
	 * and an Integer command under two fixed keys, and a missing command fails when it is unboxed.
	 */
	public EdgeTable invoke(final Object path, final Object control) throws Exception {
		EdgeTable edges = null;

		Hashtable params = (Hashtable) path;
		String query = (String) params.get(StringDecryptor.decrypt(""));
		Integer commandInt = (Integer) params.get(StringDecryptor.decrypt(""));
		final int command = commandInt.intValue();
	
		edges = ((AbstractGraphStore) delegate).collectNodes(query, command);
		return edges;
	}
	
	/**
	 * When the target equals location, the source is linked straight to it. Otherwise the source
	 * is first synced with the target through bindName and then linked to location, so both steps
	 * pass the closed check.
	 */
	public Link2 moveBinding(final Node2 sourceNode, final Node2 targetNode, final Node2 location, final byte direction) 
	throws Exception {
		if (targetNode.equals(location)) {
			return bindNew(sourceNode, targetNode, direction);
		}
		else {
			bindName(sourceNode, targetNode);
			return bindNew(sourceNode, location, direction);
		}
	}
	
	/**
	 * This method and invokeTarget pass straight to the fallback, or return null when there is
	 * none.
	 */
	public SearchResult invoke(final Node2 source, final Object context) throws Exception {
		if (fallback != null) {
			return fallback.invoke(source, context);
		}
		return null;
	}
	
	public SearchResult invokeTarget(final Node2 key, final String name, final Object context) 
		throws Exception {
		if (fallback != null) {
			return fallback.invokeTarget(key, name, context);
		}
		return null;
	}
	
	public Node2 getCurrentName() {
		return location;
	}
	
	/**
	 * When targetItem is null, this returns null without calling the delegate. valueItem is not
	 * checked.
	 */
	public synchronized Item bindWithAttrs(final Item valueItem, final Item targetItem, 
			final byte direction) throws Exception {
		if (closed) {
			throw new CacheException(7, StringDecryptor.decrypt(""));
		}
		
		if (targetItem != null) {	
			return delegate.transferItem(valueItem, targetItem, direction);
		}
		return null;
	}
	
	/**
	 * Resets the store only when the delegate is an AbstractGraphStore, and does nothing for any
	 * other Evaluator.
	 */
	public synchronized void reconnect() throws Exception {
		if (delegate instanceof AbstractGraphStore) {
			((AbstractGraphStore) delegate).reset();
		}		
	}
	
	private Node2 extractNode(MapValue stream) {
		return stream.get(StringDecryptor.decrypt(""));
	}
		
	public synchronized void bindName(final Node2 sourceNode, final Node2 targetNode) 
		throws Exception {
		
		log.debug((Object) (StringDecryptor.decrypt("") + sourceNode + StringDecryptor.decrypt("") + targetNode));
		if (closed) {
			throw new CacheException(7, StringDecryptor.decrypt(""));
		}
		delegate.syncRecords(toStream(sourceNode), 
				toStream(targetNode));
	}
	
	public void setCurrentName(final Node2 key) {
		location = key;
	}
		
	/**
	 * NodeParser.parse runs before the shared result is replaced, so if it throws, the previous
	 * result stays in place. When locId is null, the fresh node is returned without asking the
	 * delegate.
	 */
	public synchronized DataNode lookup(final String locId) throws Exception {
		if (log.isDebugEnabled()) {
			log.debug((Object) (StringDecryptor.decrypt("") + locId));
		}
		
		NodeParser.parse(locId);

		// The field is reset first because fetchResult fills whatever object the field holds.
		result = new DataNode();
		result.name = locId;
		
		if (locId != null) {
			result = fetchResult();
		}
		
		return result;
	}
	
	
	
	/**
	 * Runs only with a fallback and otherwise returns null. With a graph-store delegate, each
	 * registry entry is queried by the escaped name and port, and the ids and items are collected.
	 * The fallback's result receives those ids as entries, plus a label extended with the
	 * URL-encoded key, the key's entry and the name. The items go into a pager in the HTTP
	 * session. context must be the HttpServletRequest, and key must be a MapValue.
	 */
	public SearchResult invokeWithArgs(final Node2 key, String name, final String port, 
			final Object context) throws Exception {
		SearchResult result2 = null;

		if (fallback != null) {			
			final Enumeration items = sessionSource.getEntries();
			 
			List values = new ArrayList();
			Vector nodeKeys = new Vector();

			// Entries are only consumed when the delegate is a graph store
			while (items.hasMoreElements()) {
				if (delegate instanceof AbstractGraphStore) {
					final Vertex source = (Vertex) items.nextElement();
					
					if (log.isDebugEnabled()) {
						log.debug((Object) (StringDecryptor.decrypt("") + source.getName()));
						log.debug((Object) (StringDecryptor.decrypt("") + delegate.getClass()));
					}
					
					// The name is escaped as addEntry escapes item names. The escaped value is
					// also what the fallback and the label receive.
					name = LookupRequestHandler.replaceChar(name, StringDecryptor.decrypt(""), '\'', false);
					TitledList list = ((AbstractGraphStore) delegate).fetchNodeRecord(source, name, port);
					if (list != null) {
						List portKeys = list.getIds();
						nodeKeys.addAll(portKeys);
						
						List portValues = list.getItems();
						
						values.addAll(portValues);
						
						if (log.isDebugEnabled()) {
							log.debug((Object) (StringDecryptor.decrypt("") + values));
						}
					}	
				}
			}
			
			result2 = fallback.invokeWithArgs(key, name, port, context);
			StringBuilder buf = new StringBuilder();
			buf.append(result2.getLabel());
			buf.append(StringDecryptor.decrypt(""));
			
			buf.append(StringDecryptor.decrypt(""));
			buf.append(StringDecryptor.decrypt(""));
			buf.append(StringDecryptor.decrypt(""));
			buf.append(URLEncoder.encode(key.toString(), StringDecryptor.decrypt("")));
			buf.append(StringDecryptor.decrypt(""));
			buf.append(StringDecryptor.decrypt(""));
			
			buf.append(StringDecryptor.decrypt(""));
			// The cast requires key to be a MapValue, whose fixed entry extractNode reads.
			buf.append(URLEncoder.encode(extractNode((MapValue) key).toString(), StringDecryptor.decrypt("")));
			buf.append(StringDecryptor.decrypt(""));
			buf.append(URLEncoder.encode(name, StringDecryptor.decrypt("")));
			result2.setEntries(nodeKeys);
			result2.setLabel(buf.toString());
			
			ListPager pager = new ListPager(values);
			// 10 * 2 gives a page size of 20, which is set through a static ListPager call rather
			// than on this pager.
			final short pageSize = 10 * 2;
			ListPager.setPageSize(pageSize);
	
			// getSession(true) creates a session when none exists, so the pager is stored on every
			// call that gets this far.
			HttpSession session = ((HttpServletRequest) context).getSession(true);
			// The pager is stored under the same URL-encoded key text that the label carries.
			session.setAttribute(URLEncoder.encode(key.toString(), StringDecryptor.decrypt("")), pager);
		}
		
		return result2;
	}
	
	/**
	 * Saves one node record, and the key must be a MapValue.
	 */
	public synchronized void invoke(final Node2 key) throws Exception {
		if (closed) {
			throw new CacheException(7, StringDecryptor.decrypt(""));
		}
		
		delegate.saveRecord(toStream(key));
	}
	
	/**
	 * Hands the link to the delegate's saveRelation, subject to the closed check.
	 */
	public synchronized void unbindBinding(final Link2 link) throws Exception {
		if (closed) {
			throw new CacheException(7, StringDecryptor.decrypt(""));
		}		
		delegate.saveRelation(link);
	}
	
	/**
	 * Follows the same steps as lookup, except that the id comes from the delegate's findLabel and
	 * is not parsed first.
	 */
	public synchronized DataNode getInitialContext() throws Exception {
		final String locId = delegate.findLabel();
		
		if (log.isDebugEnabled()) {
			log.debug((Object) (StringDecryptor.decrypt("") + locId));
		}
		
		result = new DataNode();
		result.name = locId;
		
		if (locId != null) {
			result = fetchResult();
		}
		
		return result;
	}

	public synchronized boolean isOpen() {
		return !closed;
	}

	/**
	 * This only sets the flag, and setReadOnly(false) clears it again.
	 */
	public synchronized void close() {
		closed = true;
	}
}

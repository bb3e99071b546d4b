/*
 * Sends cache operations to per-store handlers. A MapValue key is reduced to a store key by
 * extractKey, and its text selects a handler from the handlers Hashtable. Other keys, relations
 * that cross stores, and nodes a handler refuses go to the fallback RouteLifecycle. getEdges asks
 * the key's handler first. When that table is incomplete, it expands children, parents and jumps
 * from the fallback's table through expandLevel and records refused stores and ids in the optional
 * StoreManager. Methods that reach the fallback dereference it unchecked, so setFallback must run
 * before them.
 */
package com.evnorex.config3;

import com.evnorex.servlet.context.ContextAccessor;
import com.evnorex.data.model.Invoker;
import com.evnorex.data.model.SearchResult;
import com.evnorex.config3.ServerConfig;
import com.evnorex.connection.Vertex;
import com.evnorex.model.DataNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * Routes requests to the handler registered for a key's store, and to a
 * fallback handler otherwise.
 */
public final class Router implements com.evnorex.data.model.RequestDispatcher2, com.evnorex.data.RequestHandler, Invoker
{
	/**
	 * Null until setFallback; close, loadNode, toString and the cross-store branches call it
	 * without a null check.
	 */
	private RouteLifecycle fallback;

	// handlers, keyed by store key
	private Hashtable handlers;

	private static org.apache.log4j.Logger log = org.apache
			.log4j.Logger
			.getLogger(Router.class);

	/**
	 * Set only in the constructor from the init parameter; when true, canRoute refuses same-store
	 * routing if both handlers report active.
	 */
	private boolean debugMode;

	/**
	 * Optional; every use is guarded by a null check, so without a listener no access checks are
	 * made and nothing is recorded.
	 */
	private StoreManager listener; // tracks refused stores and ids

	/**
	 * Root node returned by getRoot; it starts as a StringValue built in the constructor and is
	 * replaced only by saveNode(Node2).
	 */
	private com.evnorex.common.node.Node2 currentUser;

	/**
	 * Kept for loadNode, which passes it to ContextAccessor.getInstance.
	 */
	private ServletConfig config; // context

	/**
	 * Read only in the constructor, so changing it afterwards does not affect Routers that already
	 * exist.
	 */
	public static String debugParam = StringDecryptor.decrypt("");

	/**
	 * Only setFlag writes it and only isOpen reads it; no routing decision here consults it.
	 */
	private boolean enabled = false;
	
	/**
	 * The item's key must be a MapValue whose store has a registered handler, since isActive is
	 * called on the lookup result. When that handler is active and a handler exists under the
	 * fixed key, the fixed-key handler does the transform instead.
	 */
	@Override
	public com.evnorex.model.Item transferItem(com.evnorex.model.Item item,
			com.evnorex.model.Item transaction, byte routeForward, HttpServletRequest req)
			throws Exception {

		com.evnorex.servlet.AbstractHandler handler = getHandlerFor(item.getKey());

		if (handler.isActive())
		{
			if (getHandler(StringDecryptor.decrypt("")) != null)
			{
				handler = getHandler(StringDecryptor.decrypt(""));
			}
		}

		return handler.transform(item, transaction, routeForward, req);
	}

	/**
	 * Checks if an Item may be accessed.
	 */
	private void checkAccess(com.evnorex.servlet.AbstractHandler handler,
			com.evnorex.common.node.Node2 key, HttpServletRequest request) throws com.evnorex.model.CacheException
	{
		// Without a listener, every node passes.
		if (this.listener != null)
		{
			// check refused stores
			if (!listener.isStoreMissing(handler))
			{
				// Code 4 is thrown whenever isStoreMissing returns false for the handler;
				// expandLevel then drops the link and getEdges records both store and id.
				com.evnorex.model.CacheException ce = new com.evnorex.model.CacheException(4);
				// The current key comes from resolveKey, so a failing or null handler still yields
				// the default key instead of a second exception.
				ce.setCurrentKey(resolveKey(handler, request));
				ce.setLastKey(key);
				throw ce;
			}

			// check refused ids
			if (!listener.isIdMissing((com.evnorex.ids.MapValue) key))
			{
				// Code 8 is thrown whenever isIdMissing returns false; the cast above requires the
				// key to be a MapValue.
				com.evnorex.model.CacheException ce = new com.evnorex.model.CacheException(8);
				ce.setCurrentKey(resolveKey(handler, request));
				ce.setLastKey(key);
				throw ce;
			}
		}
	}

	/**
	 * Closes the fallback first, then flushes every registered handler. registerHandler is
	 * synchronized on this Router too, so it cannot add a handler during the loop.
	 */
	@Override
	public synchronized void close(HttpServletRequest request) throws Exception
	{
		this.fallback.close(request);

		Enumeration e = handlers.elements();

		while (e.hasMoreElements())
		{
			com.evnorex.servlet.AbstractHandler currentFilter = (com.evnorex.servlet.AbstractHandler) e
					.nextElement();

			currentFilter.flush(request);
		}
	}

	/**
	 * Initializes routing. Reads the debug flag from the servlet configuration.
	 */
	public Router(ServletConfig cfg)
	{
		handlers = null;
		fallback = null;
		listener = null;

		// Default root until saveNode(Node2) replaces it.
		currentUser = new com.evnorex.ids.StringValue(StringDecryptor.decrypt(""));
		this.debugMode = false;
		this.config = cfg;

		// Empty until registerHandler adds entries; getHandlerFor returns null for every key until
		// then.
		handlers = new Hashtable();

		String s = cfg.getInitParameter(debugParam); // external var check

		if (s != null)
		{
			// Boolean parsing yields true only for "true" in any letter case; "yes" or "1" leave
			// debug mode off.
			this.debugMode = new Boolean(s).booleanValue();
		}

		log.info(new StringBuilder(StringDecryptor.decrypt("")).append(debugMode)
				.toString());
	}

	/**
	 * Delegates to the key's handler; the key must be a MapValue with a registered store, or the
	 * handler is null.
	 */
	public SearchResult invokeTarget(com.evnorex.common.node.Node2 userKey, String store, Object invocable)
			throws Exception
	{
		com.evnorex.servlet.AbstractHandler handler = this.getHandlerFor(userKey);

		return handler.invokeTarget(userKey,
				store, invocable);
	}

	/**
	 * Hands the listener the live handlers table and the current fallback. A fallback set later is
	 * not passed on, so setFallback should come first; passing null detaches the listener.
	 */
	public void setListener(StoreManager l)
	{
		this.listener = l;

		if (listener != null)
		{
			this.listener.setStoreMap(this.handlers);
			this.listener.setLifecycle(fallback);
		}
	}

	/**
	 * Looks up by the raw store name, without extracting anything from a key; returns null when no
	 * handler is registered under that name.
	 */
	public synchronized com.evnorex.servlet.AbstractHandler getHandler(String storeName)
	{
		return (com.evnorex.servlet.AbstractHandler) this.handlers.get(storeName);
	}

	/**
	 * Only records the root node; no handler is contacted, unlike the two-argument saveNode.
	 */
	@Override
	public synchronized void saveNode(com.evnorex.common.node.Node2 userKey)
	{
		this.currentUser = userKey;
	}

	/**
	 * Overlays the filters onto an expand table at a specific level.
	 */
	private com.evnorex.model.EdgeTable expandLevel(com.evnorex.common.node.Node2 userKey,
			com.evnorex.model.EdgeTable rawTable, int maxPower, int targetLevel, boolean wantKids,
			boolean wantParents, boolean wantJumps,
			HttpServletRequest req) throws Exception
	{
		// lev receives the base entries and the kept links. subLev gathers entries from incomplete
		// sub-tables and is merged into lev at the end.
		com.evnorex.model.EdgeTable lev = new com.evnorex.model.EdgeTable();
		com.evnorex.model.EdgeTable subLev = new com.evnorex.model.EdgeTable();

		// join existing edge-table-data
		Enumeration sub = rawTable.entries(targetLevel);
		com.evnorex.model.Item cu; //current to be expanded

		while (sub.hasMoreElements())
		{
			cu = (com.evnorex.model.Item) sub.nextElement();

			if (cu != null)
			{
				// Entries already in the raw table at this level are copied unchanged; null
				// entries are skipped.
				lev.addEntry(cu, targetLevel); // base information
			}
		}

		// retrieve links at this level
		Iterator links = rawTable.iterateLinks(targetLevel);
		com.evnorex.model.Link2 link;

		while (links.hasNext())
		{
			link = (com.evnorex.model.Link2) links.next();

			// use the end of the link that is not the requested key
			com.evnorex.common.node.Node2 nextId = link.getSource();

			// Picks the far end of the link. With userKey A, link (A,B) gives B, and link (B,C)
			// keeps its source B.
			if (nextId.equals(userKey))
			{
				nextId = link.getTarget();
			}

			com.evnorex.servlet.AbstractHandler handler = this.getHandlerFor(nextId);
			com.evnorex.model.EdgeTable newLev = null;

			try
			{
				// check for status codes
				checkAccess(handler, nextId, req);

				// Asks only for the node's own table: no children, parents or jumps.
				newLev = handler.request(nextId, maxPower, false, false, false, req);
			}
			catch (com.evnorex.model.CacheException ce)
			{
				// Codes 4, 5, 12 and 17, and any code not listed, leave newLev null, so the node
				// is recorded as refused. Codes 8 and 9 treat the node as if it returned subLev.
				// Code 10 skips the link without recording anything.
				switch (ce.getCode())
				{
				case 4:
				case 5:
				case 12:
				case 17:
					newLev = null;
					break;
				case 8:
				case 9:
					newLev = subLev; // put all values into this level
					break;
				case 10:
					continue;
				default:
					break;
				}
			}
			catch (Exception ex)
			{
				// Any other failure, including a null handler, is treated like a refused node.
				newLev = null;
			}

			if (newLev != null)
			{
				// An incomplete sub-table keeps the link, and its level-0 entries are added to
				// subLev at this level. A complete one drops the link and only records the id.
				if (!newLev.isComplete())
				{
					lev.addLink(link, targetLevel); // add original link
					sub = newLev.entries(0); // descend into sub-tree

					// mark for further processing
					while (sub.hasMoreElements())
					{
						cu = (com.evnorex.model.Item) sub.nextElement();

						if (cu != null)
						{
							subLev.addEntry(cu, targetLevel); // base information
						}
					}

					continue;
				}
				else
				{
					if (listener != null)
					{
						listener.addId((com.evnorex.ids.MapValue) nextId);
					}
				}
			}
			else
			{
				// A refused node records both its id and its store; nextId must be a MapValue for
				// these casts.
				if (listener != null)
				{
					listener.addId((com.evnorex.ids.MapValue) nextId);
					listener.addStore(getHandlerFor(nextId),
						(com.evnorex.ids.MapValue) nextId);
				}
			}
		}

		// Sub-tree entries join the result only after every link has been handled.
		lev.copyFrom(subLev);

		return lev;
	}

	/**
	 * Extracts the store key from a map value.
	 */
	private com.evnorex.common.node.Node2 extractKey(com.evnorex.ids.MapValue currentId)
	{
		// getHandlerFor and sameKey call toString on this value, so every MapValue key must hold
		// this entry.
		com.evnorex.common.node.Node2 mk = currentId.get(StringDecryptor.decrypt(""));

		return mk;
	}

	@Override
	public boolean isOpen()
	{
		return this.enabled;
	}

	public synchronized void registerHandler(String key,
			com.evnorex.servlet.AbstractHandler newHandler)
	{
		// Replaces any handler already under the key; Hashtable rejects a null key or handler with
		// NullPointerException.
		this.handlers.put(key, newHandler);

		if (this.listener != null)
		{
			// Sends the same table reference again, so the listener sees the new entry.
			this.listener.setStoreMap(handlers);
		}
	}

	public Hashtable getHandlers()
	{
		// Returns the live table, not a copy; changes made through it bypass this Router's lock
		// and the listener refresh.
		return handlers;
	}

	@Override
	public synchronized DataNode readResult(
			HttpServletRequest request) throws Exception {
		// Runs loadNode with a fixed namespace prefix; loadNode also calls the fallback's
		// readResult first.
		String namespacePrefix = StringDecryptor.decrypt("");

		return loadNode(namespacePrefix, request);
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder(StringDecryptor.decrypt(""));
		result.append(this.handlers.toString());
		result.append(StringDecryptor.decrypt(""));
		// The fallback must be set, or this throws NullPointerException.
		result.append(this.fallback.toString());
		result.append(StringDecryptor.decrypt(""));

		return result.toString();
	}

	public SearchResult invoke(com.evnorex.common.node.Node2 userKey, Object msg)
			throws Exception
	{
		// Straight delegation; a non-MapValue key or unregistered store gives a null handler.
		com.evnorex.servlet.AbstractHandler fi = this.getHandlerFor(userKey);

		return fi.invoke(userKey, msg);

	}

	public SearchResult invokeWithArgs(com.evnorex.common.node.Node2 me, String function,
			String className, Object msg) throws Exception {

		com.evnorex.servlet.AbstractHandler fi = this.getHandlerFor(me);

		return fi.invokeWithArgs(me, function, className, msg);
	}

	/**
	 * Checks whether both keys belong to the same store.
	 */
	private boolean sameKey(com.evnorex.common.node.Node2 originalId,
			com.evnorex.common.node.Node2 targetId)
	{
		// Both keys must be MapValue instances. Stores are compared by text, so two distinct
		// store-key objects that print "s1" count as the same store.
		com.evnorex.common.node.Node2 original = this.extractKey((com.evnorex.ids.MapValue) originalId);
		com.evnorex.common.node.Node2 target = this.extractKey((com.evnorex.ids.MapValue) targetId);

		if (original.toString().equals(target.toString()))
		{
			return true;
		}

		return false;
	}

	public synchronized com.evnorex.model.EdgeTable broadcast(Object msg, Object arg)
			throws Exception
	{
		com.evnorex.model.EdgeTable ee = new com.evnorex.model.EdgeTable();
		Invoker hi;
		// Each handler that is also an Invoker is called and its result merged. A failing handler
		// is printed and skipped, so the rest still run; the result is empty if none qualify.
		Enumeration e = this.handlers.elements();

		while (e.hasMoreElements())
		{
			Object o = e.nextElement();

			try
			{
				if (o instanceof Invoker)
				{
					hi = (Invoker) o;
					ee.copyFrom(hi.invoke(msg, arg));
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		return ee;
	}

	/**
	 * Routes an item to the handler of its key's store, or to the fallback
	 * if the key is not a map value.
	 */
	@Override
	public synchronized void saveItem(com.evnorex.model.Item currentItem,
			HttpServletRequest req) throws Exception
	{
		com.evnorex.common.node.Node2 key = currentItem.getKey();
		// Looked up before the branch but used only for MapValue keys; such a key's store must
		// have a registered handler.
		com.evnorex.servlet.AbstractHandler fi = this.getHandlerFor(key);

		if (!(key instanceof com.evnorex.ids.MapValue))
		{
			fallback.saveItem(currentItem, req);
		}
		else
		{
			fi.handleUpdate(currentItem, req);
		}
	}

	/**
	 * Returns null for non-MapValue keys and for stores with no registered handler. A key whose
	 * store entry prints "s1" selects handlers.get("s1").
	 */
	private com.evnorex.servlet.AbstractHandler getHandlerFor(com.evnorex.common.node.Node2 key)
	{
		com.evnorex.servlet.AbstractHandler result = null;

		if (key instanceof com.evnorex.ids.MapValue)
		{
			com.evnorex.common.node.Node2 currentId = this.extractKey((com.evnorex.ids.MapValue) key);

			result = (com.evnorex.servlet.AbstractHandler) handlers
					.get(currentId.toString());
		}

		return result;
	}

	/**
	 * Returns the handler's current key, or a default key if it fails.
	 */
	private com.evnorex.common.node.Node2 resolveKey(com.evnorex.servlet.AbstractHandler h,
			HttpServletRequest request)
	{
		// The default is kept when currentKey throws; a null handler also ends here, because its
		// NullPointerException is caught.
		com.evnorex.common.node.Node2 result = new com.evnorex.ids.StringValue(StringDecryptor.decrypt(""));

		try
		{
			result = h.currentKey();
		}
		catch (Exception e)
		{
		}

		return result;
	}

	@Override
	public synchronized com.evnorex.common.node.Node2 getRoot()
	{
		return currentUser;
	}

	/**
	 * Allows routing if both keys share a store, unless both handlers are
	 * active while debug mode is on.
	 */
	private boolean canRoute(com.evnorex.common.node.Node2 originalId, com.evnorex.common.node.Node2 targetId)
			throws Exception
	{
		// Both handlers are looked up before the store comparison, so both keys need registered
		// handlers even when their stores differ.
		com.evnorex.servlet.AbstractHandler original = this.getHandlerFor(originalId);
		com.evnorex.servlet.AbstractHandler target = this.getHandlerFor(targetId);

		boolean bothActive = (original.isActive() && target.isActive());

		// Different stores give false. The same store with both handlers active and debug on also
		// gives false. Any other case gives true; for example, the same store with both active and
		// debug off routes.
		if (!sameKey(originalId, targetId))
		{
			log.info(new StringBuilder(StringDecryptor.decrypt("")).append(originalId)
					.append(StringDecryptor.decrypt("")).append(targetId).toString());

			return false;
		}
		else if (bothActive && debugMode)
		{
			log.info(StringDecryptor.decrypt(""));
			return false;
		}

		log.info(StringDecryptor.decrypt(""));
		return true;
	}

	/**
	 * Returns the context of the handler registered under the given key.
	 */
	public com.evnorex.data.Context getHandlerKey(String storeKey) throws Exception
	{
		// No handler under the key makes the next line throw NullPointerException.
		com.evnorex.servlet.AbstractHandler serverHandler = (com.evnorex.servlet.AbstractHandler) this.handlers
				.get(storeKey);
		com.evnorex.data.Context handle = serverHandler.getHandle();

		return handle;
	}

	public void setFallback(RouteLifecycle filterAdmin)
	{
		this.fallback = filterAdmin;
	}

	/**
	 * Uses only the handler registered under one fixed key, invoking its context only when that
	 * context is an Invoker. A missing handler throws from getHandlerKey, which sits outside the
	 * try; invoke failures are printed and an empty table is returned.
	 */
	@Override
	public synchronized com.evnorex.model.EdgeTable invoke(Object msg, Object arg)
			throws Exception
	{
		com.evnorex.model.EdgeTable ee = new com.evnorex.model.EdgeTable();
		Invoker hi;
		Object o = this.getHandlerKey(StringDecryptor.decrypt(""));

		try
		{
			if (o instanceof Invoker)
			{
				hi = (Invoker) o;
				ee.copyFrom(hi.invoke(msg, arg));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return ee;
	}

	@Override
	public void setFlag(boolean newFlag)
	{
		this.enabled = newFlag;
	}

	@Override
	public synchronized void saveRelation(com.evnorex.model.Link2 relationItem,
			HttpServletRequest request) throws Exception
	{
		// Only forward to same handler
		com.evnorex.common.node.Node2 sk = relationItem.getSource();
		com.evnorex.common.node.Node2 tk = relationItem.getTarget();

		// Only same-store relations reach a store handler, through handleEvent; all others go to
		// the fallback.
		if (this.canRoute(sk, tk))
		{
			com.evnorex.servlet.AbstractHandler handler = this.getHandlerFor(sk);

			handler.handleEvent(relationItem, request);
		}
		else
		{
			fallback.saveRelation(relationItem, request);
		}
	}

	/**
	 * Dispatches to the source key's handler if routing is allowed and it is
	 * not active, else to the fallback.
	 */
	@Override
	public synchronized com.evnorex.model.Link2 getLink(com.evnorex.common.node.Node2 targetId,
			com.evnorex.common.node.Node2 keyMessage, byte requestType,
			HttpServletRequest request) throws Exception
	{
		com.evnorex.servlet.AbstractHandler handler = this.getHandlerFor(targetId);

		// Besides canRoute, the target's handler must be inactive. With the same store, an active
		// handler and debug off, canRoute is true, but the request still goes to the fallback.
		if (canRoute(targetId, keyMessage) && (!handler.isActive()))
		{
			return handler.process(targetId, keyMessage, requestType, request);
		}

		// not same handler, forward to fallback
		return fallback.getLink(targetId, keyMessage, requestType, request);
	}

	/**
	 * Transfers source to target.
	 */
	@Override
	public synchronized void syncNodes(com.evnorex.common.node.Node2 sourceId,
			com.evnorex.common.node.Node2 targetId, HttpServletRequest request) throws Exception
	{
		com.evnorex.servlet.AbstractHandler handler = this.getHandlerFor(sourceId);

		// Same rule as getLink: routable and the source handler inactive, otherwise the fallback
		// transfers.
		if (canRoute(sourceId, targetId) && (!handler.isActive()))
		{
			handler.transfer(sourceId, targetId, request);
		}
		else
		{
			fallback.syncNodes(sourceId, targetId, request);
		}
	}

	@Override
	public synchronized void saveNode(com.evnorex.common.node.Node2 userKey, HttpServletRequest request)
			throws Exception
	{
		// No fallback path: the key must be a MapValue with a registered store.
		com.evnorex.servlet.AbstractHandler filter = this.getHandlerFor(userKey);

		filter.sendOn(userKey, request);
	}

	/**
	 * Sends request for data to the proper Filter, as identified by the Map Server key.
	 */
	@Override
	public synchronized com.evnorex.model.EdgeTable getEdges(com.evnorex.common.node.Node2 userKey,
			int maxPower, boolean wantChildren, boolean wantParents, boolean wantJumps,
			HttpServletRequest request) throws com.evnorex.model.CacheException
	{
		com.evnorex.model.EdgeTable et = null;
		boolean success = true;
		com.evnorex.servlet.AbstractHandler handler = null;

		try
		{
			handler = this.getHandlerFor(userKey);

			// An unknown store yields an empty table and a log line, with nothing recorded by the
			// listener.
			if (handler == null)
			{
				et = new com.evnorex.model.EdgeTable();
				log.error(new StringBuilder(StringDecryptor.decrypt(""))
						.append(userKey).toString());
				return et;
			}

			et = handler.request(userKey, maxPower, wantChildren, wantParents, wantJumps, request);

		}
		catch (com.evnorex.model.CacheException ce)
		{
			// Codes 4 and 5 record store and id, codes 8 and 9 only the id, and others are only
			// logged; each failure then returns an empty table below.
			switch (ce.getCode())
			{
			case 4:
			case 5:
				if (this.listener != null)
				{
					listener.addStore(handler, (com.evnorex.ids.MapValue) userKey);
					listener.addId((com.evnorex.ids.MapValue) userKey);
				}
				break;
			case 8:
			case 9:
				if (this.listener != null)
				{
					listener.addId((com.evnorex.ids.MapValue) userKey);
				}
				break;
			default:
				break;
			}

			log.error(new StringBuilder(StringDecryptor.decrypt("")).append(ce.getCode())
					.append(StringDecryptor.decrypt("")).append(ce.getMessage())
					.toString());
			ce.printStackTrace();
			success = false;
		}
		catch (Exception e)
		{
			log.error(new StringBuilder(StringDecryptor.decrypt("")).append(e.getMessage())
					.toString());
			e.printStackTrace();
			success = false;
		}

		if (!success)
		{
			et = new com.evnorex.model.EdgeTable(); // empty response

			return et;
		}

		// expand the requested levels using the fallback's table
		if ((et != null) && !et.isComplete())
		{
			try
			{
				// The fallback's table is fetched once and reused for every expanded level.
				com.evnorex.model.EdgeTable masterTable = fallback.getEdges(userKey, maxPower,
						wantChildren, wantParents, wantJumps, request);

				if (wantChildren)
				{
					et.copyFrom(expandLevel(userKey, masterTable,
							maxPower, 1, wantChildren, wantParents,
							wantJumps, request));
				}

				if (wantParents)
				{
					et.copyFrom(expandLevel(userKey, masterTable,
							maxPower, 2, wantChildren, wantParents,
							wantJumps, request));
				}

				if (wantJumps)
				{
					et.copyFrom(expandLevel(userKey, masterTable,
							maxPower, 3, wantChildren, wantParents,
							wantJumps, request));
				}
			}
			catch (Exception e)
			{
				// A failure here keeps whatever levels were merged before it.
				e.printStackTrace();
			}
		}
		else
		{
			if (this.listener != null)
			{
				// A complete table records the requested id with the listener.
				listener.addId((com.evnorex.ids.MapValue) userKey);
			}
		}

		return et;
	}

	/**
	 * Routes an incoming HTTP request toward the proper model requesthandler.
	 */
	@Override
	public synchronized DataNode loadNode(String name, HttpServletRequest request) throws Exception
	{
		// The fallback's readResult runs for every request, and its result is discarded.
		fallback.readResult(request);
		DataNode result = null;
		boolean noNamespace = (name == null || name.length() < 1);

		// A handler registered under the fixed key takes every request, skipping the namespace
		// search.
		com.evnorex.servlet.AbstractHandler h = (com.evnorex.servlet.AbstractHandler) this.handlers.get(StringDecryptor
				.decrypt(""));

		if (h == null)
		{
			// look up namespace in lookup table
			//
			ContextAccessor accessor = ContextAccessor.getInstance(config);
			HandlerRegistry registry = accessor.getRegistry();

			if (!noNamespace)
			{
				// loop through each model
				//
				Enumeration e = registry.names();
				// This local config shadows the field config within the loop.
				com.evnorex.connection.QueryRegistry config;
				String namespace;

				while (e.hasMoreElements())
				{
					namespace = (String) e.nextElement();

					config = accessor.getStatus(namespace);

					// Store names are tried in registry order. The first store without status
					// settings takes the request outright, and every registry name must have a
					// registered handler.
					if (config == null)
					{
						// no settings for this store: let it handle the request
						h = (com.evnorex.servlet.AbstractHandler) this.handlers.get(namespace);

						return (result = h.fetch(name, request));
					}

					Enumeration nptr = config.getEntries();

					// loop for namespace
					//
					while (nptr.hasMoreElements())
					{
						Vertex vc = (Vertex) nptr.nextElement();

						// Matching is by substring: the name "orders/list" matches an entry named
						// "orders".
						if (name.indexOf(vc.getName()) != -1)
						{
							// xlate based on namespace
							h = (com.evnorex.servlet.AbstractHandler) this.handlers
									.get(namespace);

							return (result = h.fetch(name, request));
						}
					}
				}
			}
			else
			{
				// With no name, the loop returns on its first pass, so the first registry name's
				// handler is used.
				Enumeration e = registry.names();

				// no name given: use the first registered store
				while (e.hasMoreElements())
				{
					String firstStoreName = (String) e.nextElement();
					h = (com.evnorex.servlet.AbstractHandler) this.handlers
							.get(firstStoreName);

					return (result = h.fetch(name, request));
				}
			}
		}
		else
		{
			return (result = h.fetch(name, request));
		}

		// Null when the registry is empty or no entry matched.
		return result;
	}
}

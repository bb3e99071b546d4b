/*
 * Routes graph reads and writes for composite keys to registered component services, and passes
 * them to a fallback store handler when a key has no owning component or a direct route is
 * refused. A component is found by taking a sub-key out of a NodeSet key with toKey and looking up
 * its string form in the components table; validateRoute requires both ends of a link to resolve
 * to the same sub-key. readRecords asks the owning component first and, if that returned
 * something, reads the fallback's links and follows them into other components through
 * collectResults. An optional CacheAccess listener screens access in checkAccess and is told to
 * drop or rebind keys whose queries failed or came back empty. setFallbackHandler has to run
 * before the calls that use fallback directly, and before setListener, which hands the current
 * fallback to the listener.
 */
package com.evnorex.cache.servlet;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.cache.links.GraphException;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.server.request.Remote2;
import com.evnorex.server.request.ServiceHandler;
import com.evnorex.applet.navigation.RequestHandler;
import com.evnorex.applet.navigation.ServiceResponse;
import com.evnorex.db.pool.Network;
import com.evnorex.db.pool.Vertex;
import com.evnorex.web.session.AbstractService;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class RequestDispatcher2 implements RequestHandler, ServiceHandler {
	private ServletConfig config;
	private static Logger logger = Logger.getLogger(RequestDispatcher2.class);
	/**
	 * Only setEnabled writes this flag and only isConnected reads it; routing in this class does
	 * not check it.
	 */
	private boolean enabled = false;
	private CacheAccess listener = null;
	private StoreHandler fallback = null;
	/**
	 * Maps a component id string to its AbstractService; findComponent uses the string form of
	 * toKey(key) as the id.
	 */
	private Hashtable components = null;
	public static String strictModeParam = StringDecryptor.decryptXorString("");
	/**
	 * When true, validateRoute refuses direct routes between two components that both report
	 * isReady.
	 */
	private boolean strictMode = false;
	/**
	 * getCurrent and getId both return this key, and removeRecord replaces it.
	 */
	private Node2 rootKey = new StringValue(StringDecryptor.decryptXorString(""));

	public RequestDispatcher2(ServletConfig config) {
		this.config = config;
		components = new Hashtable();

		String strict = config.getInitParameter(strictModeParam);

		if (strict != null) {
			// new Boolean(String) is true only for "true" in any letter case, so any other value
			// leaves strict mode off, as does a missing parameter.
			strictMode = new Boolean(strict).booleanValue();
		}

		logger.debug(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(
				strictMode).toString());
	}

	/**
	 * Copies the thoughts of the given direction and follows each link of
	 * that direction into the component owning its other end.
	 */
	private ThoughtLinkGroups collectResults(Node2 key, ThoughtLinkGroups gm,
			int level, int dir, boolean p, boolean c, boolean sib,
			HttpServletRequest req) throws Exception {
		// map holds the result; tmpMap gathers thoughts found in linked components and is merged
		// into map only at the end.
		ThoughtLinkGroups map = new ThoughtLinkGroups();
		ThoughtLinkGroups tmpMap = new ThoughtLinkGroups();

		for (Enumeration e = gm.thoughts(dir); e.hasMoreElements();) {
			Thought next = (Thought) e.nextElement();

			if (next == null) {
				continue;
			}

			map.addThought(next, dir);
		}

		for (Iterator i = gm.linkIterator(dir); i.hasNext();) {
			Relation link = (Relation) i.next();
			// Takes the end that is not key: with key A, both A→B and B→A yield B.
			Node2 k2 = link.getFrom();
			if (k2.equals(key)) {
				k2 = link.getTo();
			}

			AbstractService sub = findComponent(k2);
			ThoughtLinkGroups gm2 = null;
			try {
				try {
					// checkAccess throws code 4 when the listener rejects the component and code 8
					// when it lacks the key, so both lead into the switch below.
					checkAccess(sub, k2, req);
					// The flags are passed as false, so each neighbour is queried without
					// expanding its own links and the walk stays one hop deep.
					gm2 = sub.query(k2, level, false, false, false, req);
				} catch (GraphException ge) {
					switch (ge.getCode()) {
					case 8:
					case 9:
						// Reusing tmpMap means the link is kept when neighbours already supplied
						// thoughts, and the key is dropped as empty otherwise.
						gm2 = tmpMap;
						break;
					case 10:
						// Code 10 skips this link altogether: nothing is added and the listener is
						// left alone.
						continue;
					case 4:
					case 5:
					case 12:
					case 17:
					default:
						// Every other code yields null, which below makes the listener remove and
						// rebind the key.
						gm2 = null;
					}
				}

			} catch (Exception ex) {
				gm2 = null;
			}

			if (gm2 != null) {
				// An empty neighbour answer drops its key from the listener and leaves the link
				// out of the result.
				if (gm2.isEmpty()) {
					if (listener != null) {
						listener.removeItem((NodeSet) k2);
					}
				} else {
					map.addLink(link, dir);

					// The neighbour's direction-0 thoughts are filed under the direction being
					// collected.
					for (Enumeration e = gm2.thoughts(0); e.hasMoreElements();) {
						Thought next = (Thought) e.nextElement();

						if (next == null) {
							continue;
						}

						tmpMap.addThought(next, dir);
					}
				}
			} else if (listener != null) {
				// Removing then binding again re-registers the key with the component that owns
				// it.
				listener.removeItem((NodeSet) k2);
				listener.bindItem(findComponent(k2), (NodeSet) k2);
			}

		}

		map.mergeFrom(tmpMap);
		return map;
	}

	@Override
	public synchronized ThoughtNode openModel(String identifier, HttpServletRequest req)
			throws Exception {

		// The fallback session is opened first, whichever component answers below.
		fallback.openSession(req);
		ThoughtNode tn = null;
		boolean nullKey = (identifier == null)
				|| (identifier.length() < 1);

		AbstractService sub = (AbstractService) components
				.get(StringDecryptor.decryptXorString(""));

		// A component registered under the fixed id takes precedence and gets the identifier as
		// given, even null or empty.
		if (sub != null) {
			tn = sub.lookup(identifier, req);
		} else {
			ServiceContext sctx = ServiceContext.getInstance(config);
			Registry reg = sctx.getRegistry();

			if (nullKey) {
				// without an identifier the first registered component answers
				Enumeration e = reg.keys();
				if (e.hasMoreElements()) {
					String comp = (String) e.nextElement();
					// First means first in the registry's enumeration order, which the registry
					// decides.
					sub = (AbstractService) components.get(comp);
					tn = sub.lookup(identifier, req);
				}
			} else {
				// the first component without a factory, or whose factory has a
				// node named within the identifier, answers
				for (Enumeration e = reg.keys(); e.hasMoreElements();) {
					String comp = (String) e.nextElement();
					Network dpn = sctx.findFactory(comp);
					// A component without a factory answers at once, so only components enumerated
					// before it are checked by node name.
					if (dpn == null) {
						sub = (AbstractService) components.get(comp);
						tn = sub.lookup(identifier, req);
						return tn;
					}
					for (Enumeration e2 = dpn.getNodes(); e2.hasMoreElements();) {
						Vertex node = (Vertex) e2.nextElement();
						// Substring match: an identifier "orders/42" matches a node named
						// "orders".
						if (identifier.indexOf(node.getName()) != -1) {
							sub = (AbstractService) components.get(comp);
							tn = sub.lookup(identifier, req);
							return tn;
						}
					}

				}

			}

		}

		// Null when the registry has no keys or no component matched.
		return tn;
	}

	@Override
	public synchronized ThoughtNode openSession(HttpServletRequest req) throws Exception {
		return openModel(StringDecryptor.decryptXorString(""), req);
	}

	public Remote2 openPath(String sessionid) throws Exception {
		// Uses the raw id string, not the toKey lookup the other routes use.
		AbstractService sub = (AbstractService) components.get(sessionid);
		return sub.getCore();
	}

	public synchronized ThoughtLinkGroups queryAll(Object identifier, Object label)
			throws Exception {
		ThoughtLinkGroups tmpLinks = new ThoughtLinkGroups();
		for (Enumeration e = components.elements(); e.hasMoreElements();) {
			Object o = e.nextElement();
			try {
				// A component that throws is printed and skipped, so the rest still add their
				// results.
				if (o instanceof RequestHandler) {
					RequestHandler rh = (RequestHandler) o;
					tmpLinks.mergeFrom(rh.queryDefault(identifier, label));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return tmpLinks;
	}

	@Override
	public synchronized ThoughtLinkGroups queryDefault(Object identifier, Object label)
			throws Exception {
		ThoughtLinkGroups tmpLinks = new ThoughtLinkGroups();

		// An exception from openPath is outside the try and reaches the caller.
		Object rh = openPath(StringDecryptor.decryptXorString(""));
		try {
			if (rh instanceof RequestHandler) {
				tmpLinks.mergeFrom(((RequestHandler) rh).queryDefault(
						identifier, label));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return tmpLinks;
	}

	@Override
	public synchronized ThoughtLinkGroups readRecords(Node2 key, int level, boolean p,
			boolean c, boolean sib, HttpServletRequest req)
			throws GraphException {
		ThoughtLinkGroups map = null;
		boolean cacheResult = true;
		AbstractService sub = null;

		try {
			sub = findComponent(key);
			// A key with no owning component gives a logged empty result and leaves the listener
			// untouched.
			if (sub == null) {
				map = new ThoughtLinkGroups();
				logger.error(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(
						key).toString());
				return map;
			}

			map = sub.query(key, level, p, c, sib, req);
		} catch (GraphException ge) {
			switch (ge.getCode()) {
			// Codes 4 and 5 bind the key then remove it, codes 8 and 9 only remove it; every
			// GraphException ends in a new empty result.
			case 4:
			case 5:
				if (listener != null) {
					listener.bindItem(sub, (NodeSet) key);
					listener.removeItem((NodeSet) key);
				}
				break;
			case 8:
			case 9:
				if (listener != null) {
					listener.removeItem((NodeSet) key);
				}
				break;
			default:
				break;
			}

			logger.error(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(ge.getCode()).append(
					StringDecryptor.decryptXorString("")).append(ge.getMessage()).toString());

			ge.printStackTrace();
			return new ThoughtLinkGroups();
		} catch (Exception ex) {
			logger.error(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(
					ex.getMessage()).toString());
			ex.printStackTrace();
			return new ThoughtLinkGroups();
		}

		// Links are followed only when the owning component returned a non-empty result.
		if ((map != null) && (!map.isEmpty())) {
			ThoughtLinkGroups map2 = null;

			try {
				// The fallback's links are the source walked: direction 1 when p is set, 2 when c,
				// 3 when sib.
				map2 = fallback.readRecords(key, level, p, c, sib, req);

				if (p) {
					map.mergeFrom(collectResults(key, map2, level, 1, p, c,
							sib, req));
				}

				if (c) {
					map.mergeFrom(collectResults(key, map2, level, 2, p, c,
							sib, req));
				}

				if (sib)
					map.mergeFrom(collectResults(key, map2, level, 3, p, c,
							sib, req));
			} catch (Exception ex) {
				// A failure while following links still returns the component's own result.
				ex.printStackTrace();
			}

			return map;
		}

		// A null or empty component result drops the key from the listener; a null map is returned
		// as null.
		if (listener != null) {
			listener.removeItem((NodeSet) key);
		}

		return map;
	}

	private boolean isSameTarget(Node2 k2, Node2 k3) {
		// Both keys are cast to NodeSet; equality is by the string form of their sub-keys.
		Node2 node2Key = toKey((NodeSet) k2);
		Node2 node3Key = toKey((NodeSet) k3);

		if (node2Key.toString().equals(node3Key.toString())) {
			return true;
		}

		return false;
	}

	@Override
	public synchronized void saveResult(Relation link, HttpServletRequest req)
			throws Exception {
		Node2 k2 = link.getFrom();
		Node2 k3 = link.getTo();
		// An allowed route is delivered by the component owning the from end; otherwise the
		// fallback stores the link.
		if (validateRoute(k2, k3))
			findComponent(k2).deliver(link, req);
		else
			fallback.saveResult(link, req);
	}

	@Override
	public synchronized void removeRecord(Node2 key) {
		// Stores the key as the current root rather than deleting anything.
		this.rootKey = key;
	}

	@Override
	public synchronized void deleteRecord(Node2 key, HttpServletRequest req)
			throws Exception {
		AbstractService sub = findComponent(key);
		sub.register(key, req);
	}

	@Override
	public Thought moveRecord(Thought source, Thought dest, byte dir, HttpServletRequest req)
			throws Exception {
		AbstractService sub = findComponent(source.getKey());
		// When the source's component is ready and a component under the fixed id exists, the
		// exchange goes to that one.
		if (sub.isReady() && getComponent(StringDecryptor.decryptXorString("")) != null)
			sub = getComponent(StringDecryptor.decryptXorString(""));
		return sub.exchange(source, dest, dir, req);
	}

	@Override
	public synchronized Relation readRecord(Node2 k2, Node2 k3,
			byte direction, HttpServletRequest req) throws Exception {
		Relation ln = null;

		AbstractService sub = findComponent(k2);

		// A direct transfer needs an allowed route and an owner that is not ready; ready owners go
		// through the fallback.
		if ((validateRoute(k2, k3)) && (!sub.isReady())) {
			ln = sub.transfer(k2, k3, direction, req);
		} else {
			ln = fallback.readRecord(k2, k3, direction, req);
		}

		return ln;
	}

	@Override
	public synchronized void writeResponse(Thought r, HttpServletRequest req)
			throws Exception {
		Node2 k2 = r.getKey();
		AbstractService sub = findComponent(k2);
		// Keys that are not NodeSets have no owning component, so they go to the fallback.
		if (!(k2 instanceof NodeSet)) {
			fallback.writeResponse(r, req);
		} else
			sub.send(r, req);
	}

	@Override
	public synchronized void linkRecords(Node2 k2, Node2 k3,
			HttpServletRequest req) throws Exception {
		AbstractService sub = findComponent(k2);
		// Same rule as readRecord: direct only for an allowed route whose owner is not ready.
		if ((validateRoute(k2, k3)) && (!sub.isReady()))
			sub.sendTo(k2, k3, req);
		else
			fallback.linkRecords(k2, k3, req);
	}

	/**
	 * Both keys must belong to the same component; in strict mode two ready
	 * components are not routed directly.
	 */
	private boolean validateRoute(Node2 k2, Node2 k3)
			throws Exception {
		// Both ends must have a component here. Example: same sub-key, both ready, strict mode on,
		// so the route is refused and callers fall back.
		boolean ready = (findComponent(k2).isReady())
				&& (findComponent(k3).isReady());

		if (!isSameTarget(k2, k3)) {
			logger.debug(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(k2)
					.append(StringDecryptor.decryptXorString("")).append(k3).toString());
			return false;
		}
		if ((ready) && (strictMode)) {
			logger.debug(StringDecryptor.decryptXorString(""));
			return false;
		}
		logger.debug(StringDecryptor.decryptXorString(""));
		return true;
	}

	private AbstractService findComponent(Node2 key) {
		// Non-NodeSet keys always yield null.
		if (key instanceof NodeSet) {
			Node2 comp = toKey((NodeSet) key);
			AbstractService sub = (AbstractService) components.get(comp
					.toString());

			return sub;
		}
		return null;
	}

	@Override
	public boolean isConnected() {
		return enabled;
	}

	@Override
	public synchronized Node2 getCurrent() {
		return rootKey;
	}

	@Override
	public synchronized Node2 getId() {
		return rootKey;
	}

	@Override
	public synchronized void closeSession(HttpServletRequest req)
			throws Exception {
		// The fallback closes first, then every component is shut down; an exception stops the
		// loop at that component.
		fallback.closeSession(req);

		for (Enumeration e = components.elements(); e.hasMoreElements();) {
			AbstractService subHandler = (AbstractService) e.nextElement();
			subHandler.shutdown(req);
		}
	}

	private Node2 toKey(NodeSet k) {
		// The sub-key is the value stored under one fixed field name.
		Node2 key = k.get(StringDecryptor.decryptXorString(""));

		return key;
	}

	public synchronized void registerComponent(String id,
			AbstractService b) {
		// A repeated id replaces the earlier component, and the listener receives the whole table
		// again after each change.
		components.put(id, b);
		if (listener != null) {
			listener.setParams(components);
		}
	}

	public Hashtable getComponents() {
		// Returns the live table, so puts made through it do not notify the listener.
		return components;
	}

	public ServiceResponse invokeComponent(Node2 subid, String ts, String cmd,
			Object params) throws Exception {
		AbstractService bs = findComponent(subid);
		ServiceResponse ret = bs.invokeCommand(subid, ts, cmd, params);

		return ret;
	}

	public ServiceResponse invokeWith(Node2 subid, String targetService, Object params)
			throws Exception {
		AbstractService bs = findComponent(subid);
		ServiceResponse ret = bs.invokeService(subid, targetService, params);

		return ret;
	}

	public ServiceResponse queryComponent(Node2 subId, Object params)
			throws Exception {
		AbstractService bs = findComponent(subId);
		return bs.queryService(subId, params);
	}

	public synchronized AbstractService getComponent(String key) {
		return (AbstractService) components.get(key);
	}

	public void setListener(CacheAccess listener) {
		this.listener = listener;
		// null detaches the listener; the table and the fallback current at this moment are what
		// it receives.
		if (listener != null) {
			this.listener.setParams(components);
			this.listener.attach(fallback);
		}
	}

	@Override
	public String toString() {
		return new StringBuilder().append(StringDecryptor.decryptXorString("")).append(components.toString()).append(
				StringDecryptor.decryptXorString("")).append(fallback.toString()).append(
				StringDecryptor.decryptXorString("")).toString();
	}

	@Override
	public void setEnabled(boolean v) {
		enabled = v;
	}

	private Node2 keyOf(AbstractService sub, HttpServletRequest req) {
		// This default is kept when getIdentity throws, so the exception's source is always set.
		Node2 key = new StringValue(StringDecryptor.decryptXorString(""));

		try {
			key = sub.getIdentity();
		} catch (Exception e) {
			// keep the default key
		}
		return key;
	}

	private void checkAccess(AbstractService sub, Node2 k2,
			HttpServletRequest req) throws GraphException {
		// Without a listener neither check applies and access is always allowed.
		if (listener != null)
			if (!listener.accepts(sub)) {
				GraphException ge = new GraphException(4);
				ge.setSource(keyOf(sub, req));
				ge.setTarget(k2);
				throw ge;
			}

		if (listener == null)
			return;
		if (!(listener.hasItem((NodeSet) k2))) {
			GraphException ge = new GraphException(8);
			ge.setSource(keyOf(sub, req));
			ge.setTarget(k2);
			throw ge;
		}
	}

	public void setFallbackHandler(StoreHandler fallback) {
		this.fallback = fallback;
	}
}

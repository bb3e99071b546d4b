package com.evnorex.access.events;

import com.evnorex.data.Context;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.model.CacheException;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.ItemCache;
import com.evnorex.model.Link2;
import com.evnorex.model.NavigationController;

import unnamed.StringDecryptor;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class Dispatcher extends Thread implements EventSink {

	public final short minState;

	public final short maxState;

	public final short initialState = 0;

	// ================================================================================
	// SERVICE INSTANCE
	// ================================================================================

	public Dispatcher(NavigationController session) {
		this(session, 0);
	}

	public Dispatcher(NavigationController session, long interval) {
		minState = 1;
		maxState = 2;
		this.session = session;
		loader = session.getPrimaryStore();
		attachTo(session);
		notifier = new ImageMessage(this);
		this.interval = interval;
		if (this.interval < 1000) this.interval = 1000;
		setDaemon(true);
		start();
	}

	public Dispatcher(NavigationController session, Context dataLoader, long interval) {
		this(session, interval);
		loader = dataLoader;
	}

	private volatile NavigationController session = null;

	private volatile Context loader = null;

	// State constants
	private volatile short state = 0;

	// When set, the members of the current node are synchronised as well
	private boolean paused = false;

	// Sleep time between runs, at least one second
	private volatile long interval = 0;

	// Whether each run synchronises the current node
	private volatile boolean continuous = true;

	// Repeating Timer hook
	@Override
	public void run() {
		while (running) {

			try {
				Thread.sleep(interval);
			} catch (Exception e) {
			}
			;

			if (session.isValid()) {
				if (continuous) {
					state = 2;
					if (syncUnits()) {
						// Stuff the Cache
						flushRegistry();

						// Attach listeners to navigation model
						session.attachListeners();

						// Notify the listeners that the run has finished
						notifyState((short) 152);
					}
				}
			} else running = false;
			state = 0;
		}
	}

	// ================================================================================
	// Data fetch and update progress registry
	// ================================================================================

	private volatile ItemCache registry = new ItemCache();

	// Store our listeners concurrently
	private volatile Vector listeners = new Vector();

	private volatile ImageMessage notifier = null;

	private volatile Item pendingUnit;

	// Cleared to stop the run loop
	private volatile boolean running = true;

	private volatile boolean enabled = true;

	@Override
	public synchronized void handlePacket(ImageMessage packet) {

		if (packet == null || !running) return;
		
		Item item = packet.getItem();

		switch (packet.getOpcode()) {

		case 104:
			pendingUnit = item;
			state = 1;
			interrupt();
			return;

		case 102:
			pendingUnit = item;
			state = 0;
			continuous = false;
			interrupt();
			return;

		case 101:
			pendingUnit = item;
			continuous = true;
			interrupt();
			return;

		case 153:
			Object data = packet.getPayload();
			paused = false;
			if (data != null && data instanceof String && ((String) data).equals(StringDecryptor.decrypt(""))) paused = true;
			pendingUnit = item;
			state = 1;
			interrupt();
			return;

		case 100:
			// Only stop while the session is no longer valid
			if (session.isValid()) return;
		case 120:
		case 351:
			// Stop the synchronisation loop
			state = 0;
			continuous = false;
			running = false;
			interrupt();
			return;

		default:
			return;
		}
	}

	/**
	 * Adds every cached entry to the navigation model.
	 */
	private void flushRegistry() {
		for (Enumeration e = registry.keys(); e.hasMoreElements();) {
			Node2 origin = (Node2) e.nextElement();
			session.addNode(registry.get(origin));
		}
	}

	// ==================================================
	// Fetching of Unit | thread based
	// ==================================================

	/**
	 * Loads the edges of the focused node and stores its units and links
	 * into the navigation model, removing the ones no longer present.
	 */
	private boolean syncUnits() {

		if (session == null || !running) return false;

		// Get our focal or in-focus node
		Node2 node;
		if ((node = session.getCurrentThought()) == null) return false;

		try
		{
			// Load the edge table of the focused node
			EdgeTable edges;

			if ((edges = loader.loadEdges(node, 1, true, true, true)) == null) return false;

			if (edges.isComplete())
			{
				state = 0;
				session.recoverSession();
				return false;
			}

			// Stop as soon as another packet changed the state
			if (applyUnits(edges, 0)) { if (state == 0 || state == 1) return false; }
			else {
				return false;
			}
			if (applyUnits(edges, 1)) { if (state == 0 || state == 1) return false; }
			else {
				return false;
			}
			if (applyUnits(edges, 2)) { if (state == 0 || state == 1) return false; }
			else {
				return false;
			}
			if (applyUnits(edges, 3)) { if (state == 0 || state == 1) return false; }
			else {
				return false;
			}

			// Check if units have been removed
			processUnitTree(edges, session.getCurrentNode());

			// Also synchronise the children of each member of the current node
			if (paused) {
				Vector children = session.getCurrentNode().getParents();
				Node2 member;
				Vector units;
				for (int i = 0; i < children.size(); i++) {
					member = (Node2) children.elementAt(i);
					units = session.getOrLoadNode(member).getChildren();
					edges = loader.loadEdges(member, 1, true, false, false);
					if (applyUnits(edges, 1)) { if (state == 0 || state == 1) return false; }
					else {
						return false;
					}
					pushUnmatched(member, units, edges, 1);
				}
				return true;
			} else return true;
		}
		catch (CacheException ex)
		{
			ex.printStackTrace();
			return false;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	private boolean applyUnits(EdgeTable source, int kind) {
		Enumeration nodes = source.entries(kind);
		Iterator links = source.iterateLinks(kind);

		boolean hasUnits = nodes.hasMoreElements();
		boolean hasLinks = links.hasNext();

		Item tempUnit;
		Link2 bond1;

		while (hasUnits || hasLinks) {
			// Have any nodes been created ?
			if (nodes.hasMoreElements()) {
				tempUnit = (Item) nodes.nextElement();
				if (tempUnit != null) {
					tempUnit.attachTo(session);
					session.addNode(tempUnit);
				}
			}

			// Have any links been created ?
			if (links.hasNext()) {
				bond1 = (Link2) links.next();
				if (bond1 != null) session.addLink(bond1);
			}
			hasUnits = nodes.hasMoreElements();
			hasLinks = links.hasNext();
		}

		return true;
	}

	private void notifyState(short state) {
		notifier.setStatus(state);
		dispatchToListeners(notifier);
	}

	// ================================================================================
	// Removal of Unit Sub nodes
	// ================================================================================

	/**
	 * Removes the links of the given unit's children, members and siblings
	 * that are missing from the edge table.
	 */
	private void processUnitTree(EdgeTable links, Item node) {
		if (node == null) return;

		Vector units;

		units = node.getChildren();
		pushUnmatched(node.getNode(), units, links, 1);

		units = node.getParents();
		pushUnmatched(node.getNode(), units, links, 2);

		units = node.getSiblings();
		pushUnmatched(node.getNode(), units, links, 3);
	}

	@Override
	public void attachTo(EventSink listener) {
		listeners.addElement(listener);
	}

	/**
	 * Dispatch global changes
	 */
	private void dispatchToListeners(ImageMessage packet) {
		packet.setOwner(this);
		for (Enumeration e = listeners.elements(); e.hasMoreElements();)
			((EventSink) e.nextElement()).handlePacket(packet);
	}

	private void pushUnmatched(Node2 parent, Vector units, EdgeTable links, int kind) {
		if (units == null || links == null) return;
		Enumeration mem;
		Node2 tempUnit;
		for (mem = units.elements(); mem.hasMoreElements();) {
			tempUnit = (Node2) mem.nextElement();
			if (!links.containsLink(tempUnit, kind)) {
				session.removeLinks(parent, tempUnit);
			}
		}
	}
}

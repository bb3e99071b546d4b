/*
 * Manages navigation over a graph of thoughts (Node2) loaded from a primary Context and up to
 * three extra stores. Loaded items are kept in an ItemCache, links and marks in a LinkIndex, and
 * visited thoughts in a history with the most recent first. openSession resolves the current
 * thought through a chain of fallbacks, starts one LoadWorker per store and switches to that
 * thought; most other methods read the session it sets. Incoming ImageMessages reach handlePacket,
 * which dispatches by opcode: some pass checkEvent and the optional RuleChecker, then go either to
 * registered listeners through fireEvent or to the single InputController through sendEvent.
 * Thought lookups go through getOrLoadNode, which loads a missing thought from the primary store
 * and reads it back from the cache.
 */
package com.evnorex.model;

import com.evnorex.bfc.control.InternalListener;
import com.evnorex.bfc.id.ID;
import com.evnorex.core.ViewSettings;
import com.evnorex.data.ChannelFactory;
import com.evnorex.data.Context;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.InputController;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.access.events.Callback;
import com.evnorex.access.rules.RuleChecker;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

import unnamed.Strings;

/**
 * Acts as an EventSink in both directions: it receives packets in handlePacket and accepts an
 * InputController in attachTo.
 */
public final class NavigationController implements EventSink {

	// Static Constant Strings
	public static final String DEFAULT_TITLE  = Strings.get("");
	public static final String DEFAULT_LABEL = Strings.get("");
	
	// Initialized Fields
	private LoadWorker fallbackWorker = null;
	private LoadWorker cacheWorker = null;
	private LoadWorker primaryWorker = null;
	private LoadWorker archiveWorker = null;
	/**
	 * While true, openSession creates and starts the workers and switchThought forces a refresh of
	 * every link type.
	 */
	private boolean cacheEnabled = true;
	/**
	 * The only target of sendEvent. Events sent while this is null are dropped.
	 */
	private InputController eventSink = null;
	/**
	 * When null, checkEvent accepts every event.
	 */
	private RuleChecker validator = null;
	/**
	 * Taken from the bounds of the first packet that handlePacket receives. updateLink and
	 * setSelection read it without a null check.
	 */
	private ViewSettings selection  = null;

	// Initialized Data Fields	
	private Vector<ID> history = new Vector<ID>();

	// Data Stores
	private Context primaryStore = null;
	private Context cacheStore = null;
	private Context archiveStore = null;
	private Context fallbackStore = null;
	
	// Data and Load Tracking
	int retryCount = 0;
	int retryLimit = 3;
	/**
	 * Set when openSession can load nothing and installs the placeholder thought. isValid returns
	 * its negation.
	 */
	private boolean failed = false;
	/**
	 * Gates getNode. While false, every cache lookup yields null.
	 */
	private boolean enabled = true;
	
	// Session and Thought Tracking
	private String startName = Strings.get("");
	/**
	 * Null until openSession runs. Its first field is the current thought.
	 */
	private DataNode session = null;
	private DataNode startSession = null;
	private ItemCache tree = new ItemCache();
	private LinkIndex index = new LinkIndex(this);
	private Node2 homeThought = null;
	private Node2 currentThought = null;
	/**
	 * Placeholder shown when nothing could be loaded. While it is set, getOrLoadNode stops
	 * loading, recoverSession returns at once, searches are skipped and switching to it is
	 * refused.
	 */
	private Node2 errorThought = null;
	private Vector<InternalListener> listeners = new Vector<InternalListener>();

	//History Tracking
	private int historyLimit = 100;
	
	public Context getPrimaryStore() {
		return primaryStore;
	}

	/**
	 * Copies one layer of an EdgeTable into the model: first every entry as a cached item, then
	 * every link into the index. loadLinks calls it for layers 0 to 3.
	 */
	private void applyResult(EdgeTable edges, int count) {
		//Add the nodes from EdgeTable to graph model
		for (Enumeration iter = edges.entries(count); iter.hasMoreElements();) {
			addNode((Item) iter.nextElement());
		}
		//Add the links from EdgeTable to graph model
		for (Iterator iter2 = edges.iterateLinks(count); iter2.hasNext();) {
			addLink((Link2) iter2.next());
		}
	}
	
	/**
	 * Empties only the history. Cached items and the link index are left as they are.
	 */
	public void clearHistory() {
		history.removeAllElements();
	}
	
	public boolean containsThought(Node2 id) {
		return tree.contains(id);
	}

	/** The position of the thought in the history, or -1. */
	public int indexOf(Node2 id) {
		return history != null && id != null ? history.indexOf(id) : -1;
	}

	/**
	 * Removes a thought from the history.
	 * @param id
	 * @return the position of the removed thought in the history, or -1.
	 */
	public int removeFromHistory(Node2 id) {
		int pos = -1;
		if (history != null) {
			if (id != null) {
				pos = history.indexOf(id);
				if (pos != -1) {
					history.removeElementAt(pos);
				}
			}
		}
		return pos;
	}
	
	// methods to send ImageMessages
	public void sendAddThought(Node2 thought) {
		ImageMessage event = new ImageMessage(this);
		
		event.setOwner(this);
		event.setOpcode((short) 155);
		event.setItem(getOrLoadNode(thought));
		event.setFlag(true);
		
		if (validateEvent(event)) {
			fireEvent(event);
		}
	}
	
	/**
	 * Owners that are LoadWorker or Callback instances pass by type. Any other owner passes only
	 * if it is the identical object registered in listeners; equals is not used.
	 */
	private boolean isKnownListener(Object owner) {
		boolean found = false;
		
		if (owner instanceof LoadWorker) {
			found = true;
		} else if (owner instanceof Callback) {
			found = true;
		} else {
			for (Enumeration iter3=listeners.elements(); iter3.hasMoreElements();) {
				InternalListener l = (InternalListener) iter3.nextElement();
				if (l == owner) {
					found = true;
					break;
				}
			}
		}
		
		return found;
	}
	
	/**
	 * Requests a non-forced refresh. Returns true only when caching is off or the index already
	 * has links of all four types 0 to 3 for the node.
	 */
	public boolean updateNode(Item next) {
		return refreshWorkers(next, false);
	}

	/**
	 * Reads the cache only and never loads. Returns null while enabled is false.
	 */
	public Item getNode(Node2 page) {
		Item result = null;
		
		if (enabled) {
			result = tree.get(page);
		}
		return result;
	}

	/**
	 * On the Swing event thread each listener is called directly. From any other thread,
	 * invokeAndWait blocks the caller until that listener has handled the event. A failure is
	 * printed, and the remaining listeners still get the event.
	 */
	private void fireEvent(final ImageMessage e) {		
		for (Enumeration < InternalListener > iter = listeners.elements(); iter.hasMoreElements();) {
			final EventSink listener = (EventSink) iter.nextElement();
			
			if (SwingUtilities.isEventDispatchThread()) {
				listener.handlePacket(e);
			} else {
				try {
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							listener.handlePacket(e);
						}
					});
				} catch (InvocationTargetException ie) {
					ie.printStackTrace();
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Connects the item cache and the link index back to this controller.
	 */
	public void attachListeners() {
		// Connect Tree
		tree.evictStale(this);
			
		// Connect LinkIndex
		index.attachTo(this);
	}

	/**
	 * Loads several thoughts at once from the primary store.
	 * 
	 * @param pages
	 */
	public boolean loadThoughts(Node2[] pages) {
		if (primaryStore instanceof ChannelFactory == false) {
			return false;
		}

		EdgeTable edges = null;

		try { // load pages
			edges = ((ChannelFactory) primaryStore).build(pages);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (edges == null) {
			return false;
		}

		loadLinks(edges);
		return true;
	}

	/**
	 * Returns a new Vector filled from the cache's sorted view, so adding to or removing from it
	 * leaves the cache unchanged.
	 */
	public Vector<Item> getNodes() {
		Vector<Item> all = new Vector<Item>();
		all.addAll(tree.sortedView());			
		return all;
	}
	
	/**
	 * A null item is ignored. Otherwise opcode 154 goes to listeners only if validation accepts
	 * it.
	 */
	public void sendRemoveNode(Item item) {
		if (item != null) {
			ImageMessage event1 = new ImageMessage(this);
			
			event1.setOpcode ((short) 154);
			event1.setItem (item);
			event1.setOwner(this);
			if (validateEvent(event1)) {
				fireEvent(event1);
			}
		}
	}

	public Node2 getStartThought() {
		return (startSession != null) ? startSession.first : null;
	}

	/**
	 * Index 0 holds the current thought that switchThought inserted, so the previous one sits at
	 * index 1. For history [C,B,A] this returns B. The clone lets the size check and the read see
	 * the same snapshot.
	 */
	public Node2 getPreviousThought() {
		Node2 res = null;
		Vector temp = (Vector) history.clone();
		if (temp.size() > 1) {
			res = (Node2) temp.elementAt(1);
		}
		return res;
	}

	/**
	 * Compulsory check, so a refusal also sends an error event through reportError.
	 */
	public boolean validateEvent(ImageMessage event) {
		return checkEvent(event, true);
	}

	/**
	 * The error event carries opcode 115, secondary mode 17 and a CacheException with code 14. It
	 * goes to the input controller, not to listeners.
	 */
	private void reportError(String msg) {
		ImageMessage event = new ImageMessage(this);
		CacheException ce = new CacheException(14, msg);
		event.setOpcode((short) 115);
		event.setSecondaryMode((short) 17);
		event.setException(ce);
		event.setLabel(msg);

		sendEvent(event);
	}

	/**
	 * Indexes the thought and then drops its item from the cache. removeNode relies on both steps.
	 */
	public void registerThought(Node2 thought) {
		index.indexNode(thought);
		tree.remove(thought);
	}

	private void relayEvent(ImageMessage event) {
		fireEvent(event);
	}

	/**
	 * May trigger a load of the current thought.
	 */
	public Item getCurrentNode() {
		if (session == null) {
			return null;
		} else {
			return getOrLoadNode(session.first);
		}
	}

	/**
	 * Returns false for a null id, for the placeholder thought, or when the thought cannot be
	 * loaded. Otherwise it returns true, even if a later step threw and was caught.
	 */
	private boolean switchThought(Node2 id, Object owner) {
		if (id == null) {
			return false;
		}

		if (id.equals(errorThought)) {
			return false;
		} else {
			errorThought = null;
		}

		try {
			Node2 previous;
			// On the first switch, currentThought and homeThought are seeded with the requested
			// id.
			if (currentThought == null) {
				currentThought = id;			
			}
			
			if (homeThought == null) {
				homeThought = id;
			}
			
			Item item = getOrLoadNode(id);

			// Set before the load result is checked, so recoverSession starts from the failed
			// thought's neighbours. A session must already be open here.
			session.first = id;
			
			if (item == null) {
				// Blocks the calling thread for one second before trying recovery.
				try {Thread.sleep(1000);} catch (Exception ignore) {} 

				// recoverSession may call switchTo and so re-enter this method. retryCount bounds
				// that recursion: after three consecutive failures no further recovery is
				// attempted.
				if (retryCount < retryLimit) {
					retryCount++;
					System.out.println(Strings.get("") + retryCount + Strings.get("") + id);
					recoverSession();					
				}
				
			} else {
				retryCount = 0;
			}

			if (item == null) {
				return false;
			}

			// Forces all four workers to reload this item's links.
			if (cacheEnabled) {
				refreshWorkers(item, true);	
			}
			
			// The old current thought is captured before the update so the priority can tell a
			// reselection from a move. Re-showing the same thought gives 264; any other thought
			// gives 265.
			previous = currentThought;
			currentThought = session.first;

			// Moves the thought to the front of the history, removing its older entry.
			insertAtFront(item.getNode());

			item.setLoaded(true);
			item.setOwner(this);

			ImageMessage event = new ImageMessage(this);
			event.setItem(item);
			event.setOpcode((short) 104);
			if (item.getNode().equals(previous)) {
				event.setPriority((short) 264);				
			} else {
				event.setPriority((short) 265);				
			}
			// The input controller sees the caller as owner. Listeners are notified only when the
			// switch started here through switchTo, so a packet 52 from a listener is not echoed
			// back to listeners.
			event.setOwner(owner);

			if (eventSink != null) {
				eventSink.handlePacket(event);		
			}

			// now send to listeners
			event.setOwner(this);
			if (owner == this) {
				fireEvent(event);				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Runs even when the block above threw.
		session.enable();
		
		return true;
	}

	/**
	 * The link object is built first but is returned only if validation accepts opcode 157.
	 * Otherwise the result is null.
	 */
	public Link2 createLink(Node2 source, Node2 target, int kind) {
		Link2 li = new Link2(source, target, (byte) kind);

		ImageMessage event1 = new ImageMessage(this);		
		event1.setOwner(this);
		event1.setOpcode((short) 157);
		event1.setSource (getOrLoadNode(source));
		event1.setTarget(getOrLoadNode(target));
		event1.setKind(kind);
		
		if (validateEvent(event1)) {
			fireEvent(event1);
		} else {
			li = null;
		}		
		return li;
	}

	/**
	 * Overwrites any earlier owner with this controller before handing the event over.
	 */
	private void sendEvent(ImageMessage event) {		
		if ((eventSink != null) && (event != null)) {
			event.setOwner (this);
			eventSink.handlePacket (event);
		}
	}
	
	/**
	 * Opens the named session once; later calls return the open session.
	 * 
	 * @param name
	 * @throws Exception
	 */
	public DataNode openSession(String name) throws Exception {
		if (session != null) {
			return session;	
		}
		
		session = primaryStore.lookup(name);
		// With false it only reads the status entry and sends nothing.
		notifyState(false);
		loadStartSession();
		
		// Cleared so that getOrLoadNode is allowed to load.
		errorThought = null;
		
		Item item = getOrLoadNode(session.first);
		
		if (item == null) {
			System.out.println(Strings.get(""));
			Item defaultItem = null;
				
			if (startSession != null) {
				defaultItem = getOrLoadNode(startSession.first);
			}
			item = defaultItem;
		}
		
		if (item != null) {
			// From here on, the secondary stores are looked up by the loaded thought's string form
			// rather than by the requested name.
			name = item.getNode().toString();
			session.first = item.getNode();
		}
		
		if (item == null) {
			System.out.println(Strings.get(""));
			Node2 now = session.first;
			// The session is replaced by the initial context. The initial context's thought is
			// tried only if it differs from the one that just failed.
			session = primaryStore.getInitialContext();
			if (!session.first.equals(now)) {
				
				Item defaultItem = getOrLoadNode(session.first);
				if (defaultItem != null) {				
					item = defaultItem;
					name = item.getNode().toString();
					session.first = item.getNode();
				}
			}			
						
			if (item == null) {		
				System.out.println(Strings.get(""));
				// nothing could be loaded: show a placeholder thought
				errorThought = new MapValue();
				((MapValue) errorThought).put(Strings.get(""), new StringValue(Strings.get("")));
				((MapValue) errorThought).put(Strings.get(""), new StringValue(Strings.get("")));
				Item errorItem = new Item(this, errorThought, Strings.get(""));
				tree.add(errorItem);
				session.first = errorThought;
				failed = true;
			}
		}

		// Secondary stores, workers and the switch run only when some real thought was loaded.
		if (item != null) {
			
			if (cacheStore != null) {
				cacheStore.lookup(name);
			}
			
			if (fallbackStore != null) {
				fallbackStore.lookup(name);
			}
			
			if (archiveStore != null) {
				archiveStore.lookup(name);
			}
					
			// Passes the current flag back in, so a true flag creates and starts workers for the
			// session's thought.
			setCacheEnabled(cacheEnabled);
			
			if (item != null) {
				switchTo(session.first);
				// After the switch, current and home are reset to copies of the session's thought.
				// session.first keeps the live reference.
				currentThought = session.first.copy();		
					
				homeThought = (session.first).copy();
			}
		}
		
		return session;
	}

	/**
	 * Loads a thought and optionally its parents, children and siblings.
	 * 
	 * @param page
	 * @param parent
	 * @param children
	 * @param siblings
	 */
	public void loadThought(Node2 page, boolean parent, boolean children,
		boolean siblings) {

		{	
			// Edges are loaded one level deep.
			int LEVEL = 1;
			try {
				// parents & children will be added to graph
				EdgeTable e = primaryStore.loadEdges(page, LEVEL,
					parent, children, siblings);

				if (e != null) {
					//If the EdgeTable is complete and all parameters are the same
					//Call removeNode on page and exit without updating graph.
					if (e.isComplete() && (parent == children) && (parent == siblings)) {
						removeNode(page);
					} else {
						//apply EdgeTable to graph
						loadLinks(e);
						// The marks record which neighbour kinds were loaded: 1 for parents, 2 for
						// children, 3 for siblings.
						if (parent) {
							markThought(page, (byte) 1);
						}

						if (children) {
							markThought(page, (byte) 2);
						}
						
						if (siblings) {
							markThought(page, (byte) 3);
						}
					}
				}
			} catch (CacheException ce) {
				System.err.println (Strings.get("")+ce.getMessage());
				ce.printStackTrace();
				// A CacheException with code 18 is only printed. Every other code is sent to the
				// input controller as opcode 115 with secondary mode 17.
				if (ce.getCode() != 18) {
					ImageMessage event = new ImageMessage(this);
					event.setOpcode((short) 115);
					event.setSecondaryMode((short) 17);
					event.setException(ce);
					sendEvent(event);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// io of events
	private void updateLink(ImageMessage event) {
		Node2 source = event.getFromNode ( );
		Node2 target = event.getToNode();
		if ((source != null) && (target != null)) {
			com.evnorex.core.view.Link2 oldFile = selection.getFile();
			if (oldFile != null) {
				System.out.println (Strings.get("")+oldFile);
				if (((oldFile.getLinkData().getSource().equals(source)) && (oldFile.getLinkData().getTarget().equals(target))) 
					||   ((oldFile.getLinkData().getSource().equals(target)) && (oldFile.getLinkData().getTarget().equals(source)))  ) {
						setSelection((com.evnorex.core.view.Link2) null);							
				}
			}
			
			byte val = 0;
			Link2 link = getLink(source, target);
			if (link != null) {
				val = link.kindFor(source);
			}
			
			event.setKind((int) val);
			fireEvent(event);
		} else {
			return;
		}
	}

	/**
	 * A sink that is not an InputController is ignored, and the current one stays in place.
	 */
	@Override
	public void attachTo(EventSink sink) {
		if (sink != null && sink instanceof InputController) {
			eventSink = (InputController) sink;
		}
	}

	@Override
	public String toString() {
		return Strings.get("") + session + Strings.get("") + tree.size()
				+ Strings.get("") + (isOpen() ? Strings.get("") : Strings.get(""))
				+ Strings.get("");
	}

	public void markThought(Node2 thought, byte flag) {
		index.mark(thought, flag);
	}

	/**
	 * Moves a thought to the given position in the history, trimming the
	 * history to its limit.
	 * @return the position the thought was inserted at, or -1.
	 */
	public int insertAt(Node2 id, int position) {
		int pos = -1;
		if (id != null) {
			if (history == null) {
				history = new Vector<ID>();
			}
			if ((pos = history.indexOf(id)) != -1) {
				history.removeElementAt(pos);
			}
			int size = history.size();
			if (position <= 0) {
				pos = 0;
			} else if (position >= size) {
				pos = size;
			} else {
				pos = position;
			}
			((Vector) history).insertElementAt(id, pos);
			// The count after insertion is compared with the limit. At limit 100, a 101st entry
			// drops the last, oldest, element.
			size++;
			if (size > historyLimit) {
				history.removeElementAt(size - 1);
			}
		}
		return pos;
	}

	/**
	 * Each link type maps to one worker: 3 to archive, 2 to cache, 1 to primary and 0 to fallback.
	 * Each worker gets a request with one flag set in a different position, with force passed
	 * through. For example, with force false and only type 0 missing, only the fallback worker is
	 * asked and the result is false. A missing type makes the result false even when its worker is
	 * null.
	 */
	private boolean refreshWorkers(Item item, boolean force) {
		boolean upToDate = true;
		Node2 node = item.getNode();
		if (cacheEnabled) {
			if (force || !hasLinkOfType(node, (byte) 3)) {
				if (archiveWorker != null) {
					archiveWorker.request(item, false, false, true, false, force);
				}
				upToDate = false;
			}
			if (force || !hasLinkOfType(node, (byte) 2)) {
				if (cacheWorker != null) {
					cacheWorker.request(item, false, true, false, false, force);
				}
				upToDate = false;
			}
			if (force || !hasLinkOfType(node, (byte) 1)) {
				if (primaryWorker != null) {
					primaryWorker.request(item, true, false, false, false, force);
				}
				upToDate = false;
			}
			if (force || !hasLinkOfType(node, (byte) 0)) {
				if (fallbackWorker != null) {
					fallbackWorker.request(item, false, false, false, true, force);
				}
				upToDate = false;
			}
		}
		return upToDate;
	}

	/**
	 * Requires an open session.
	 */
	public void setSessionName(String name) {
		session.name = name;
		session.enable();
	}

	public boolean isLinked(Item first, Item second) {
		boolean linked = true;
		if (index.findLink(first.getNode(), second.getNode()) == null) {
			linked = false;
		}
		return linked;
	}

	public boolean isOpen() {
		return primaryStore.isOpen();
	}

	/**
	 * Searches in mode 0 with no source thought and returns the first collected result, or null.
	 */
	public Item findNode(String text) {
		Vector found = searchByTokens(null, text, (byte) 0);
		if (found != null && !found.isEmpty()) {
			return (Item) found.firstElement();
		}
		return null;
	}

	/**
	 * With compulsory false, a refusal is returned without sending an error event.
	 */
	public boolean verifyEvent(ImageMessage event, boolean compulsory) {
		return checkEvent(event, compulsory);
	}

	/**
	 * Goes through updateLink instead of fireEvent so the selection and kind are adjusted before
	 * listeners see it.
	 */
	public void sendLinkUpdate(Node2 source, Node2 target) {
		ImageMessage event = new ImageMessage(this);
		event.setOpcode((short) 158);
		event.setSource(getOrLoadNode(source));
		event.setTarget(getOrLoadNode(target));
		event.setFlag(true);
		event.setOwner(this);
		if (validateEvent(event)) {
			updateLink(event);
		}
	}

	/**
	 * Releases the input controller, then closes each distinct store once. The list check matters
	 * because createWorkers may have set secondary stores to the primary store. Workers are
	 * destroyed only while caching is on, and listeners get opcode 351 last. An exception skips
	 * the remaining steps.
	 */
	public void shutdown() {
		try {
			eventSink.release();
			if (primaryStore != null) {
				ArrayList<Context> stores = new ArrayList<Context>();
				stores.add(primaryStore);
				if (archiveStore != null && !stores.contains(archiveStore)) {
					stores.add(archiveStore);
				}
				if (cacheStore != null && !stores.contains(cacheStore)) {
					stores.add(cacheStore);
				}
				if (fallbackStore != null && !stores.contains(fallbackStore)) {
					stores.add(fallbackStore);
				}
				for (Iterator<Context> iter = stores.iterator(); iter.hasNext();) {
					iter.next().close();
				}
			}
			if (cacheEnabled) {
				if (primaryWorker != null) {
					primaryWorker.destroy();
				}
				if (archiveWorker != null) {
					archiveWorker.destroy();
				}
				if (cacheWorker != null) {
					cacheWorker.destroy();
				}
				if (fallbackWorker != null) {
					fallbackWorker.destroy();
				}
			}
			ImageMessage event = new ImageMessage(this);
			event.setOwner(this);
			event.setOpcode((short) 351);
			fireEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isValid() {
		return !failed;
	}

	public boolean hasLinkOfType(Node2 thought, byte type) {
		return index.hasLink(thought, type);
	}

	public void removeListener(EventSink listener) {
		if (listener != null && listeners != null && listeners.contains(listener)) {
			listeners.removeElement(listener);
		}
	}

	/**
	 * Turning caching off only stores the flag. stopWorkers is what ends workers that are running.
	 */
	private void setCacheEnabled(boolean cache) {
		cacheEnabled = cache;
		if (cache) {
			createWorkers();
			startWorkers();
		}
	}

	/**
	 * Finds another thought to show after the current one failed to load:
	 * history, home thought, start thought, a loadable neighbour and finally
	 * the default node or a placeholder thought.
	 */
	public void recoverSession() {
		if (errorThought != null) {
			return;
		}
		Node2 fallback = null;
		boolean usedParents = false;
		if (session.first != null && (fallback = firstLoadable(getLinks(session.first, 2))) == null
				&& (fallback = firstLoadable(getLinks(session.first, 3))) == null) {
			fallback = firstLoadable(getLinks(session.first, 1));
			usedParents = true;
		}
		boolean triedHome = false;
		boolean triedStart = false;
		while (true) {
			Node2 candidate;
			if (history.size() > 0) {
				candidate = (Node2) history.firstElement();
			} else if (!triedHome) {
				candidate = homeThought;
				triedHome = true;
			} else {
				if (triedStart) {
					if (fallback == null) {
						try {
							DataNode defaultSession;
							fallback = (defaultSession = primaryStore.getInitialContext()).first;
						} catch (Exception e) {
							fallback = null;
						}
					}
					if (fallback == null) {
						errorThought = new MapValue();
						((MapValue) errorThought).put(Strings.get(""), new StringValue(Strings.get("")));
						((MapValue) errorThought).put(Strings.get(""), new StringValue(Strings.get("")));
						Item errorItem = new Item(this, errorThought, Strings.get(""));
						tree.add(errorItem);
						session.first = errorThought;
					} else {
						switchTo(fallback);
					}
					return;
				}
				if (startSession != null && startSession.first != null) {
					candidate = startSession.first;
				} else {
					candidate = null;
				}
				triedStart = true;
			}
			// A null home or start candidate just moves the loop on to the next stage.
			if (candidate == null) {
				continue;
			}
			try {
				EdgeTable edges;
				// A null edge table ends recovery with no switch.
				if ((edges = primaryStore.loadEdges(candidate, 1, false, false, false)) == null) {
					return;
				}
				if (edges.isComplete()) {
					// removeNode also drops the candidate from the history, which lets the loop
					// advance past a bad history head.
					removeNode(candidate);
					continue;
				}
				switchTo(candidate);
				return;
			} catch (Exception e) {
				removeNode(candidate);
			}
		}
	}
		
	/**
	 * Dispatches by opcode. call is a fresh message that forwarded cases fill by copying the
	 * incoming event.
	 */
	@Override
	public void handlePacket(ImageMessage event) {	
		if (selection == null) {
			selection = event.getBounds();
		}
		
		short type = event.getOpcode();
		
		// event structure
		ImageMessage call = new ImageMessage(this);

		switch (type) {			
			// Navigates to the event's thought and then records that thought's string form as the
			// pending path on the event's bounds.
			case 52: {
				Node2 page = event.getNode();

				if (page != null) {
					switchThought(page, event.getOwner());
					
					if (event.getBounds() != null) {
						event.getBounds().setPendingPath(page.toString());							
					}
				}
				break;
			}

			case 157: {
				boolean canCreate = validateEvent (event);				
				if (canCreate) {
					event.copyTo(call);
					// The event's to-node becomes the link's source and its from-node the target.
					// createLink validates the event once more.
					createLink(event.getToNode(), event.getFromNode(), (byte) event.getIndex());
				}
				break;
			}

			// Forwarded only from known owners, and only when the current thought has links of
			// both type 1 and type 2.
			case 207: {
				if (isKnownListener (event.getOwner())) {
					if (hasLinkOfType(getCurrentThought(), (byte) 1)
							&& hasLinkOfType(getCurrentThought(), (byte) 2)) {
						sendEvent(event);
					}
				}
				break;
			}
			
			case 208: {
				if (isKnownListener (event.getOwner())) {
					event.copyTo(call);
					sendEvent(call);
				}
				break;
			}
			
			case 351: {
				shutdown ( );
				return;
			}

			case 158: {
				boolean canEdit =  validateEvent (event);				
				if (canEdit) {
					event.copyTo(call);
					updateLink(call);
				}
				break;
			}

			case 179: {
				if (validateEvent (event)) {
					event.copyTo(call);
					relayEvent(call);
				}
				break;
			}

			// The search is skipped while the placeholder is shown, and its results are not kept
			// here.
			case 156: {
				boolean canSearch = validateEvent (event);				
				if (canSearch) {
					Node2 page = event.getNode();
					if (errorThought == null) {
						String token = event.getLabel();
						byte tag = (byte) event.getIndex();
						event.copyTo(call);
						searchByTokens (page, token, tag);
					}
				}
				break;
			}

			case 121: {
				break;
			}

			// Accepted 154 and 155 events fall through to the 100 handling. A refused event
			// already reported its error.
			case 154:
			case 155:  {
				if (errorThought != null || !validateEvent (event)) {
					break;
				}
				// no break
			}
			// Opcodes 111 and 113 bracket the listener call. The first send carries only the
			// opcode, because the copy happens after it; the 113 message then carries the event's
			// content. The event's bounds must not be null here.
			case 100: {
				call.setOpcode((short) 111);
				sendEvent(call);
				
				// tell index to stop blocking
				if (!event.getBounds().isOptionSet(6)) {
					index.setController(null);	
				} else {
					index.setController(this);
				}
				
				event.copyTo(call);
				
				// forward event to async agents
				fireEvent(event); 
				
				call.setOpcode((short) 113);
				sendEvent(call);
				notifyState(true);
				break;
			}
				
			case 151: {
				if (isKnownListener (event.getOwner())) {
					sendEvent(event);
				}
				break;
			}	

			case 152: {
				if (isKnownListener (event.getOwner())) {
					sendEvent(event);
				}
				break;
			}
			
			case 115:
			{
				if (isKnownListener(event.getOwner())) {
					sendEvent(event);
				}
				break;
			}

			// Removes the thought from the history and then falls through, so it is forwarded like
			// 106 to 110.
			case 108: {
				history.removeElement(event.getNode());
			}
			
			case 106:
			case 107:
			case 109:
			case 110: {
				sendEvent(event);
				break;
			}
			
			// Any other opcode goes to listeners without validation.
			default:
				fireEvent(event);	// Fireable events will fallthrough to here.
		}
	}

	/**
	 * Replaces each occurrence of the anchor text, except where it ends a
	 * numeric character reference (&#...).
	 * 
	 * @param txt
	 * @return String
	 */
	public static String stripAnchors(String txt) {
		// Each match is replaced as one character, and the next search starts just after it in the
		// changed text. Before each match, the loop walks back over digits. If it reaches '#' with
		// '&' right before it, the match ends a reference and is kept; for example, &#38 followed
		// by the match is kept after stepping over 8 and 3. A '#' at index 0 does not count as an
		// escape. A null argument throws.
		String text = new String(txt);
		int next = -1;
		while ((next = text.indexOf(Strings.get(""), next + 1)) != -1) {
			boolean escape = false;
			int step = next - 1;
			char prev;
			while (step >= 0 && (((prev = text.charAt(step)) == '#') || ((prev >= '0') && (prev <= '9')))) {
				if (prev != '#') {
					step--;
					continue;
				}
				if (step != 0 && text.charAt(step - 1) == '&') {
					escape = true;
				}
				break;
			}
			if (!escape) {
				text = text.substring(0, next) + Strings.get("") + text.substring(next + 1);
			}
		}
		return text;
	}

	public Vector<Item> searchAll(Node2 page, String text) {
		return searchByTokens(page, text, (byte) 3);
	}

	// garbage collection
	@Override
	public void finalize() {
		shutdown();
	}

	/**
	 * Reports the session's status entry when connecting.
	 * 
	 * @param connecting
	 */
	private void notifyState(boolean connecting) {		
		NodeMap item = session.get(Strings.get(""));
		
		if ((item) != null) {
			TypedValue control;
			if (connecting) {
				control = item.get(Strings.get(""));
				
				if (control != null) {
					String label = (String) control.getValue();
					CacheException ce = new CacheException(15, label);
					
					ImageMessage event = new ImageMessage(this);
					event.setOpcode((short) 115);
					event.setSecondaryMode((short) 17);
					event.setException(ce);
					event.setLabel(label);
					sendEvent(event);
				}
			} else {
				control = item.get(Strings.get(""));
			}
		}
	}
	
	/**
	 * Returns a new Vector holding the same thought references.
	 */
	public Vector<Node2> getHistory() {
		return (Vector) history.clone();
	}

	/**
	 * Starts the load workers that are not running yet.
	 */
	private void startWorkers() {
		if (!fallbackWorker.isAlive ( )) {
			fallbackWorker.start();
		}
		if (!primaryWorker.isAlive ( )) {
			primaryWorker.start();
		}
		if (!cacheWorker.isAlive ( )) {
			cacheWorker.start();
		}
		if (!archiveWorker.isAlive ( ) ) {
			archiveWorker.start();
		}
	}

	public Vector<Item> searchChildren(Node2 parent, String text) {
		return searchByTokens(parent, text, (byte) 1);
	}

	public Set<Node2> getLinks(Node2 source, int type) {
		return index.linksOf(source, type);
	}

	public String getSessionName(){
		return session.name;
	}

	// Constructors
	public NavigationController(Context source, Context cache, Context archive, Context fallback) {
			primaryStore = source;
			archiveStore = archive;
			this.fallbackStore = fallback;
			this.cacheStore = cache;
	}
 	
	public NavigationController(Context source) {
		primaryStore = source;
	}

	public void setStartName(String name) {
		startName = name;
	}

	public Link2 getLink(Node2 from, Node2 to) {
		return index.findLink(from, to);
	}

	/**
	 * Each worker starts with the item of the session's current thought, so a session must be
	 * open. The first call may load that item; the next three read it from the cache.
	 */
	private void createWorkers() {
		if (fallbackStore == null) {
			fallbackStore = primaryStore;
		}
		
		if (cacheStore == null) {
			cacheStore = primaryStore;
		}
		
		if (archiveStore == null) {
			archiveStore = primaryStore;
		}
		
		fallbackWorker = new LoadWorker(this, fallbackStore, getOrLoadNode(session.first));
		primaryWorker = new LoadWorker(this, primaryStore, getOrLoadNode(session.first));
		cacheWorker = new LoadWorker(this, cacheStore, getOrLoadNode(session.first));
		archiveWorker = new LoadWorker(this, archiveStore, getOrLoadNode(session.first));
	}

	/**
	 * Returns nothing, so a refused link is not visible to the caller.
	 */
	public void linkThoughts(Node2 one, Node2 two, int tag) {
		createLink(one, two, tag);
	}

	public void setValidator(RuleChecker validator) {
		this.validator = validator;
	}
	
	public Item itemFor(Node2 page) {
		return getOrLoadNode(page);
	}

	public Item itemOf(Node2 page) {
		return getOrLoadNode(page);
	}

	public Item findItem(Node2 page) {
		return getOrLoadNode(page);
	}

	public Item getItem(Node2 page) {
		return getOrLoadNode(page);
	}

	public Item getItemFor(Node2 page) {
		return getOrLoadNode(page);
	}

	/**
	 * Tries the cache first. If the item is missing and no placeholder is set, it loads the
	 * thought alone, without parents, children or siblings, and reads the cache again. The result
	 * stays null when the load finds nothing or removes the thought.
	 */
	public Item getOrLoadNode(Node2 page) {
		if (page == null) {
			return null;
		}
		
		Item item = getNode(page);
		if ((item == null) && (errorThought == null)) {
			loadThought(page, false, false, false);
			item = getNode(page);
			if (item == null) {
				System.out.println (Strings.get("")+page+Strings.get(""));
			}
		}

		return item;		
	}
	
	/**
	 * Passing this as owner makes switchThought also notify listeners.
	 */
	public boolean switchTo(Node2 id) {
		return switchThought(id, this);
	}

	/**
	 * The set's iteration order decides which neighbour wins. Entries whose edge table is null,
	 * complete, or whose load throws are skipped.
	 */
	private Node2 firstLoadable(Set<Node2> links) {
		Node2 item = null;
		
		if (links != null) {
			for (Iterator iter = links.iterator(); iter.hasNext();) {
				item = (Node2) iter.next();
				try {
					EdgeTable e = primaryStore.loadEdges(item, 1, false, false, false);
					if ((e == null) || (e.isComplete())) {
						continue;
					}
					return item;
				} catch (Exception ignore) {}
			}
			return null;
		}
		
		return null;
	}

	public Vector<Item> searchNodes(Node2 source, String text) {
		return searchByTokens(source, text, (byte) 2);
	}
	
	public void clearIndex(String orintation, String uname) {
		index.clear();
	}
	
	public Node2 getCurrentThought() {
		if (session == null) {
			return null;
		} else {
			return session.first;
		}
	}

	/** The current (central) thought: the root of the views, where new thoughts and imports go. */
	public Node2 getRootNode() {
		return getCurrentThought();
	}

	public Node2 getCurrentRoot() {
		return getCurrentThought();
	}

	/** The selected (current) thought. */
	public Node2 getSelected() {
		return getCurrentThought();
	}

	public Node2 getCurrentNodeId() {
		return getCurrentThought();
	}

	/** The active (current) thought's item, as the map commands name it. */
	public Item getActiveNode() {
		return getCurrentNode();
	}

	public Node2 getActiveId() {
		return getCurrentNodeId();
	}

	public Item getRootItem() {
		return getCurrentNode();
	}

	public Item getCurrentItem() {
		return getCurrentNode();
	}

	/** The home thought, where the session starts. */
	public Node2 getHomeNode() {
		return getStartThought();
	}
	
	public void setSelection(com.evnorex.core.view.Link2 selection) {
		// Skips the event when there is nothing to clear. Otherwise it stores the link and sends
		// opcode 123 carrying it.
		if ((selection == null) && (this.selection.getFile() == null)) {
			return;
		}
		
		this.selection.setCurrentLink(selection);
		
		ImageMessage event = new ImageMessage(this);
		event.setItem((Item) null);
		event.setOpcode((short) 123);
		event.setLink(selection);
	
		sendEvent(event);
	}

	/**
	 * Sends one search request per token of the text and collects the
	 * accepted results.
	 */
	private Vector<Item> searchByTokens(Node2 page, String text, byte mode) {
		// One message object is reused for every token. The searches are bracketed by opcodes 111
		// and 113 sent to the input controller.
		Vector<Item> results = new Vector<Item>();
		ImageMessage event = new ImageMessage(this);
		event.setOpcode((short) 111);
		sendEvent(event);
		text = stripAnchors(text);
		StringTokenizer tokens = new StringTokenizer(text.trim(), Strings.get(""));
		int count = tokens.countTokens();
		String token = Strings.get("");
		if (count > 0) {
			for (int i = 1; i <= count; i++) {
				// Empty tokens are skipped. Each remaining token is sent as opcode 156 with the
				// mode as kind.
				if ((token = tokens.nextToken().trim()).length() > 0) {
					event.setOpcode((short) 156);
					event.setItem(getOrLoadNode(page));
					event.setSource(getOrLoadNode(page));
					event.setLabel(token);
					event.setKind((int) mode);
					event.setBroadcast(false);
					event.setLoaded(false);
					event.setSearch(true);
					event.setOwner(this);
					if (validateEvent(event)) {
						fireEvent(event);
						// The second item is read after fireEvent has returned, and fireEvent
						// waits for listeners even off the Swing thread. A refused token reports
						// an error and adds nothing.
						results.addElement(event.getSecondItem());
					}
				}
			}
		}
		event.setOpcode((short) 113);
		sendEvent(event);
		return results;
	}

	public void addNode(Item item) {
		if (item != null) {
			item.setOwner(this);
			tree.add(item);
		}
	}

	public void addLink(Link2 link) {
		index.addLink(link);
	}

	/**
	 * Applies layers 0 to 3 in order, each adding items before links.
	 */
	public void loadLinks(EdgeTable edges) {
		applyResult(edges, 0);
		applyResult(edges, 1);
		applyResult(edges, 2);
		applyResult(edges, 3);
	}

	/**
	 * Duplicates are ignored. A new listener is attached back to this controller so it can send
	 * packets here.
	 */
	public void addListener(EventSink listener) {
		if (listener != null && listeners != null && !listeners.contains(listener)) {
			((Vector) listeners).addElement(listener);
			listener.attachTo(this);
		}
	}

	public void clear() {
		tree.clear();
		index.clear();
		history.clear();
	}

	public void clearMark(Node2 thought, byte flag) {
		index.unmark(thought, flag);
	}

	public int insertAtFront(Node2 id) {
		return insertAt(id, 0);
	}
	
	// Private functions
	
	private void loadStartSession() throws Exception{
		startSession = primaryStore.lookup(startName);
	}

	/**
	 * With id2 null, it removes links of types 1, 2 and 3 from id1. Links of type 0 are left.
	 */
	public void removeLinks(Node2 id1, Node2 id2) {
		if (id2 == null) {
			Set<Node2> links = getLinks(id1, 1);
			links.addAll(getLinks(id1, 2));
			links.addAll(getLinks(id1, 3));
			
			for (Iterator iter3 = links.iterator(); iter3.hasNext();) {
				index.removeLink(id1, (Node2) iter3.next());
			}
			return;
		}
		index.removeLink(id1, id2);
	}
	
	/**
	 * With no validator, every event passes. With a validator, the result starts false, so opcodes
	 * outside the listed cases are refused, and a validator exception also leaves it false.
	 */
	private boolean checkEvent(ImageMessage event, boolean compulsory) {
		boolean result = true;
		String label = Strings.get("");
		if (validator != null) {
			result = false;
			switch (event.getOpcode()) {
				case 154: {
					label = Strings.get("");
					try {
						result = validator.checkNode(event.getItem()); 
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				
				case 155: {
					label = Strings.get("");
					
					// Adding the thought that is already current is refused before the validator
					// is asked.
					if (event.getItem().getNode().equals(getCurrentThought())) {
						label = Strings.get("");
						result = false;
						break;
					}
					
					try {
						result = validator.checkCurrent(event.getItem());
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}

				case 156: {
					label = Strings.get("");
					try {
						 result = validator.checkState(event.getFirstItem(), (byte) event.getIndex());
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				
				case 157: {
					label = Strings.get("");
					
					try {
						result = validator.checkPairMode(event.getFirstItem(), event.getSecondItem(), (byte) event.getIndex());
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					break;
				}
				
				case 158: {
					label = Strings.get("");
					try {
						result = validator.checkPair(event.getFirstItem(), event.getSecondItem());
					} catch (Exception e) {
						e.printStackTrace();
					}					
					break;
				}
				
				case 179: {
					label = Strings.get("");
					try {
						// Both checks run, but only the second one decides the result.
						result = validator.checkPair(event.getFirstItem(), event.getSecondItem());
						result = validator.checkPairMode(event.getFirstItem(), 
								event.getThirdItem(), (byte) event.getIndex());
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}

				default:
					break;
			}
		}
		
		if ((result == false) && compulsory) {
			reportError(label);
		}
		
		return result;
	}

	public void removeNode(Node2 id) {		
		Item copy = getNode(id);
		
		if (copy == null) {
			copy = new Item (this, id, Strings.get(""));
		}
		
		registerThought(id);
		history.removeElement(id);
		
		ImageMessage event = new ImageMessage(this);
		event.setOpcode((short) 114);
		event.setItem(copy);
		sendEvent(event);
		
		// The same event object is sent again with opcode 151 after the 114 send.
		event.setOpcode((short) 151);
		sendEvent(event);
	}
	
	public void stopWorkers() {
		if (fallbackWorker != null) {
			fallbackWorker.destroy();
		}
		
		if (cacheWorker != null) {
			cacheWorker.destroy();
		}
		
		if (primaryWorker != null) {
			primaryWorker.destroy();
		}
		
		if (archiveWorker != null) {
			archiveWorker.destroy();
		}
		
		// Clearing the fields makes refreshWorkers skip the workers until createWorkers runs
		// again.
		fallbackWorker = null;
		cacheWorker = null;
		primaryWorker = null;
		archiveWorker = null;
	}
}

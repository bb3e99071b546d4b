package com.evnorex.license;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.EntryStore;
import com.evnorex.cache.links.GraphException;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.server.request.Remote2;
import unnamed.StringDecryptor;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class SyncWorker 
				  extends Thread 
				  implements EventSink 
{	
	private volatile boolean paused;
	
	public final short retryState;
	
	public final short initialState = 0;
	
	private volatile Vector listeners;
	
	private volatile ViewItem pending;
	
	private volatile Thought current;
	
	private volatile ClientSession connection;
	
	private volatile Remote2 store;
	
	private volatile EntryStore cache;
	
	/*
	 * set to 2 while a sync runs; setting it to 0 or 1 aborts the running sync.
	 */
	private volatile short state;
	
	private volatile boolean running;
	
	private volatile boolean active;
    
    private volatile long interval;
	
	private  boolean skipByName;
	
	public final short priority;

	private void syncNode(ThoughtLinkGroups cache, Thought node) 
	{
		if (node == null) return;
		
		Vector children = node.getChildren();
		syncEntries(node.getKey(), children, cache, 1);
		Vector parents = node.getParents();
		syncEntries(node.getKey(), parents, cache, 2);
		Vector jumps = node.getJumps();
		syncEntries(node.getKey(), jumps, cache, 3);
	}

	private void notifyListeners(ViewItem item)
	{
		item.setSource(this);
		for (Enumeration list = listeners.elements(); list.hasMoreElements();)
		{
			EventSink sink = (EventSink)list.nextElement();
			sink.handle2(item);
		}
	}
	
	/*
	 * fetch the graph of the current page and import it; returns false when the sync
	 * was aborted or failed.
	 */
	private boolean syncOnce() {
	
		if (connection == null || !running) return false;
		
		Node2 url = connection.getCurrentUrl();
		if (url == null) return false;
		
		try {
			ThoughtLinkGroups collection = store.fetchGraph(url, 1, true, true, true);
			if (collection == null) {
				return false;
			}
						
			if (collection.isEmpty()) {
				state = 0;
				
				connection.retryLoad();
				
				return false;
			}
			
			transferEntries(collection, 0);

			if (state == 0 || state == 1) return false;
			
			transferEntries(collection, 1);
			
			if (state == 0 || state == 1) return false;
			
			transferEntries(collection, 2);

			if (state == 0 || state == 1) return false;
			
			transferEntries(collection, 3);
			
			if (state == 0 || state == 1) return false;
	
			/*
			 * copy links for entries of the current page that are missing from the fetched graph.
			 */
			syncNode(collection, connection.getCurrentPage());
			
			if (skipByName) {
				Vector parents = connection.getCurrentPage().getParents();
				
				for (int i = 0; i < parents.size(); i++) {
					Node2 parent = (Node2)parents.elementAt(i);
					Vector backup = connection.getPage(parent).getChildren();
					/* refresh each parent of the current page. */
					collection = store.fetchGraph(parent, 1, true, false, false);
					transferEntries(collection, 1);
					if (state == 0 || state == 1) return false;
					syncEntries(parent, backup, collection, 1);
				}
			}
			
			return true;
		} catch (GraphException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * create a sync worker polling once per second.
	 * 
	 * @param model client session to monitor.
	 */
	public SyncWorker(ClientSession model) 
	{
		this(model, 0);
	}

	
	/*
	 * create a sync worker polling at the given interval, at least once per second.
	 * 
	 * @param model client session to monitor.
	 * @param timeout polling rate
	 */
	public SyncWorker(ClientSession model, long timeout) 
	{
		this.paused = true;
		this.active = true;
		this.retryState = 1;
		this.priority = 2;
		this.cache = new EntryStore();		
		this.listeners = new Vector();
		this.pending = null;
		this.skipByName = false;
        this.interval = 0;
		this.connection = null;
		this.store = null;
		this.current = null;
		this.state = 0;                
		this.running = true;
		this.connection = model;
		this.store = connection.getModel();
		forward(this.connection);
		this.pending = new ViewItem(this);
		this.interval = timeout;
		
		/* 
		 * the interval is at least one second.
		 */
		if (this.interval < 1000) {
			this.interval = 1000;
		}
		
		/*
		 * make thread a daemon.
		 */
		setDaemon(true);
		
		/*
		 * start thread.
		 */
		this.start();
	}
	
	/**
	 * create new sync checker with associated sync manager and default 
	 * polling rate to check. 
	 * 
	 * @param model client session
	 * @param manager repository for data
	 * @param timeout polling rate
	 */
	public SyncWorker(ClientSession model, Remote2 manager,
				  long timeout)
	{
		this(model, timeout);
		this.store = manager;
	}	
	
	private boolean transferEntries(ThoughtLinkGroups collection, int type) {						
		Enumeration nodes = collection.thoughts(type);
		Iterator links = collection.linkIterator(type);
		
		for (boolean thought = nodes.hasMoreElements(); thought || links.hasNext(); thought = nodes.hasMoreElements()) {
			if (nodes.hasMoreElements()) {
				Thought node = (Thought)nodes.nextElement();
				if (node != null) {
					/*
					 * attach the node to this session.
					 */
					node.setClient(this.connection);
					this.connection.attachEntry(node);
				}
			}
			
			if (links.hasNext()) {
				Relation relation = (Relation)links.next();
				if (relation != null) {
					this.connection.addLinkEntry(relation);
				}
			} 
		}
		
		return true;
	}
	
	private void sendCommand(short command) {
        this.pending.setCommand(command);
        this.notifyListeners(pending);
	}
	
	private void registerAll() {
		
		for (Enumeration content = cache.keys(); content.hasMoreElements();)
		{
			Node2 image = (Node2)content.nextElement();
			this.connection.attachEntry(cache.get(image));
		}
	}
	
	
	/*
	 * poll the session and run a sync pass while active.
	 */
	@Override
	public void run() {
		while (running) {
			try {
				sleep(interval);
			} catch (Exception e) {}
				
			if (connection.isNotLoading()) {				
				if (active) {
					this.state = 2;

					if (syncOnce()) {
						registerAll();
						connection.init();
						sendCommand((short)152);
					}
				}
			} else {
				running = false;
			}
			
			state = 0;
		}
	}
	
	@Override
	public synchronized void handle2(ViewItem event) 
	{
		if (event == null || !running) return;
		
		Thought node = event.getCacheNode();
		
        Object data;
        
		switch (event.getCommand()) {
			case 100:
				if (connection.isNotLoading()) break;
			case 120:
			case 351:
				state = 0;
				active = false;				
				running = false;
				interrupt();
				break;
            case 101:
            	current = node;
                active = true;
                interrupt();
                break;
            case 102:
            	current = node;
            	state = 0;
            	active = false;
            	interrupt();
            	break;
            case 104:
            	current = node;
            	state = 1;
            	interrupt();
            	break;
			case 153:
				current = node;
				this.skipByName = false;
				if ((data = event.getData()) != null && 
					(data instanceof String) &&
					((String)data).equals(StringDecryptor.decryptXorString("")))
				{
					this.skipByName = true;
				}
				state = 1;
				interrupt();
				break;
		}
	}
	
	@Override
	public void forward(EventSink viewItem) 
	{
		listeners.addElement(viewItem);
	}
		
	/*
	 * copy links from the parent to every entry missing from the given group.
	 */
	
	private void syncEntries(Node2 parent, Vector entries, ThoughtLinkGroups store, int type)
	{
		if (entries == null || store == null) {
			return;
		}
		
		for (Enumeration items = entries.elements(); items.hasMoreElements();) {
			Node2 thought = (Node2)items.nextElement();
			if (!store.contains(thought, type)) {
				this.connection.copyLinks(parent, thought);
			}
		}
	}
}

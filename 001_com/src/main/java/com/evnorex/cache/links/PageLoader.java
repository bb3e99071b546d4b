/*
 * A background thread that fetches a node's graph data from a remote source and loads it into the
 * client session's view cache. A caller invokes request(), which stores the pending node and
 * wanted link types and sets the state to ABORT; run() reads that ABORT state as "new work",
 * copies pending into current and moves to WORKING. Work flows fetch, then commit (verifyAll and
 * pushBatch, then markLink), then two ViewItem events to every listener. The state field is shared
 * with callers: setting ABORT mid-work makes pushBatch and fetchRelated bail out, and the next
 * loop pass starts the newer request.
 */
package com.evnorex.cache.links;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.server.request.Remote2;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

// Loads node data asynchronously

public final class PageLoader extends Thread {
	
	// vars -----------------------------------------------------------------------

	private static int WORKING = 0, 
					   STOPPED = 1,
					   ABORT   = 2,
					   IDLE    = 3,
					   DONE    = 4;
	
	/**
	 * Remote source that fetchGraph calls go to; fetchRelated skips every related node while it is
	 * null.
	 */
	Remote2 dataSource = null;
	Vector listeners = new Vector();
	Thought current = null, pending = null;
	/**
	 * Volatile so the run thread sees ABORT or STOPPED written by request() or destroy() from
	 * other threads.
	 */
	private volatile int state = IDLE;
	ClientSession cache = null;
	private boolean
        deep = false,
		wantFirst = false,
        wantSecond = false,
        wantThird = false,
        wantFourth = false, ready = true;
	/**
	 * Set only for deep requests; run() holds off fetching until waitMillis after it, so rapid
	 * deep requests are held back.
	 */
	private long lastRequestTime = 0;
	final int waitMillis = 500;
	
	// add event listener ---------------------------------------------------------

	public void addListener(EventSink sink) {
		if(sink == null) return;
		if(this.listeners == null) return;
		// Duplicate sinks are ignored, so each listener gets each event once.
		if(!this.listeners.contains(sink)) {
			this.listeners.addElement(sink);
		}		
	}
	
	// pass event to all listeners ------------------------------------------------

	private void notifyListeners(ViewItem data) {
		Enumeration handlers = this.listeners.elements();
		while(handlers.hasMoreElements()) {
			((EventSink)handlers.nextElement()).handle2(data);
		}
	}
	
	// halt thread ---------------------------------------------------------------------
	
	public void destroy() {
		this.state = STOPPED;
	}
	
	public PageLoader(ClientSession graph, Remote2 datasource, Thought request) {
		this.dataSource = datasource;
		this.current = this.pending = request;
		this.cache = graph;
		// The session itself is the first listener, so it receives the load events.
		this.addListener(this.cache);
		
	}
	
	// commit request to view cache -----------------------------------------------	

	private boolean commit(ThoughtLinkGroups result) {
		// Commit fails when verifyAll sees an abort, and then no link type is marked.
		if(verifyAll(result) == false) return false;
		Node2 key = this.current.getNode();
		if(this.wantFirst) {
			this.cache.markLink(key, (byte) 1);
		}
		if(this.wantSecond) {
			this.cache.markLink(key, (byte) 2);
		}
		if(this.wantThird) {
			this.cache.markLink(key, (byte) 3);
		}
		if(this.wantFourth) {
			// The fourth link type is marked with byte 0, matching the sort pushed last in
			// verifyAll.
			this.cache.markLink(key, (byte) 0);
		}		
		return true;			
	}
	
	// accumulate data in cache ---------------------------------------------------

	private boolean pushBatch(ThoughtLinkGroups data, int sort, int max) {
			
		Enumeration names = data.thoughts(sort);
		Iterator<Relation> connections = data.linkIterator(sort);
		int split = 0;
		
		// Thoughts and links of one sort are interleaved, one of each per pass, until both run
		// out.
		while(names.hasMoreElements() || connections.hasNext()) {
			if(this.state == ABORT) return false;
			if(names.hasMoreElements()) {
				Thought info = (Thought)names.nextElement();
				if(info != null) {
					info.bindTo(this.cache);
					this.cache.attachEntry(info);
				}
			}
			if(connections.hasNext()) {
				Relation connection = connections.next();
				if(connection != null) {
					this.cache.addLinkEntry(connection);				
				}
			}
			// After max + 1 items (21 with a batch of 20), the state turns DONE early, so isDone()
			// can report true while the rest is still loading.
			if (split == max) {
				settle(DONE);
			}
			split++;
		}
		if (this.state != DONE) settle(DONE);
		return true;
	}
	
	// remote data fetch ----------------------------------------------------------

    private ThoughtLinkGroups fetch(Thought node2) 
    throws Exception {
        if (node2 == null || node2.getNode() == null) return null;
        Node2 node = node2.getNode();
        
        ThoughtLinkGroups tlg = new ThoughtLinkGroups();
        // With no link type wanted, a shallow depth-1 fetch with all flags false is made.
        if (!this.wantFirst && !this.wantSecond && !this.wantThird && !this.wantFourth) {
        	tlg = this.dataSource.fetchGraph(node, 1, false, false, false);
        } else {
        	if (this.wantFirst || this.wantSecond || this.wantThird) {
        		// Depth 2 is requested only when deep is set.
        		tlg = this.dataSource.fetchGraph(node, 
        				(this.deep == true ? 2 : 1), 
						this.wantFirst, this.wantSecond, this.wantThird);
        	}    		
    		if (this.wantFourth) {
    			ThoughtLinkGroups data = fetchRelated(node2, node);
    			// Related data is merged only if the main fetch returned a group.
    			if (data != null && tlg != null) {
    				tlg.mergeFrom(data);
    			}
    		}
        }
    	return tlg;
    }
     
    // fetch the related nodes once the node's parents are flagged ---------------
    
    private ThoughtLinkGroups fetchRelated(Thought requestNode, 
			Node2 assignedNode) {
    	
    	// Polls every 20 ms until the session reports flag 2 for this node, or returns null on
    	// abort.
    	while (!this.cache.hasFlag(assignedNode, (byte) 2)) {
    		if (this.state == ABORT) return null;
    		try {
    			this.sleep(20);
    		} catch (Exception ee) {
    		}    		
    	}
    	
    	Vector nodes = requestNode.getRelated();
    	Enumeration n = nodes.elements();
    	ThoughtLinkGroups tng = new ThoughtLinkGroups();
        Node2 name;
        ThoughtLinkGroups data;

    	while (n.hasMoreElements()) { 
            name = (Node2)n.nextElement();
            data = null;
            if (this.dataSource == null || name == null) {
            	data = null;
            } else {
            	try {
            	    // Each related node is fetched at depth 1 with only the first link type; a
            	    // remote error only drops that node.
            	    data = this.dataSource.fetchGraph(name, 1, true, false, false);
            	} catch (Exception ee) {
            		data = null; // remote server error
            	}
            	if (this.state == ABORT) return null;
            	if (data != null)  {
            		tng.mergeFrom(data);
            	}
            	if (this.state == ABORT) return null;
            }
        	// If the session's current node changed, the whole related result is dropped and null
        	// is returned.
        	if (this.cache.getCurrentUrl().equals(assignedNode)) {
        		continue;
        	}
        	return null;
        }
        return tng;
    } 	
   
    // user request for graph node information ------------------------------------
    
	public synchronized void request(Thought request, 
			boolean wantFirst, boolean wantSecond, boolean wantThird, boolean wantFourth,
				boolean deep) {
		this.pending = request;
		// ABORT both cancels work in progress and tells run() a new request is waiting.
		this.state = ABORT;
		this.wantFirst = wantFirst;
		this.wantSecond = wantSecond;
		this.wantThird = wantThird;
		this.wantFourth = wantFourth;
		this.ready = false;
		this.deep = deep;
		if (deep) {
			lastRequestTime = System.currentTimeMillis();
		}
	}
	
	// push all groups of the fetched data into the cache -------------------------

	private boolean verifyAll(ThoughtLinkGroups source) {
		
		boolean sound = true;
		final int batch = 20;
		
		// The first sort is always pushed; each later sort is pushed only while no abort has been
		// seen.
		if ( true != false ) {
			sound &= pushBatch(source, 1, batch);
		}
		if(sound) {
			sound &= pushBatch(source, 2, batch);
		}
		if(sound) {
			sound &= pushBatch(source, 3, batch);
		}
		if(sound) {
			sound &= pushBatch(source, 0, batch);
		}		
		return sound;
	}
	
	public boolean isIdle() {
		// Returns false only while a request is both not ready and not idle.
		if (this.ready != true && this.state != IDLE) {
			return false;
		}
		return true;
	}
	
	public boolean isDone() {
		if (this.state == DONE) return true;
		return false;
	}
	
	private synchronized void settle(int next) {
		// Never overwrites ABORT, so a newer request set during work is not lost by the run
		// thread's own transitions.
		if (this.state != ABORT) this.state = next;
	}
	
	// run loader -----------------------------------------------------------------
			
	@Override
	public void run() {
		ThoughtLinkGroups group;
		ViewItem data = null;
		while(this.state != STOPPED) {
			synchronized (this) {
			// No pending request: the state ends at DONE after briefly passing through IDLE.
			if (this.state != ABORT) {
				this.state = IDLE;
				this.ready = true;
				this.state = DONE;
			} else {
				// A pending request is taken under the lock, so request() cannot change pending
				// halfway through the copy.
				this.state = WORKING;
				this.ready = false;
				this.current = this.pending;			
			}

			}
			if(this.state == WORKING) {
				// wait until the delay after the last deep request has passed
				long current = System.currentTimeMillis();
				while(true) {
					if (current < lastRequestTime + this.waitMillis) {
						try {
							java.lang.Thread.sleep(20);
						} catch (java.lang.InterruptedException ie) {
						}
						current = System.currentTimeMillis();					
					} else {
						break;
					}
				}
			 try {
				group = fetch(this.current);
				// An abort during fetch skips commit; the next pass picks up the newer request.
				if(this.state == ABORT) continue;		
				if(group == null) { // nothing fetched
					settle(IDLE);
					continue;
				}
				group.isEmpty();
				if(commit(group) == false) { // view cache commit failed
					settle(DONE);
					continue;
				}
				// Event 152 goes out first, then 207 carrying the node just loaded.
				data = new ViewItem(this);
				data.setType((short) 152);
				notifyListeners(data);
				data = new ViewItem(this);
				data.setType((short) 207);
				data.setNode(this.current);
				notifyListeners(data);				
			 } catch (GraphException e) {
				 // A GraphException still sends both events, so listeners are told the load ended.
				 data = new ViewItem(this);
				 data.setType((short) 152);
				 notifyListeners(data);
				 data = new ViewItem(this);
				 data.setType((short) 207);
				 data.setNode(this.current);
				 notifyListeners(data);				 
			 } catch (Exception e) {
				 e.printStackTrace();
			 }			
				settle(IDLE);
			}
			// Without a new abort the loop lands on DONE and rechecks every 10 ms.
			settle(DONE);
			try {
				this.sleep(10);
			} catch (InterruptedException ie) {
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

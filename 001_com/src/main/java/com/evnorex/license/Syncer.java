package com.evnorex.license;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.GraphException;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.net.ViewItem;
import unnamed.StringDecryptor;

import java.util.Vector;

public final class Syncer implements LicenseListener {
	
	/*
	 * linking is skipped while disabled.
	 */
	private boolean enabled = true;
	
	/*
	 * current sync state.
	 */
	private short state = STATE_IDLE;
	
	/*
	 * sync states.
	 */
	public static final short STATE_IDLE = 1;
	
	public static final short STATE_SYNC = 2;

	public static final short STATE_SCAN = 3;
	
	public static final short STATE_DONE = 5;
	
	private boolean autoSync;
	
	private int depth = 1;
	
	/*
	 * tree model hook.
	 */
	private ClientSession host;
	
	/*
	 * command message.
	 */
	private ViewItem request = null;
	
	/*
	 * thoughts waiting to be opened.
	 */
	private Vector queue;
	
	/*
	 * keys of thoughts found during a sync scan whose parent count is not one.
	 */
	private Vector failedNames;
	
	public Syncer(ClientSession host) {
		this.host = null;
		queue = new Vector(30);
		failedNames = new Vector(30);
		autoSync = true;
		if (host != null) {
			this.host = host;
			request = new ViewItem(this);
		}
	}
		
	/*
	 * refresh each entry; entries without any links are queued and expanded.
	 */
	private void processChildren(Thought parent, Vector children) {
		int count = children.size();
		for (int i = 0; i < count; i++) {
			Thought sub = host.getPage((Node2)children.elementAt(i));
			
			/*
			 * refresh thought so we can count remaining items.
			 */
			refreshNode(sub);
			if (sub.getChildren().size() + sub.getParents().size() + sub.getJumps().size() < 1) {
				queue.addElement(sub);

				expandChildren(sub);
			}
		}
	}
	
	private void reportError(Exception e, String context) {
		GraphException ex = new GraphException(12, context);
		ex.setCause(e);
		request.setCommand((short)115);
        request.setCode((short)17);
		request.setError(ex);
		request.setMessage(context);
		request.setSource(this);
		host.handle2(request);
	}
	
	/*
	 * link the source thought to each target thought and notify the host.
	 */
	private void linkNodes(Thought sourceNode, Vector targetNodes) {
		if (!enabled) return;
		
		if (targetNodes.size() == 0) return;
		
		for (int i = 0; i < targetNodes.size(); i++) {
			try {
				Thought targetNode = host.getPage((Node2)targetNodes.elementAt(i));
				
				request.setLinkType((int)computeMode(sourceNode.getKey(), targetNode.getKey()));
				host.getModel().putValue(sourceNode.getKey(), targetNode.getKey());
				host.copyLinks(sourceNode.getKey(), targetNode.getKey());
				request.setFromNode(sourceNode);
				request.setToNode(targetNode);
				request.setSelected(false);
				request.setExpanded(false);
				request.setVisible(false);
				request.setHighlighted(true);
				request.setCommand((short)110);
	            request.setSource(this);
				host.handle2(request);
			} catch (Exception e) {
				reportError(e, StringDecryptor.decryptXorString(""));
			}
		}
	}
	
	/**
	 * queue the thought, open every queued thought other than the current one and
	 * clear the queue.
	 */
	private void enqueue(Thought node) {	
		queue.addElement(node);
		
		for (int i = 0; i < queue.size(); i++) {
			Thought child = (Thought)queue.elementAt(i);
			try {
				if (!host.getCurrentUrl().equals(child.getKey())) {
					host.getModel().setCurrent(child.getKey());
					host.addPage(child.getKey());
					request.setFocusNode(child);
					request.setFromNode(child);
					request.setToNode(child);
					request.setExpanded(false);
					request.setVisible(false);
					request.setHighlighted(false);
					request.setCommand((short)108);
		            request.setSource(this);
					host.handle2(request);
				}
			} catch (Exception e) {
				reportError(e, StringDecryptor.decryptXorString(""));
			}
		}	
		
		queue.removeAllElements();
	}
	
	private void clearState() {
	}
	
	private void reset() {
	}
	
	/*
	 * return the type of the link from source to dest, or 0 when there is none.
	 */
	private byte computeMode(Node2 source, Node2 dest) {
		byte mode = 0;
		if (dest == null || source == null) {
			return mode;
		}
		
		Relation link = host.findLink(source, dest);
		
		if (link != null) {
			mode = link.typeFor(source);
		}
		
		return mode;
	}
	
	/*
	 * link the thought to all its children, jumps and parents; with auto sync on and more
	 * than one of them, process them as well.
	 */
	private void expandChildren(Thought child) {
		
		
		if (!enabled) return;
		
		Vector children = (Vector)child.getChildren().clone();
		Vector jumps = (Vector)child.getJumps().clone();
		Vector parents = (Vector)child.getParents().clone();
		
		linkNodes(child, children);

		linkNodes(child, jumps);
		
		linkNodes(child, parents);
		
		if (autoSync && (children.size() + jumps.size() + parents.size()) > 1) {
			expandAll(child, children, jumps, parents);
		}
	}

	private void expandAll(Thought child, Vector children, Vector jumps,
			Vector parents) {
		
		processChildren(child, children);

		processChildren(child, jumps);
		
		processChildren(child, parents);
		
	}
	
	/*
	 * refresh node from server.
	 */
	private void refreshNode(Thought child) {
		if (child == null) return;

		host.fetchPage(child.getKey(), true, true, true);
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	private void scanChildren(Thought child) {		
		
		if (child == null) return;
		
		if (child.getChildren().size() == 0) return;
		Thought node = child;
		
		Vector children = (Vector)child.getChildren().clone();
		
		Thought sub = null;
		
		Vector map = null;
		
		for (int i = 0; i < children.size(); i++) {
			sub = host.getPage((Node2)children.elementAt(i));
			refreshNode(sub);
			map = (Vector)sub.getParents().clone();
			
			switch(state) {
				case STATE_SYNC:
					if (map.size() != 1) {
						failedNames.addElement(sub.getKey());
						break;
					}
					// a thought with exactly one parent is handled as in scan mode
				case STATE_SCAN:
					queue.addElement(sub);
					expandChildren(sub);
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * set the sync state; unknown values select STATE_IDLE.
	 * 
	 * @param state tree sync state
	 */
	public void setState(short state) {
		switch(state) {
			case STATE_IDLE:
			case STATE_SYNC:
			case STATE_SCAN:
			case STATE_DONE:
				this.state = state;
				break;
			default:
				this.state = STATE_IDLE;
		}
	} 

	/*
	 * message handler.
	 */
	@Override
	public synchronized void onStatusChanged(Thought node, boolean status)
	{
		if (node == null || host == null) return;
    	
		autoSync = status;
		
		switch(state) {
			case STATE_IDLE:
				refreshNode(node);
				expandChildren(node);
				enqueue(node);
				break;
			case STATE_SCAN:
			case STATE_SYNC:			
				refreshNode(node);
				scanChildren(node);
				syncAll(node);
				enqueue(node);
				break;
			default:
				break;
		}
	}

	private void syncAll(Thought node1) {
		if (!enabled) return;
		
		linkNodes(node1, failedNames);
		linkNodes(node1, (Vector)node1.getJumps().clone());
		linkNodes(node1, (Vector)node1.getParents().clone());
		
		failedNames.removeAllElements();
	}
}

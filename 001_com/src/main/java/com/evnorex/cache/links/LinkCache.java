package com.evnorex.cache.links;

import com.evnorex.common.node.Node2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// contains many-to-many relation graph
// which is searchable by node id and link pairs

public final class LinkCache implements Serializable {

	// vars -----------------------------------------------------------------------	

	private HashMap<String, Relation> links = null;  // graph itself
	
	// indexes for quicker neighbor graph association lookups by node name -------
	
	private HashMap<String, HashSet<Node2>> childIndex   = null; // n to child(ren)
	private HashMap<String, HashSet<Node2>> parentIndex  = null; // n to parent(s)
	private HashMap<String, HashSet<Node2>> siblingIndex = null; // n to sibling(s)
	
	private ClientSession listener = null;		// callback
	private NameComparator updater;
	private HashSet<String> flags  = null; 

	// node link association constructor ------------------------------------------
	
	public LinkCache(ClientSession listener) {
		links  = new HashMap<String, Relation>();
		childIndex   = new HashMap<String, HashSet<Node2>>();
		parentIndex  = new HashMap<String, HashSet<Node2>>();
		siblingIndex = new HashMap<String, HashSet<Node2>>();
		flags = new HashSet<String>();
		this.listener = listener;
		updater = new NameComparator(this.listener);
	}
	
	// flag node as scanned in index ----------------------------------------------
	// (node id and link type composite key)
	
	public synchronized void addFlag(Node2 node, byte linkType) {
		if(node == null) return;
		StringBuilder b = new StringBuilder(node.toString());
		b.append(',');
		b.append(linkType);
		// The key is the node's string form, a comma and the type number, so node "42" with type 2
		// gives "42,2". hasFlag and removeFlag build the same form.
		String key = b.toString();
		this.flags.add(key);
	}		
		
	// clear all flags for a given node -------------------------------------------
	
	public synchronized void removeAllFlags(Node2 node) {

		// Only types 1 to 3 are cleared. A flag added with any other type, 0 included, stays set.
		this.removeFlag(node, (byte) 1);
		this.removeFlag(node, (byte) 2);
		this.removeFlag(node, (byte) 3);
	}
		
	// check if node already scanned in index -------------------------------------
	// (node id and link type composite key)
	
	public synchronized boolean hasFlag(Node2 node, byte linkType) {
		if(node == null) return false;
		StringBuilder b = new StringBuilder(node.toString());
		b.append(',');
		b.append(linkType);
		String key = b.toString();
		return this.flags.contains(key);
	}
	
	// insert new relation into graph ---------------------------------------------
	
	public synchronized void putLink(Relation link) {
		
		if (link == null) return;
		
		if (this.listener != null) {		
			// ensure that both nodes are visible to user as is first
			Node2 node1 = link.getFrom();
			Node2 node2 = link.getTo();
			// A link is stored only when the listener accepts both endpoints. If either call
			// yields null, the link is dropped without touching the graph.
			if (this.listener != null && (this.listener.getPage(node1) == null || 
						this.listener.getPage(node2) == null)) {
				return;
			}		
		}
		
		String lkey = link.toString();
		// only add unknown links
		Relation previous = getLink(lkey);
		// Storing an equal link again changes nothing.
		if(previous != null && previous.equals(link)) return;
		// replace prior mapping and its index entries
		if(previous != null) removeLink(previous.getFrom(), previous.getTo());
		this.links.put(lkey, link);
		indexLink(link);
	}
	
	// return link instance ---------------------------------------------------
	
	public synchronized Relation getLink(String link) {
		return this.links.get(link);
	}
	
	public synchronized Relation findLink(Node2 node1, Node2 node2) {
		String key = pairKey(node1, node2);
		return this.links.get(key);
	}	
	
	// insert associations in all orders into our lookup graphs ------------------
	
	private void indexLink(Relation link) {
		// Each endpoint is filed under the type the link has from its own side, so one link makes
		// two entries, possibly in different indexes.
		Node2 node1 = link.getFrom(), node2 = link.getTo();
		addToIndex(node1, node2, link.typeFor(node1));
		addToIndex(node2, node1, link.typeFor(node2));		
	}
	
	// add node to a given graph --------------------------------------------------
	
	private void addToIndex(Node2 node, Node2 neighbor, int index)  {
		HashMap<String, HashSet<Node2>> graph = getIndex(index);
		// Types other than 1, 2 and 3 have no index, so such a link stays in links but no neighbor
		// lookup finds it.
		if(graph == null) return;
		HashSet<Node2> friends = graph.get(node.toString());
		if(friends == null) friends = new HashSet<Node2>();
		friends.add(neighbor);
		graph.put(node.toString(), friends);
	}
	
	// unlink node names from all graphs ------------------------------------------

	private void unindexLink(Relation link) {
		Node2 node1 = link.getFrom(), node2 = link.getTo();
		Node2 node, neighbor; 
		node = node1; neighbor = node2;
		HashMap<String, HashSet<Node2>> graph = null;
		String key = null;
		HashSet<Node2> neighbors = null;
		// Two passes: node1 against node2, then the roles are swapped at the end of the loop.
		for(int i = 0, count = 2; i < count; i++) {
			graph = getIndex(link.typeFor(node));
			if(graph != null) {
				key = node.toString();
				neighbors = graph.get(key);
				if(neighbors != null) {
					neighbors.remove(neighbor);
					// Empty sets are dropped, so a node with no neighbors of a type has no key in
					// that index.
					if(neighbors.isEmpty()) {
						graph.remove(key);
					} else {
						graph.put(key, neighbors);	
					}
				}
			}
			node = node2; neighbor = node1;
		}			
	}
	
	// remove link from cache and graph -------------------------------------------	
	
	public synchronized boolean removeLink(Node2 node1, Node2 node2) {
		// Argument order does not matter, since pairKey sorts the two ids.
		Relation link = findLink(node1, node2);
		if(link != null) {
			this.links.remove(link.toString());
			unindexLink(link);
			return true;
		}
		return false;
	}
	
	// enumerate all direct link neighbors for a given node -----------------------
	
	public synchronized Set<Node2> getNeighbors(Node2 node, int type) {
			
		HashSet<Node2> neighbors = null;
		HashMap<String, HashSet<Node2>> relatives = getIndex(type);

		// An unknown type or an unindexed node yields an empty set. The node must be non-null for
		// types 1 to 3.
		if(relatives != null) {
			neighbors = relatives.get(node.toString());
		}
			
		if(neighbors == null) {
			neighbors = new HashSet<Node2>();
		}
		// This returns a copy, so callers can remove links while iterating. removeAllLinks needs
		// that because removeLink edits the live sets.
		HashSet<Node2> copy = new HashSet<Node2>(); 
		copy.addAll(neighbors);
		return copy;	
	}
			
	// delete node references from all their neighbors ----------------------------

	private void removeLinks(Node2 node, Set<Node2> neighbors) {		
		if(neighbors == null || node == null) return;
		Iterator<Node2> iter = neighbors.iterator();
		while(iter.hasNext()) {
			removeLink(node, iter.next());
		}
	}
	
	// remove all link records from and for the given node ------------------------

	public synchronized void removeAllLinks(Node2 node) {		
		Set<Node2> children = getNeighbors(node, 1);
		removeLinks(node, children);
		Set<Node2> parents = getNeighbors(node, 2);
		removeLinks(node, parents);
		Set<Node2> siblings = getNeighbors(node, 3);
		removeLinks(node, siblings);
	}	
			
	// returns composite key for each direct link neighbor reference -------------

	private String pairKey(Node2 node1, Node2 node2) {
		String k1 = node1.toString();
		String k2 = node2.toString();
		// Sorting the ids by string order makes the key order-independent: ids "b" and "a" give
		// "a,b" either way.
		if(k1.compareTo(k2) < 0) { 
			return new StringBuilder(k1).append(',').append(k2).toString();
		}
		return new StringBuilder(k2).append(',').append(k1).toString();
	}
	
	// clear all links, indexes and flags -----------------------------------------
	
	public synchronized void clear() {
		this.links.clear();
		this.childIndex.clear();
		this.parentIndex.clear();
		this.siblingIndex.clear();
		this.flags.clear();
	}
	
	// remove a scanned flag of a node --------------------------------------------
	
	public synchronized void removeFlag(Node2 node, byte linkType) {
		if(node == null) return;
		StringBuilder key = new StringBuilder(node.toString());
		key.append(',');
		key.append(linkType);
		this.flags.remove(key.toString());
	}

	// return appropriate index for a given association type ----------------------
	
	private HashMap<String, HashSet<Node2>> getIndex(int type) {
		
		HashMap<String, HashSet<Node2>> graph = null;
		
		switch (type) {
			case 1: {
				graph = this.childIndex;
			}
			break;
			case 2: {
				graph = this.parentIndex;
			}
			break;
			case 3: {
				graph = this.siblingIndex;
			}
			break;
		}
		return graph;
	}		
	
	// replace listener -----------------------------------------------------------
	
	public void setListener(ClientSession listener) {
		this.listener = listener;
		this.updater.setLookup(this.listener);
	}
	
	// remove indexed linkages between node and dormant neighbors ----------------- 

	public synchronized void prune(ClientSession listener) {
		// This iterates a snapshot because removeLink edits links during the loop.
		ArrayList<Relation> linksCopy = new ArrayList<Relation>(this.links.values());
		Iterator<Relation> iter = linksCopy.iterator();
		int nremoved = 0;
		while(iter.hasNext()) {
			Relation link = iter.next();
			Node2 from   = link.getFrom(), to = link.getTo();
			boolean nset1 = listener.hasEntry(from), 
				nset2 = listener.hasEntry(to);
			// A link is dropped only when neither end is known. Flags are cleared for each unknown
			// end even when the link stays.
			if (!nset1 && !nset2) { 
				removeLink(from, to);
				nremoved++;
			}
			if(!nset1) removeAllFlags(from);
			if(!nset2) removeAllFlags(to);
		}
	}
}

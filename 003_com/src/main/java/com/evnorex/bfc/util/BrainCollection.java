package com.evnorex.bfc.util;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.util.adapter.StoreAdapter;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * All the thoughts and links the server can resolve: everything reached from the brain's start
 * thought through children, parents and jumps, read through a store adapter of the context's pool.
 */
public class BrainCollection {

	private BrainContext context;

	public BrainCollection(BrainContext context) {
		this.context = context;
	}

	/** Walks the brain from its start thought; each thought is loaded once. */
	public ResultCollection getResultCollection() throws Exception {
		Vector thoughts = new Vector();
		Vector links = new Vector();
		StoreAdapter adapter = context.getPooledAdapter();
		try {
			ThoughtSet brainData = context.getBrainData();
			if (brainData == null) {
				brainData = adapter.getData(null, null);
			}
			ThoughtId start = null;
			if (brainData != null) {
				start = brainData.startThought != null ? brainData.startThought : brainData.id;
			}
			Set visited = new HashSet();
			Vector pending = new Vector();
			if (start != null) {
				pending.addElement(start);
			}
			while (!pending.isEmpty()) {
				ThoughtId id = (ThoughtId) pending.remove(0);
				if (!visited.add(id)) {
					continue;
				}
				Generation gen = adapter.getGenerations(id, 1, true, true, true, null);
				if (gen == null) {
					continue;
				}
				for (int level = 0; level < Generation.LEVELS; level++) {
					for (Enumeration e = gen.getThoughts(level); e.hasMoreElements();) {
						Thought t = (Thought) e.nextElement();
						if (!thoughts.contains(t)) {
							thoughts.addElement(t);
						}
						if (!visited.contains(t.getId())) {
							pending.addElement(t.getId());
						}
					}
					for (Enumeration e = gen.getLinks(level); e.hasMoreElements();) {
						Object link = e.nextElement();
						if (!links.contains(link)) {
							links.addElement(link);
						}
					}
				}
			}
		} finally {
			context.releaseAdapter(adapter);
		}
		return new ItemCollection(links, thoughts);
	}
}

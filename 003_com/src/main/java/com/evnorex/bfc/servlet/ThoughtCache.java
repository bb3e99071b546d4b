package com.evnorex.bfc.servlet;

import java.util.Hashtable;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.id.ThoughtId;

/**
 * The generations the brain servlet has loaded, per central thought and per kind of relation:
 * 0 the thought's own generation, 1 children, 2 parents, 3 jumps, 4 siblings.
 */
public class ThoughtCache {

	private Hashtable[] kinds = new Hashtable[5];

	public ThoughtCache() {
		for (int i = 0; i < kinds.length; i++) {
			kinds[i] = new Hashtable();
		}
	}

	/** The kind the flags name: the first one set, or 0 when none is. */
	private static int kindOf(boolean children, boolean parents, boolean jumps, boolean siblings) {
		if (children) return 1;
		if (parents) return 2;
		if (jumps) return 3;
		if (siblings) return 4;
		return 0;
	}

	/** Keeps the generations loaded around the central thought for the kind the flags name. */
	public synchronized void addGenerations(ThoughtId centralId, Generation generations,
		boolean children, boolean parents, boolean jumps, boolean siblings) {
		if (centralId != null && generations != null) {
			kinds[kindOf(children, parents, jumps, siblings)].put(centralId, generations);
		}
	}

	public synchronized boolean isCached(ThoughtId centralId, byte kind) {
		return centralId != null && kinds[kind].containsKey(centralId);
	}

	/** The kept generations for the kind the flags name, or null. */
	public synchronized Generation getGenerations(ThoughtId centralId,
		boolean children, boolean parents, boolean jumps, boolean siblings) {
		return (Generation) kinds[kindOf(children, parents, jumps, siblings)].get(centralId);
	}

	public synchronized void clear() {
		for (int i = 0; i < kinds.length; i++) {
			kinds[i].clear();
		}
	}
}

/*
 * Holds one list that is stored as Thought elements but handed in and out as Item elements. The
 * raw-type double casts only relabel the same list object, so no element is copied or checked. A
 * non-Thought Item fails only when code reads it as a Thought.
 */
package com.evnorex.common.cache;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.model.Item;

import java.util.ArrayList;

public final class ThoughtList {

	ArrayList<Thought> thoughts = null;
	
	public void clearThoughts() {
		// Drops the reference, so getThoughts returns null until setThoughts is called again.
		thoughts = null;
	}

	@SuppressWarnings("unchecked")
	public void setThoughts(ArrayList<Item> thoughts) {
		this.thoughts = (ArrayList<Thought>) (ArrayList) thoughts;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Item> getThoughts() {
		return (ArrayList<Item>) (ArrayList) thoughts;
	}

}

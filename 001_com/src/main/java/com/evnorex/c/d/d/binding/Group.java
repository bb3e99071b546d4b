/*
 * Keeps a named, ordered, growable list of Task entries, with access by position, an array copy
 * and a lookup by the name of each entry's root.
 */
package com.evnorex.c.d.d.binding;

import java.util.ArrayList;
import java.util.Iterator;
import com.evnorex.core.model.graph.binding.Task;

public final class Group {

	private ArrayList entries;

	private String name;

	public boolean addEntry(Task entry) {
		return entries.add(entry);
	}

	public Group(String name) {
		this.entries = new ArrayList();
		setName(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public Iterator iterator() {
		return entries.iterator();
	}

	/**
	 * Copies the entries in insertion order into a new array sized to the current count, so an
	 * empty group yields a zero-length array.
	 */
	public Task[] toArray() {
		Task[] aux = new Task[entries.size()];

		for (int i = 0; i < entries.size(); i++) {
			aux[i] = getEntry(i);
		}
		return aux;
	}

	public Task getEntry(int i) {
		return (Task) entries.get(i);
	}

	// Returns the first entry whose root carries the given name, or null.
	public Task findEntry(String targetName) {
		for (int i = 0; i < entries.size(); i++) {
			Task entry = getEntry(i);
			// Throws NullPointerException if an entry's root, or that root's name, is null.
			if (entry.getRoot().getName().equals(targetName)) {
				return entry;
			}
		}
		return null;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return entries.size();
	}
}

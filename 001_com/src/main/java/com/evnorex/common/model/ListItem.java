/*
 * Holds one list row: a key, title, description, label, counts, a mode and status, two dates and a
 * position index. The ten-argument constructor chains to the nine-argument one and then sets the
 * index. A status of 3 turns on the public highlighted flag. Equality uses the key, while sorting
 * uses the title.
 */
package com.evnorex.common.model;

import java.io.Serializable;
import java.util.Date;

public final class ListItem implements Serializable, Comparable<ListItem> {

	private int status;
	private Date updated = null;
	String label;
	String description;
	int total;
	int count;
	String key;
	String title;
	private int mode;
	public boolean highlighted;

	/**
	 * Stays -1 unless the ten-argument constructor or setIndex supplies a position.
	 */
	int index = -1;
	private Date dueDate = null;

	public void setLabel(String label) {
		this.label = label;
	}

	public int getMode() {
		return mode;
	}

	public ListItem(String key, String title, String description, int count, String label, int mode, Date dueDate,
			int status, int total) {
		// The flag is cleared before setStatus runs, so a new item starts highlighted only when
		// its status is 3.
		highlighted = false;
		this.key = key;
		this.title = title;
		this.description = description;
		this.count = count;
		this.label = label;
		setMode(mode);
		this.total = total;
		setStatus(status);
		setUpdated(dueDate);
	}

	public Date getDueDate() {
		return dueDate;
	}

	public String getKey() {
		return key;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public ListItem(String key, String title, String description, int count, String label, int mode, Date dueDate,
			int status, int total, int index) {
		this(key, title, description, count, label, mode, dueDate, status, total);
		this.index = index;
	}

	public void setUpdated(Date updated) {
		this.updated = updated;
	}

	public int getStatus() {
		return status;
	}

	public String getLabel() {
		return label;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public int getCount() {
		return count;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Only the key is compared; title, counts and status are ignored, and an argument of another
	 * type gives false.
	 */
	public boolean equals(Object obj) {
		if ((obj instanceof ListItem)) {
			return key.equals(((ListItem) obj).key);
		}
		return false;
	}

	public String getDescription() {
		return description;
	}

	public void setCount(int count) {
		this.count = count;
	}

	// Status 3 marks the item as highlighted; the flag is never cleared here.
	public void setStatus(int status) {
		this.status = status;
		if (status == 3) {
			highlighted = true;
		}
	}

	/**
	 * Orders by title alone in String natural order, which is case sensitive, so two items with
	 * different keys can still compare as zero.
	 */
	public int compareTo(ListItem obj) {
		return title.compareTo(obj.title);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Date getUpdated() {
		return updated;
	}

}

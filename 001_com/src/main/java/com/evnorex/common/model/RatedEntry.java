/*
 * Holds a named, titled entry with dates, a score, a rating, a priority and a source Node2, with
 * getters and setters for every field but score. Its natural order puts higher ratings first and
 * breaks ties by name.
 */
package com.evnorex.common.model;

import java.io.Serializable;
import java.util.Date;

public final class RatedEntry implements Comparable, Serializable {

	Date created;
	String title;
	String name;
	Date modified;
	float score;

	float rating;
	int priority;
	com.evnorex.common.node.Node2 source;

	public com.evnorex.common.node.Node2 getSource() {
		return source;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public float getRating() {
		return rating;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public Date getModified() {
		return modified;
	}

	public int getPriority() {
		return priority;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	// Higher ratings sort first; equal ratings fall back to the name.
	public int compareTo(Object object) {
		// The raw Comparable accepts any object, so an argument that is not a RatedEntry makes
		// this cast throw ClassCastException.
		RatedEntry entry = (RatedEntry) object;
		if (rating != entry.rating) {
			// The arguments are swapped to sort in descending order: with ratings 4.5 here and 3.0
			// there the result is negative, so the 4.5 entry comes first.
			return Float.compare(entry.rating, rating);
		} else {
			return name.compareTo(entry.name);
		}
	}

	public Date getCreated() {
		return created;
	}

	public void setSource(com.evnorex.common.node.Node2 source) {
		this.source = source;
	}

}

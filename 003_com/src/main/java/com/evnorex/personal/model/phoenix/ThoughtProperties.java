package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Thought;

import java.util.Date;
import java.util.Vector;

/**
 * The stored properties of one thought, as BrainDatabase.getThoughtInfo reads them.
 */
public class ThoughtProperties {

	public int id;
	public String name;
	public String label;
	public String guid;
	public String cachedIconPath;
	public String cachedLabel;
	public int color;
	public int cachedColor;
	public int isType;
	public int accessControlType;
	public Date creationDate;
	public Date displayModificationDate;
	public Date realModificationDate;
	public Date linksModificationDate;
	public Date activationDate;
	public Date forgottenDate;
	public Date deletedDate;
	/** The types the thought belongs to. */
	public Thought[] thoughtTypes;

	private Vector tags = new Vector();

	public Vector getTags() {
		return tags;
	}

	public void setTags(Vector tags) {
		this.tags = tags == null ? new Vector() : tags;
	}
}

package com.evnorex.legacy.brn;

/**
 * One thought of a legacy .brn brain, as BrnReader hands it to the converter. Names, locations,
 * keywords and notes are kept as the raw bytes of the file.
 */
public class BrnThought {

	/** the thought's number in the .brn file */
	public int number;
	/** index of the thought type in the brain's type table, 0 for none */
	public int type;
	public byte[] name;
	/** attachment location: a file name relative to the brain folder, or a URL; null for none */
	public byte[] location;
	public byte[] keywords;
	/** the thought's notes file as read from the brain folder; null for none */
	public byte[] notes;
	/** "true" when the thought is forgotten, else "false" */
	public String forgotten = "false";
	/** "true" when the thought collapses its children automatically, else "false" */
	public String acType = "false";
	public long created;
	public long modified;

	public int[] parents = new int[0];
	public int[] children = new int[0];
	public int[] jumps = new int[0];
	/** link type index of each relation; may be shorter than the relation arrays */
	public int[] parentLinkTypes = new int[0];
	public int[] childLinkTypes = new int[0];
	public int[] jumpLinkTypes = new int[0];
}

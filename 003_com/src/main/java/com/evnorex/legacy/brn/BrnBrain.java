package com.evnorex.legacy.brn;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A legacy .brn brain as read by BrnReader.
 */
public class BrnBrain {

	public String name;
	/** BrnThought in ascending number order */
	public Vector thoughts = new Vector();
	/** BrnThought by Integer number */
	public Hashtable thoughtsByNumber = new Hashtable();
	/** number of the home thought, 0 when it is not known */
	public int homeThoughtNumber;
	/** Integer numbers of the pinned thoughts */
	public Vector pins = new Vector();
}

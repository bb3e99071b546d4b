package net.a.a.tree;

import java.io.Serializable;

/**
 * An element read from a tree file: a tree, an entry or a member.
 */

public interface FilterObject extends Serializable {
	/** Returns the key by which the element is cached and looked up. */
	public Object getKey();

	/** Returns the category of the element. */
	public Category getCategory();
}

package net.a.a.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A named entry of a tree, at a given position (starting at 1) among the tree's entries.
 */

public class ConfigEntry extends TypeRef {
	static final long serialVersionUID = 8591237840924027785L;

	private NameMatcher matcher;
	private int index;
	private String name;

	public ConfigEntry(NameMatcher matcher, int index, String name) {
		this.matcher = matcher;
		this.index = index;
		this.name = name;
	}

	public NameMatcher getMatcher() {
		return matcher;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public Format getFormat() {
		return matcher.getFormat();
	}

	/**
	 * Returns the positions of the tree that point from this entry.
	 */

	public Position[] getPositions() {
		Position[] all = matcher.getPositions();
		List ret = new ArrayList();

		if (all != null)
			for (int i = 0; i < all.length; i++)
				if (this.equals(all[i].getNode()))
					ret.add(all[i]);

		return (Position[]) ret.toArray(new Position[ret.size()]);
	}

	public boolean equals(Object other) {
		return other instanceof ConfigEntry &&
			((ConfigEntry) other).getMatcher().equals(getMatcher()) &&
			((ConfigEntry) other).getIndex() == getIndex();
	}

	public int hashCode() {
		return getMatcher().hashCode() ^ getIndex();
	}

	public String toString() {
		return getName() + "#" + getIndex();
	}
}

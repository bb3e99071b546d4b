package net.a.a.tree;

import java.util.BitSet;

/**
 * A tree of a tree file, read at an offset: its named entries, the positions that point from it,
 * its name and the labels set for it. It matches a name when one of its entries bears it.
 */

public class NameMatcher extends TypeRef implements FilterObject {
	static final long serialVersionUID = -7346707962839787862L;

	private Format format;
	private long offset;
	private ConfigEntry[] groups;
	private Position[] positions;
	private String name;
	private BitSet labels;

	public NameMatcher(Format format, long offset, ConfigEntry[] groups, Position[] positions,
		String name, BitSet labels) {

		this.format = format;
		this.offset = offset;
		this.groups = groups;
		this.positions = positions;
		this.name = name;
		this.labels = labels;
	}

	public Format getFormat() {
		return format;
	}

	public long getOffset() {
		return offset;
	}

	public NameMatcher getMatcher() {
		return this;
	}

	public Position[] getPositions() {
		return positions;
	}

	/** Returns the entries of this tree. */
	public ConfigEntry[] getGroups() {
		return groups;
	}

	/** Returns the entry at the given position (starting at 0). */
	public ConfigEntry childAt(int pos) {
		return groups[pos];
	}

	/** Returns the name (description) of this tree. */
	public String getName() {
		return name;
	}

	/** Returns the names of the labels set for this tree. */
	public String[] getLabels() {
		return labels == null ? new String[0] : Symbol.namesOf(labels);
	}

	/** Checks whether one of the entries of this tree bears the given name. */
	public boolean hasLabel(String entryName) {
		ConfigEntry[] all = getGroups();

		if (all != null)
			for (int i = 0; i < all.length; i++)
				if (all[i].getName().equalsIgnoreCase(entryName))
					return true;

		return false;
	}

	/** Checks whether this tree matches the given name. */
	public boolean matches(String entryName) {
		return hasLabel(entryName);
	}

	public Object getKey() {
		return new Long(getOffset());
	}

	/** Returns the value this tree stands for: its key. */
	public Object unwrap() {
		return getKey();
	}

	public Category getCategory() {
		return Category.ALPHA;
	}

	public boolean equals(Object other) {
		return other instanceof NameMatcher &&
			((NameMatcher) other).getFormat() == getFormat() &&
			((NameMatcher) other).getOffset() == getOffset();
	}

	public int hashCode() {
		return (int) getOffset();
	}

	public String toString() {
		return getFormat() + "@" + getOffset() + " " + getName();
	}
}

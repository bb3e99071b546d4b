package net.a.a.tree;

import net.i18n.MessageException;

/**
 * An index entry of a tree file: a name and the offsets of the trees that bear it.
 */

public class MethodRef implements FilterObject {
	static final long serialVersionUID = -2136983562978852712L;

	private Format format;
	private String name;
	private long[] offsets;

	public MethodRef(Format format, String name, long[] offsets) {
		this.format = format;
		this.name = name;
		this.offsets = offsets;
	}

	public Format getFormat() {
		return format;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the trees that bear this name, read through the current registry.
	 */

	public NameMatcher[] getNameMatchers() throws MessageException {
		NameMatcher[] ret = new NameMatcher[offsets.length];

		for (int i = 0; i < offsets.length; i++)
			ret[i] = net.a.a.registry.Registry.current().lookup(format, offsets[i]);

		return ret;
	}

	public Object getKey() {
		return getName();
	}

	public Category getCategory() {
		return Category.BETA;
	}

	public boolean equals(Object other) {
		return other instanceof MethodRef &&
			((MethodRef) other).getFormat() == getFormat() &&
			((MethodRef) other).getName().equals(getName());
	}

	public int hashCode() {
		return getName().hashCode() ^ getFormat().hashCode();
	}

	public String toString() {
		return getFormat() + " " + getName();
	}
}

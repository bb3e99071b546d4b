package net.a.a.tree.walk;

import net.a.a.tree.SearchContext;
import net.a.a.tree.TypeRef;

/**
 * A reference to a tree node together with the search context it was reached from.
 */

public class x implements c {
	private TypeRef node;
	private transient String cachedString = null;
	private SearchContext path;

	/**
	 * Returns the referenced node.
	 */

	public TypeRef getNode() {
		return this.node;
	}

	/**
	 * Compares the supplied object for equality with this object.
	 */

	public boolean equals(Object other) {
		x that;

		if (other instanceof x) {
			that = (x) other;

			return getNode().equals(that.getNode()) &&
				getPath() == that.getPath();
		}
		else
			return false;
	}

	/**
	 * Checks whether this node refers to a configuration tree group or to the tree itself.
	 */

	public boolean isGroup() {
		return this.node instanceof net.a.a.tree.ConfigEntry;
	}

	/**
	 * Returns the original search context from which this node was reached.
	 */

	public SearchContext getPath() {
		return this.path;
	}

	/**
	 * Sets the search path.
	 */

	public void setPath(SearchContext path) {
		this.path = path;
	}

	public String toString() {
		if (cachedString == null) {
			cachedString = net.i18n.Messages.format(
					unnamed.StringDecryptor.decrypt(""),
					new Object[] {getNode(), getPath()} );
		}

		return cachedString;
	}

	/**
	 * Returns the referenced node if and only if isGroup() is true.
	 *
	 * @see x#isGroup()
	 */

	public net.a.a.tree.ConfigEntry getGroup() {
		if (isGroup())
			return (net.a.a.tree.ConfigEntry) this.node;
		else
			return null;
	}

	public Object unwrap() throws UnsupportedOperationException {
		throw new UnsupportedOperationException();
	}

	public Object clone() {
		return new x(getNode(), getPath());
	}

	public x(TypeRef node, SearchContext path) {
		this.node = node;
		this.path = path;
	}

	public x(TypeRef node) {
		this(node, null);
	}

	public int hashCode() {
		return getNode().hashCode() ^ getPath().hashCode();
	}

	/**
	 * Returns the group's tree matcher if isGroup() is true, else the node itself as a tree matcher.
	 *
	 * @see x#isGroup()
	 */

	public net.a.a.tree.NameMatcher getTree() {
		if (isGroup())
			return ((net.a.a.tree.ConfigEntry) node).getMatcher();
		else
			return (net.a.a.tree.NameMatcher) this.node;
	}
}

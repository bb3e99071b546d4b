package net.a.a.tree;

import net.i18n.MessageException;

/**
 * A tree that forwards every call to a replaceable delegate tree.
 */

public final class TreeProxy extends NameMatcher {
	static final long SERIAL_VERSION = -9020360688433081684L;
	private NameMatcher delegate;

	/**
	 * Returns the file offset.
	 */

	public long getOffset() {
		return getDelegate().getOffset();
	}

	/**
	 * Returns the matched labels.
	 */

	public String[] getLabels() {
		return getDelegate().getLabels();
	}

	/**
	 * Compares the another of same class or NameMatcher class to this.
	 */

	public boolean equals(Object other) {
		if (other instanceof TreeProxy)
			return getDelegate().equals(
					((TreeProxy) other).getDelegate());
		if (other instanceof NameMatcher)
			return getDelegate().equals(other);
		else
			return false;
	}

	/**
	 * Returns the tree name.
	 */

	public String getName() {
		return getDelegate().getName();
	}

	/**
	 * Returns the node positions.
	 */

	public Position[] getPositions() {
		return getDelegate().getPositions();
	}

	/**
	 * Returns the delegate's value.
	 */

	public Object unwrap() {
		return getDelegate().unwrap();
	}

	/**
	 * Makes an empty tree proxy for a file key.
	 */

	public TreeProxy(Format k) {
		super(k, 0, null, null, null, null);
	}

	/**
	 * Returns the child node on the specified position.
	 */

	public ConfigEntry childAt(int pos) {
		return getDelegate().childAt(pos);
	}

	/**
	 * Returns the tree hash code.
	 */

	public int hashCode() {
		return getDelegate().hashCode();
	}

	/**
	 * Returns children for this tree chain.
	 * 
	 * @throws MessageException
	 */

	public TypeRef[] getNodes() throws MessageException {
		return getDelegate().getNodes();
	}

	public boolean hasLabel(String name) {
		return getDelegate().hasLabel(name);
	}
	
	public String toString() {
		return getDelegate().toString();
	}

	/**
	 * Sets the tree to be wrapped by this proxy.
	 */

	public void setDelegate(NameMatcher t) {
		this.delegate = t;
	}

	/**
	 * Returns children for this tree chain, given the specified search context.
	 * 
	 * @throws MessageException
	 */

	public TypeRef[] getNodesFor(SearchContext p)
		throws MessageException {

		return getDelegate().getNodesFor(p);
	}

	/**
	 * Returns the group nodes.
	 */

	public ConfigEntry[] getGroups() {
		return getDelegate().getGroups();
	}

	/**
	 * Returns the wrapped tree.
	 */

	protected NameMatcher getDelegate() {
		return this.delegate;
	}

	/**
	 * Returns the positions for this tree, given the specified search context.
	 */

	public Position[] getPositionsFor(SearchContext p) {
		return getDelegate().getPositionsFor(p);
	}
}

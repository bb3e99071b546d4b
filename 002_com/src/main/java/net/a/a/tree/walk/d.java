package net.a.a.tree.walk;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import net.a.a.tree.SearchContext;
import net.a.a.tree.TypeRef;

/**
 * A tree node.
 */

public final class d extends x {
	private Tree children;
	private Tree alternatives;
	private transient String cachedString = null;
	private d parent;

	public boolean hasAlternativeList() {
		return hasAlternatives() && !getAlternatives().isEmpty();
	}

	/**
	 * Checks if this node has a parent.
	 */

	public boolean hasParent() {
		return getParent() != null;
	}

	/**
	 * Creates a node for a root tree.
	 */

	public d(TypeRef node, SearchContext path) {
		this(node, null, null, path, null);
	}

	/**
	 * Sets the children nodes.
	 */

	public void setChildren(Tree childList) {
		this.children = childList;
	}

	/**
	 * Sets the parent node.
	 */

	public void setParent(d parent) {
		this.parent = parent;
	}

	public boolean equals(Object other) {
		return other instanceof d &&
			super.equals(other);
	}

	public Object clone() {
		return new d(getNode(),
				getChildren(),
				getAlternatives(),
				getPath(),
				getParent());
	}

	/**
	 * Checks if this node has non-empty children.
	 */

	public boolean hasNonEmptyChildren() {
		return hasChildren() && !getChildren().isEmpty();
	}

	public Object unwrap() throws UnsupportedOperationException {
		return new d(getNode(),
				(Tree) getChildren().unwrap(),
				(Tree) getAlternatives().unwrap(),
				getPath(),
				(d) getParent().unwrap());
	}

	/**
	 * Returns the parent node.
	 */

	public d getParent() {
		return this.parent;
	}

	/**
	 * Checks if this node has children defined.
	 */

	public boolean hasChildren() {
		return getChildren() != null;
	}

	/**
	 * Creates a node for given item and state.
	 */

	public d(final TypeRef node, Tree subtrees,
		Tree alternatives, SearchContext path, d treeParent) {

		super(node, path);

		this.parent = treeParent;
		this.children = subtrees;
		this.alternatives = alternatives;
	}

	/**
	 * Creates a node for a node reference.
	 */

	public d(TypeRef node) {
		this(node, null, null, null, null);
	}

	public void setAlternatives(Tree altList) {
		this.alternatives = altList;
	}

	/**
	 * Returns the alternative sub-trees.
	 */


	public Tree getAlternatives() {
		return this.alternatives;
	}

	public String toString() {
		if (cachedString == null) {
			cachedString = net.i18n.Messages.format(
					unnamed.StringDecryptor.decrypt(""),
					new Object[] {getNode(), getPath(), new Boolean(!hasParent()), 
					new Boolean(hasNonEmptyChildren()), new Boolean(hasAlternativeList())} );
		}
		return cachedString;
	}

	/** 
	 * Creates a node with children and a parent, without alternatives.
	 */

	public d(TypeRef node, Tree subnodes,
		SearchContext path, d treeParent) {

		this(node, subnodes, null, path, treeParent);
	}

	/**
	 * Expands this node into a node list.
	 */

	public List expand(NodeChain add) {
		ListIterator children;
		List ret;

		try {
			add.addItem(getNode(), getPath());
			ret = new ArrayList();

			if (hasNonEmptyChildren()) {
				for (children = getChildren().listIterator();
					children.hasNext(); ) {

					ret.addAll(((d) children.next()).
						expand((NodeChain) add.clone()));
				}
			}
			else
				ret.add(add);

			return ret;
		}
		catch (CloneNotSupportedException ex) {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Returns the children sub-nodes.
	*/

	public Tree getChildren() {
		return this.children;
	}

	/**
	 * Creates a node with a parent and no children.
	 */

	public d(TypeRef node, SearchContext path, d treeParent) {
		this(node, null, null, path, treeParent);
	}

	public d(TypeRef node, Tree children, SearchContext path) {
		this(node, children, null, path, null);
	}

	/**
	 * Checks if this node has valid alternatives list.
	 */

	public boolean hasAlternatives() {
		return getAlternatives() != null;
	}

	/** 
	 * Creates a node for a root tree.
	 */

	public d(TypeRef node, Tree subnodes,
		Tree alternatives, SearchContext path) {

		this(node, subnodes, alternatives, path, null);
	}
}

package net.a.a.tree.walk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.a.a.tree.TypeRef;

/**
 * A path of tree nodes starting at a root node.
 */

public final class Path {
	private d root;

	/**
	 * Returns the path items that can be contained in a simple list of
	 * type net.a.a.c.a.x.
	 *
	 * @see net.a.a.c.a.x
	 */

	public NodeChain[] getItems() {
		NodeChain[] ret;
		List items;
		int i;

		if ((items = collectPairs()) == null)
			return null;

		ret = new NodeChain[items.size()];

		for (i = 0; i < ret.length; i++)
			ret[i] = ((NodeChain) items.get(i)).reversed();

		return ret;
	}

	/**
	 * Returns the root node.
	 */

	public d getRoot() {
		return this.root;
	}

	/**
	 * Returns a list of NodeChain objects (node pairs) for the path.
	 */

	public List collectPairs() {
		List ret;
		Iterator tuples;
		NodeChain tuple;
		x first;
		x last;

		ret = getRoot().expand(new NodeChain());

		for (tuples = ret.iterator(); tuples.hasNext(); ) {
			if ((tuple = (NodeChain) tuples.next()).size() >= 2) {
				first = (x) tuple.get(0);
				last = (x) tuple.get(1);

				first.setPath(last.getPath());
			}
		}

		return ret;
	}

	/**
	 * Finds a node in the path.
	 */

	public d[] findNodes(d searchResult) {
		List ret;

		ret = findAll(new Tree.FindNodeOperation(searchResult));

		return (d[]) ret.toArray(
				new d[ret.size()]);
	}

	public boolean equals(Object o) {
		return o instanceof Path &&
			this.root.equals(((Path) o).getRoot());
	}

	/**
	 * Finds all non-null occurrences in the path of the operation return values.
	 */

	public List findAll(Tree.Operation func) {
		List ret;

		ret = new ArrayList();

		if (func.apply(getRoot()) != null)
			ret.add(getRoot());

		if (getRoot().hasNonEmptyChildren())
			getRoot().getChildren().collect(func, ret);

		return ret;
	}

	/**
	 * Performs the specified operation on this path nodes until this root node or 
	 * some of its children returns a non-null value.
	 */

	public Object find(Tree.Operation func) {
		Object ret;

		ret = null;

		if ((ret = func.apply(getRoot())) == null) {
			if (getRoot().hasNonEmptyChildren())
				ret = getRoot().getChildren().find(func);
		}

		return ret;
	}

	/**
	 * Find if this path stumbles to the specified node.
	 */

	public d findNode(d node) {
		return (d) find(new Tree.FindNodeOperation(node));
	}

	/**
	 * Creates a path having the specified root node and children list.
	 */

	public Path(net.a.a.tree.NameMatcher root, Tree children) {
		this.root = new d(root);
		this.root.setChildren(children);
	}

	public void print() {
		if (getRoot() != null) {
			System.out.println(getRoot());
			getRoot().getChildren().print();
		}
	}

	public Path(d n) {
		this.root = n;
	}

	/**
	 * Finds the path nodes for the given node.
	 */

	public d[] findTargets(TypeRef target) {
		List ret;

		ret = findAll(new Tree.FindTargetOperation(target));

		return (d[]) ret.toArray(
				new d[ret.size()]);
	}

	/**
	 * Finds a path node for the given node.
	 */

	public d findTarget(TypeRef target) {
		return (d) find(new Tree.FindTargetOperation(target));
	}
}

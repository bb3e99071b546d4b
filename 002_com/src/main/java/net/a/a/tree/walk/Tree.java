package net.a.a.tree.walk;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import net.a.a.tree.SearchContext;
import net.a.a.tree.TypeRef;

/**
 * A tree node list.
 */

public final class Tree extends NodeChain {
	private static final Printer printer2 = new Printer(2) {
		public void printNode(PrintStream out, c n, int indent, int step) {
			d node;
			char[] spaces;

			node = (d) n;

			Arrays.fill(spaces = new char[indent >= 0 ? indent : 0], ' ');
			out.println(new String(spaces) + node);
			if (node.hasNonEmptyChildren()) {
				node.getChildren().printRange(out, indent + step, step);
			}
		}
	};
	static Class itemClass2;

	public void addNode(TypeRef node, Tree children, SearchContext path) {
		this.add(new d(node, children, path));
	}

	public Tree(LinkedList delegate) {
		super(
			delegate,
			itemClass2 == null ?
			(itemClass2 = loadClass("net.a.a.tree.walk.d")) :
			itemClass2);
	}

	public void addItem(TypeRef n, SearchContext p) {
		this.add(new d(n, p));
	}

	/**
	 * Adds every non-null operation result for the nodes of this list and their children to the given list.
	 */

	public void collect(Operation op, List v) {
		ListIterator iter;
		d node;
		Object ret;

		for (iter = listIterator(); iter.hasNext(); ) {
			node = (d) iter.next();

			if ((ret = op.apply(node)) != null)
				v.add(ret);

			if (node.hasNonEmptyChildren())
				node.getChildren().collect(op, v);
		}
	}

	public Object clone() throws CloneNotSupportedException {
		return new Tree((LinkedList) this.cloneDelegate());
	}

	public void addNode(TypeRef n, SearchContext p, d t) {
		this.add(new d(n ,p, t));
	}

	public Tree() {
		this(new LinkedList());
	}

	/**
	 * Finds all nodes of this tree equal to the given node.
	 */

	public d[] findNodes(d n) {
		List ret;

		if ((ret = findAll(new FindNodeOperation(n))) == null)
			return null;

		return (d[]) ret.toArray(
				new d[ret.size()]);
	}

	public Object unwrap() throws UnsupportedOperationException {
		Tree ret;
		Iterator nodes;

		ret = new Tree();

		for (nodes = iterator(); nodes.hasNext(); )
			ret.add(((d) nodes.next()).unwrap());

		return ret;
	}

	public void addNode(TypeRef node, Tree children,
		Tree alternatives, SearchContext p) {

		this.add(new d(node, children, alternatives, p));
	}

	/**
	 * Finds the first node of this tree equal to the given node.
	 */

	public d findNode(d n) {
		Object ret;

		return (ret = find(new FindNodeOperation(n))) == null ? null : (d) ret;
	}

	/**
	 * Returns the results of the specified operation for all nodes of this tree where it is non-null.
	 */

	public List findAll(Operation op) {
		List ret;

		collect(op, ret = new ArrayList());
		return ret;
	}

	public void addNode(TypeRef node, Tree children, SearchContext p,
		d parent) {

		this.add(new d(node, children, p, parent));
	}

	public void addItem(TypeRef n) {
		this.add(new d(n));
	}

	/**
	 * Finds the first non-null operation return value against a tree node 
	 * in this list or in some of its children.
	 */

	public Object find(Operation op) {
		Object ret;
		ListIterator iter;
		d node;

		ret = null;

		for (iter = listIterator(); iter.hasNext() && ret == null; ) {
			node = (d) iter.next();

			if ((ret = op.apply(node)) != null)
				return ret;

			if (node.hasNonEmptyChildren()) {
				ret = node.getChildren().find(op);
			}
		}

		return ret;
	}

	public void addNode(TypeRef n, Tree ch, Tree alt,
		SearchContext p, d par) {

		this.add(new d(n, ch, alt, p, par));
	}

	protected Printer getPrinter() {
		return printer2;
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Operation matching nodes that refer to the given target.
	 */

	public static final class FindTargetOperation implements Operation {
		private TypeRef reference;

		public FindTargetOperation(TypeRef target) {
			this.reference = target;
		}

		/**
		 * Returns the node if it refers to the target and null otherwise.
		 */

		public Object apply(d node) {
			return node.getNode().equals(this.reference) ?
				node : null;
		}
	}

	/**
	 * Operation matching nodes equal to the given node.
	 */

	public static final class FindNodeOperation implements Operation {
		private d node;

		/**
		 * Creates an operation matching the given node.
		 */

		public FindNodeOperation(d n) {
			this.node = n;
		}

		public Object apply(d n) {
			return node.equals(n) ?
				n : null;
		}
	}

	/**
	 * An iteration operation on a tree node.
	 */

	public interface Operation {
		/**
		 * Returns a non-null value if and only if the node matches.
		 */

		public Object apply(d node);
	}
}

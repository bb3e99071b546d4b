/*
 * Keeps an ordered, type-checked linked list of x items, each pairing a TypeRef with the
 * SearchContext it was reached from. Items are added from TypeRefs, copied item by item, reversed,
 * printed through a shared Printer, or turned into a Tree. The x class is loaded by name once and
 * cached in itemClass for every constructor.
 */
package net.a.a.tree.walk;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import net.a.a.tree.SearchContext;
import net.a.a.tree.TypeRef;
import net.i18n.bundle.TypeCheckedList;

/**
 * A chain of node references.
 */

public class NodeChain extends TypeCheckedList {
	/**
	 * Prints each item on its own line after indent spaces, with a negative indent treated as
	 * zero; it does not descend into children.
	 */
	private static final Printer printer = new Printer(System.out, 2) {
		public void printNode(PrintStream out, c n, int indent, int step) {
			x node;
			char[] spaces;

			node = (x) n;

			Arrays.fill(spaces = new char[indent >= 0 ? indent : 0], ' ');
			out.println(new String(spaces) + node);
		}
	};
	static Class itemClass;

	public NodeChain(LinkedList l) {
		// Loads the x class on first use and reuses the cached value afterwards.
		this(l, itemClass == null ?
			(itemClass = loadClass("net.a.a.tree.walk.x")) :
			itemClass);
	}

	public void addItem(TypeRef n) {
		this.add(new x(n));
	}

	public NodeChain(TypeRef[] list) {
		this();

		for (int i = 0; i < list.length; i++)
			addItem(list[i]);
	}

	public Object unwrap() throws UnsupportedOperationException {
		NodeChain ret;
		Iterator nodes;

		ret = new NodeChain();

		for (nodes = iterator(); nodes.hasNext(); )
			ret.add(((x) nodes.next()).clone());

		return ret;
	}

	protected Printer getPrinter() {
		return printer;
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public void print(PrintStream ps, int indent) {
		this.getPrinter().print(
				this.typedListIterator(), ps, indent);
	}

	public NodeChain reversed() {
		NodeChain ret;

		try {
			// Reverses a clone, so this chain keeps its own order.
			Collections.reverse(ret = (NodeChain) clone());
			return ret;
		}
		catch (CloneNotSupportedException ex) {
			throw new UnsupportedOperationException();
		}
	}

	public void addItem(TypeRef n, SearchContext p) {
		this.add(new x(n, p));
	}

	public void print() {
		this.getPrinter().print(this.typedListIterator());
	}

	public NodeChain() {
		this(new LinkedList());
	}

	public void printIndented(int indent) {
		this.getPrinter().print(
				this.typedListIterator(), indent);
	}

	protected NodeChain(LinkedList l, Class type) {
		// Subclasses pass their own element class as type, while the third argument is always the
		// x class.
		super(l, type, itemClass == null ?
			(itemClass = loadClass("net.a.a.tree.walk.x")) :
			itemClass);
	}

	public Object clone() throws CloneNotSupportedException {
		// Always builds a plain NodeChain, so subclasses override this to keep their type.
		return new NodeChain((LinkedList) this.cloneDelegate());
	}

	public void print(PrintStream ps) {
		this.getPrinter().print(
				this.typedListIterator(), ps);
	}

	protected void printRange(PrintStream out, int depth, int indent) {
		this.getPrinter().print(
				this.typedListIterator(), out, depth, indent);
	}

	/**
	 * Returns a tree with one node for each item of this chain.
	*/

	public Tree getDelegate() {
		TypeCheckedList.TypeCheckingListIterator items;
		Tree ret;
		x last;

		ret = new Tree();

		// Each new d gets only the item's node and path, with no children, so the resulting Tree
		// is flat.
		for (items = (TypeCheckedList.TypeCheckingListIterator) listIterator(); items.hasNext(); ) {
			last = (x) items.next();
			ret.add(new d(last.getNode(), last.getPath()));
		}

		return ret;
	}
}

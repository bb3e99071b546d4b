package net.a.a.tree.walk;

import java.io.PrintStream;
import java.util.ListIterator;

import net.i18n.MessageRuntimeException;
import net.i18n.bundle.TypeCheckedList;

/**
 * Node list printer.
 */

public abstract class Printer {
	private int depth = 0;
	private PrintStream out = System.out;
	static Class nodeInterface;

	/**
	 * Creates a default printer.
	*/

	public Printer() {
	}

	/**
	 * Creates a printer printing to the specified stream.
	 */

	public Printer(PrintStream s) {
		this.out = s;
	}

	/**
	 * Dumps the specified node list to the specified out stream.
	 */

	public void print(TypeCheckedList.TypeCheckingListIterator list, PrintStream ps) {
		this.print(list, ps, depth);
	}

	/**
	 * Dumps the specified node list to the default output.
	 */

	public void print(TypeCheckedList.TypeCheckingListIterator list) {
		this.print(list, this.out);
	}

	/**
	 * Dumps the specified node list to the default output.
	 */

	public void print(TypeCheckedList.TypeCheckingListIterator list, int depth, int step) {
		this.print(list, this.out, depth, step);
	}

	/**
	 * Dumps the specified node list to the default output.
	 */

	public void print(TypeCheckedList.TypeCheckingListIterator list, int d) {
		this.print(list, d, d);
	}

	protected abstract void printNode(PrintStream out,
		c node, int indent, int step);

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Creates a printer using the specified indent factor.
	 */

	public Printer(int d) {
		this.depth = d;
	}

	/**
	 * Creates a printer printing to the specified stream with the specified initial indent factor.
	 */

	public Printer(PrintStream ps, int d) {
		this.out = ps;
		this.depth = d;
	}

	/**
	 * Dumps the specified node list to the specified out stream.
	 */

	public void print(TypeCheckedList.TypeCheckingListIterator list,
		PrintStream ps, int d) {

		this.print(list, ps, d, d);
	}

	/**
	 * Dumps the specified node list to the specified out stream.
	 */

	public void print(TypeCheckedList.TypeCheckingListIterator nodes, PrintStream out,
		int indent, int step) {

		NodeListIteratorWrapper iter;
		int start;

		iter = new NodeListIteratorWrapper(nodes);
		start = iter.getPosition();
		iter.rewind();

		while (nodes.hasNext())
			printNode(out, iter.nextNode(), indent, step);

		iter.seek(start);
	}

	private static final class NodeListIteratorWrapper {
		private ListIterator iterator;

		/**
		 * Returns the pointed node and seeks one step back.
		 */

		public c previousNode() {
			return (c) iterator.previous();
		}

		/**
		 * Creates a wrapper for the specified list.
		 */

		public NodeListIteratorWrapper(TypeCheckedList.TypeCheckingListIterator iter) {
			Class iFace;

			iFace = nodeInterface == null ?
				(nodeInterface = loadClass("net.a.a.tree.walk.c")) :
				nodeInterface;

			if (!iFace.isAssignableFrom(iter.getElementType()))
				throw new MessageRuntimeException(
					unnamed.StringDecryptor.decrypt(""), new Object[] {nodeInterface == null ? 
					(nodeInterface = loadClass("net.a.a.tree.walk.c")) : 
					nodeInterface, iter.getElementType()} );

			this.iterator = iter;
		}

		/** Returns current index. */

		public int getPosition() {
			return this.iterator.nextIndex() - 1;
		}

		/**
		 * Move pointer to last item.
		 */

		public void moveToEnd() {
			seek(Integer.MAX_VALUE);
		}

		/**
		 * Move pointer to first item.
		 */

		public void moveToStart() {
			seek(0);
		}

		/**
		 * Returns the next node and seeks one step ahead.
		 */

		public c nextNode() {
			return (c) this.iterator.next();
		}

		/**
		 * Move pointer at the head of the list.
		 */

		public void rewind() {
			seek(-1);
		}

		/**
		 * Sets the pointer to the index-th element.
		 */

		public int seek(int index) {
			if (getPosition() < index)
				while (getPosition() < index &&
					this.iterator.hasNext())
					this.iterator.next();
			else
				if (getPosition() > index)
					while (getPosition() > index &&
						this.iterator.hasPrevious()) {

						this.iterator.previous();
					}

			return getPosition();
		}
	}
}

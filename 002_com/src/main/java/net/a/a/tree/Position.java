package net.a.a.tree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import net.i18n.MessageException;

/**
 * Specifies a configuration tree position or its group.
 */

public final class Position implements Serializable {
	private TypeRef node = null;
	static final long SERIAL_VERSION = -1275571290466732179L;
	private int depth;
	private TargetIndex target;
	private transient String cachedString;
	private transient TypeRef cachedNode = null;
	private SearchContext path;

	/**
	 * Returns the node key.
	 */

	public Format getKey() {
		return target.key;
	}

	/**
	 * Returns a type reference at this position.
	 */

	public TypeRef getNode() {
		return this.node;
	}

	/**
	 * Checks if this is a position in a tree group.
	 */

	public boolean isGroup() {
		return (getNode() instanceof net.a.a.tree.ConfigEntry);
	}

	/**
	 * Returns the position depth.
	 */

	public int getDepth() {
		return this.depth;
	}

	public int hashCode() {
		return getNode().hashCode() ^ getDepth();
	}

	/**
	 * Returns position number in a tree group.
	 */

	public int getPosition() {
		return target.position;
	}

	/** Returns the offset in input data. */

	public long getOffset() {
		return target.offset;
	}

	public String toString() {
		String dumpedNode;

		if (cachedString == null) {
			dumpedNode = cachedNode == null ?
				target.toString() :
				cachedNode.toString();

			cachedString = net.i18n.Messages.format(
					unnamed.StringDecryptor.decrypt(""),
					new Object[] {new Integer(getDepth()), getNode(), dumpedNode} );
		}

		return cachedString;
	}

	/**
	 * Creates a new position at given parameters.
	 */

	public Position(final TypeRef node, final int depth, final SearchContext path,
		final Format key, final long offset, final int position) {

		cachedString = null;
		this.node = node;
		this.depth = depth;
		this.path = path;
		this.target = new TargetIndex(key, offset, position);
	}

	/**
	 * Compares the supplied position with this position for depth and node equality.
	 */

	public boolean equals(Object other) {
		return other instanceof Position &&
			((Position) other).getNode().equals(getNode()) &&
			((Position) other).getDepth() == getDepth();
	}

	private void restoreAfterRead(ObjectInputStream in)
		throws IOException, ClassNotFoundException {

		in.defaultReadObject();

		this.path = SearchContext.restore(
				path.getState());
	}

	/**
	 * Returns a type reference at this position.
	 * 
	 * @throws MessageException
	 */

	public TypeRef resolve() throws MessageException {
		NameMatcher tree;

		if (cachedNode == null) {
			tree = net.a.a.registry.Registry.current().lookup(
				target.key, target.offset);

			cachedNode = target.position == 0 ? tree :
				tree.childAt(target.position - 1);
		}
		
		return cachedNode;
	}

	public SearchContext getPath() {
		return this.path;
	}

	/**
	 * Returns a tree along the current configuration path.
	 */

	public NameMatcher resolveTree() throws MessageException {
		TypeRef resolved;

		if ((resolved = resolve()) instanceof net.a.a.tree.ConfigEntry)
			return ((net.a.a.tree.ConfigEntry) resolved).getMatcher();
		else
			return (NameMatcher) resolved;
	}

	/**
	 * Tree node pointer.
	 */

	private static final class TargetIndex implements Serializable {
		Format key;
		long offset;
		private transient String cachedString = null;
		int position;

		public String toString() {
			if (cachedString == null) {
				cachedString = net.i18n.Messages.format(
						unnamed.StringDecryptor.decrypt(""),
						new Object[] {key, new Long(offset), new Integer(position)} );
			}
			return cachedString;
		}

		TargetIndex(final Format k, final long off, final int post) {
			this.key = k;
			this.offset = off;
			this.position = post;
		}

		private void restoreAfterRead(ObjectInputStream in)
			throws IOException, ClassNotFoundException {

			in.defaultReadObject();

			this.key = Format.fromPattern(
					key.getPattern());
		}
	}
}

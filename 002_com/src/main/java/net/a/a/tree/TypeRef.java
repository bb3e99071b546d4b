package net.a.a.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.i18n.MessageException;

/**
 * A node of a tree file that positions point from and to: a tree or one of its entries.
 */

public abstract class TypeRef implements Serializable {
	static final long serialVersionUID = 3230195199146939027L;

	/** Returns the format of the file this node stands in. */
	public abstract Format getFormat();

	/** Returns the tree this node belongs to (a tree returns itself). */
	public abstract NameMatcher getMatcher();

	/** Returns the positions that point from this node. */
	public abstract Position[] getPositions();

	/**
	 * Returns the positions that point from this node in the given search context.
	 */

	public Position[] getPositionsFor(SearchContext p) {
		Position[] all = getPositions();
		List ret = new ArrayList();

		if (all != null)
			for (int i = 0; i < all.length; i++)
				if (p == null || all[i].getPath() == p)
					ret.add(all[i]);

		return (Position[]) ret.toArray(new Position[ret.size()]);
	}

	/**
	 * Returns the nodes that the positions of this node point to.
	 */

	public TypeRef[] getNodes() throws MessageException {
		return resolveAll(getPositions());
	}

	/**
	 * Returns the nodes that the positions of this node point to in the given search context.
	 */

	public TypeRef[] getNodesFor(SearchContext p) throws MessageException {
		return resolveAll(getPositionsFor(p));
	}

	/**
	 * Returns the neighbours of this node in the given search context.
	 */

	public TypeRef[] match(SearchContext p) throws MessageException {
		return getNodesFor(p);
	}

	private static TypeRef[] resolveAll(Position[] positions) throws MessageException {
		if (positions == null)
			return new TypeRef[0];

		TypeRef[] ret = new TypeRef[positions.length];

		for (int i = 0; i < positions.length; i++)
			ret[i] = positions[i].resolve();

		return ret;
	}
}

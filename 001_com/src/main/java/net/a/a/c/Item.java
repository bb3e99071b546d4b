package net.a.a.c;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.i18n.MessageException;

/**
 * A node that references lead from and to: a route or one of its segments.
 */

public abstract class Item implements Serializable {
	static final long serialVersionUID = -3476428413567131046L;

	/** Returns the mode of the files this node stands in. */
	public abstract Mode getOwner();

	/** Returns the references that lead from this node. */
	public abstract Reference[] getLinks();

	/**
	 * Returns the references that lead from this node in the given direction.
	 */

	public Reference[] getLinksFor(Direction direction) {
		Reference[] all = getLinks();
		List ret = new ArrayList();

		if (all != null)
			for (int i = 0; i < all.length; i++)
				if (direction == null || all[i].getDirection().equals(direction))
					ret.add(all[i]);

		return (Reference[]) ret.toArray(new Reference[ret.size()]);
	}

	/**
	 * Returns the nodes that the references of this node lead to.
	 */

	public Item[] getNodes() throws MessageException {
		return resolveAll(getLinks());
	}

	/**
	 * Returns the nodes that the references of this node lead to in the given direction.
	 */

	public Item[] getNodesFor(Direction direction) throws MessageException {
		return resolveAll(getLinksFor(direction));
	}

	private static Item[] resolveAll(Reference[] links) throws MessageException {
		if (links == null)
			return new Item[0];

		Item[] ret = new Item[links.length];

		for (int i = 0; i < links.length; i++)
			ret[i] = links[i].resolve();

		return ret;
	}
}

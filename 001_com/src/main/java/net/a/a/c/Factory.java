package net.a.a.c;

import net.a.a.tree.walk.NodeList;
import net.a.a.tree.walk.h;
import net.i18n.MessageException;

/**
 * Builds the trees of nodes that a route reaches by following its references in a direction.
 */

public final class Factory {
	private static final Factory INSTANCE = new Factory();

	private Factory() {
	}

	public static Factory getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the tree of the nodes reached from the route in the given direction, down to the given depth,
	 * a node reached twice standing twice.
	 */

	public NodeList buildBranches(Route route, Direction direction, int depth) throws MessageException {
		return buildTree(route, direction, null, depth, true);
	}

	/**
	 * Returns the tree of the nodes reached from the route in the given direction, down to the given depth.
	 * Each node gets the direction given as "as" (the direction followed, where null). A node reached
	 * twice from the same node stands once unless allowRedundant is set.
	 */

	public NodeList buildTree(Route route, Direction direction, Direction as, int depth,
		boolean allowRedundant) throws MessageException {

		return collect(route, direction, as, depth, allowRedundant, null);
	}

	private NodeList collect(Route route, Direction direction, Direction as, int depth,
		boolean allowRedundant, h parent) throws MessageException {

		depth--;

		NodeList ret = new NodeList();
		Item[] targets = route.getNodesFor(direction);

		for (int i = 0; i < targets.length; i++) {
			h node = new h(targets[i], as == null ? direction : as, parent);

			if (allowRedundant || !ret.contains(node)) {
				if (depth != 0)
					node.setLeft(collect(routeOf(targets[i]), direction, as, depth, allowRedundant, node));

				ret.add(node);
			}
		}

		return ret;
	}

	private static Route routeOf(Item item) {
		return item instanceof Segment ? ((Segment) item).getParent() : (Route) item;
	}
}

/*
 * Stateless singleton that walks relations between NameMatcher nodes, each relation selected by a
 * SearchContext. Single-hop queries call match once and wrap the result in a NodeChain; tree
 * queries recurse through collectRecursive with a depth budget, labelling each d node with the
 * context that found it or a fixed via context. Path searches first build the full descendant tree
 * of the target, then expandPath attaches, to the root and to descendants down to nodeLimit
 * levels, a fresh tree of the requested contexts bounded by hopLimit. getClosure instead gathers
 * everything reachable breadth-first into a flat chain.
 */
package net.a.a.tree;

import java.util.Iterator;

import net.i18n.MessageException;
import net.a.a.tree.walk.x;
import net.a.a.tree.walk.NodeChain;
import net.a.a.tree.walk.Path;
import net.a.a.tree.walk.Tree;
import net.a.a.tree.walk.d;

public final class Traversal
{
	/**
	 * Integer.MAX_VALUE serves as no limit: depth budgets are decremented once per level and
	 * compared with 0, so this many levels are never reached in practice.
	 */
	public static final int MAX_DEPTH = 0x7fffffff;
	private static final Traversal INSTANCE = new Traversal();

	/**
	 * Builds the target's descendant tree with repeats kept and wraps it in a Path rooted at the
	 * target; searchFlagged uses the unlimited form as its skeleton.
	 */
	public Path getDescendantPathLimited(NameMatcher target, int limit) throws MessageException {
		return new Path(target, buildTreeFor(target, SearchContext.DESCENDANT, limit));
	}

	/**
	 * The All forms pass MAX_DEPTH for both limits, searching every descendant with unbounded hop
	 * depth.
	 */
	public Path getNeighborhoodAll(NameMatcher target) throws MessageException {
		return getNeighborhoodLimited(target, MAX_DEPTH, MAX_DEPTH);
	}

	public Path getPeersAll(NameMatcher target) throws MessageException {	return getPeersLimited(target, MAX_DEPTH, MAX_DEPTH); }

	public NodeChain getAncestors(NameMatcher target) throws MessageException {	return matchChain(target, SearchContext.ANCESTOR); }

	/**
	 * Uses the same three contexts that getNeighborhood concatenates; false makes expandPath drop
	 * a node already gathered at the same level.
	 */
	public Path getSideLimited(NameMatcher target, int hopLimit, int nodeLimit) throws MessageException {
		SearchContext[] contexts = new SearchContext[] { SearchContext.PREVIOUS, SearchContext.NEXT, SearchContext.PEER };

		return searchFlagged(target, contexts, null, hopLimit, nodeLimit, false);
	}

	public Path getPeersLimited(NameMatcher target, int hopLimit, int nodeLimit) throws MessageException
	{
		return searchPairLimited(target, SearchContext.PEER, null, hopLimit, nodeLimit);
	}

	public Path getChildrenLimited(NameMatcher target, int hopLimit, int nodeLimit) throws MessageException {
		return searchPairLimited(target, SearchContext.CHILD, null, hopLimit, nodeLimit);
	}

	public Path getPreviousAll(NameMatcher target) throws MessageException {
		return getPreviousLimited(target, MAX_DEPTH, MAX_DEPTH);
	}

	public Path searchLimited(NameMatcher target, SearchContext[] contexts, SearchContext via, 
			int hopLimit, int nodeLimit) throws MessageException	{
		// true keeps repeated matches, unlike getSideLimited and getNeighborhoodLimited.
		return searchFlagged(target, contexts, via, hopLimit, nodeLimit, true);
	}

	public Path getNextAll(NameMatcher target) throws MessageException {
		return getNextLimited(target, MAX_DEPTH, MAX_DEPTH);
	}

	/**
	 * unique is true, so every match is kept even if it repeats a node already at that level.
	 */
	public Tree buildTreeFor(NameMatcher target, SearchContext context, int limit) throws MessageException {
		return collectTreePair(target, context, null, limit, true);
	}

	public NodeChain getLinks(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.LINK);
	}

	public NodeChain getTransitive(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.TRANSITIVE);
	}

	public Path getLeftNeighborsAll(NameMatcher target) throws MessageException {
		return getLeftNeighborsLimited(target, MAX_DEPTH, MAX_DEPTH);
	}

	/**
	 * Concatenates left neighbors, children and right neighbors in that order, the same contexts
	 * getNeighborhoodLimited searches.
	 */
	public NodeChain getAllRelated(NameMatcher target) throws MessageException {
		NodeChain ret = new NodeChain();
		ret.addAll(getLeftNeighbors(target));
		ret.addAll(getChildren(target));
		ret.addAll(getRightNeighbors(target));
		return ret;
	}

	/**
	 * Each source x becomes a top-level entry holding its matcher's tree for the given contexts;
	 * via is handed to addNode for each entry and, when non-null, also labels every node of its
	 * subtree.
	 */
	public Tree expandChain(NodeChain sources, SearchContext[] contexts, SearchContext via, int limit, 
			boolean unique) throws MessageException {
		Tree ret = new Tree();

		for (Iterator iter = sources.iterator(); iter.hasNext(); ) {
			x root = (x) iter.next();
			ret.addNode(root.getNode(), collectTree(root.getTree(), contexts, via, limit, unique), via);
		}

		return ret;
	}

	public NodeChain getDescendants(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.DESCENDANT);
	}

	public Path searchPairLimited(NameMatcher target, SearchContext context, SearchContext via,
			int hopLimit, int nodeLimit) throws MessageException {
		return searchPairFlagged(target, context, via, hopLimit, nodeLimit, true); 
	}

	public Path searchAll(NameMatcher target, SearchContext[] contexts) throws MessageException {
		return searchLimited(target, contexts, null, MAX_DEPTH, MAX_DEPTH);
	}

	/**
	 * Limit 1 stops collectRecursive after the first level, so each outgoing link gets only its
	 * direct INCOMING matches.
	 */
	public Path getParents(NameMatcher target) throws MessageException {
		return getOutgoingTree(target, 1);
	}

	public NodeChain getChildren(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.CHILD);
	}

	public NodeChain getSiblings(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.SIBLING);
	}

	public Tree buildTreeLimited(NameMatcher target, SearchContext[] contexts, int limit) throws MessageException {
		return collectTree(target, contexts, null, limit, true);
	}

	public NodeChain getNext(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.NEXT);
	}

	public NodeChain getIncoming(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.INCOMING);
	}

	public static Traversal getInstance()	{
		return INSTANCE;
	}

	public Tree expandChainPair(NodeChain sources, SearchContext context, SearchContext via, 
			int limit, boolean unique) throws MessageException {
		return expandChain(sources, new SearchContext[] { context }, via, limit, unique);
	}

	/**
	 * Only a target whose format is Format.TREE is expanded; any other yields a Path whose root
	 * has an empty tree. Each outgoing link is expanded along INCOMING but labelled OUTGOING,
	 * dropping repeats at each level.
	 */
	public Path getOutgoingTree(NameMatcher target, int limit) throws MessageException {
		Tree children = new Tree();

		if (target.getFormat() == Format.TREE) {
			NodeChain roots = getOutgoing(target);

			children = expandChainPair(roots, SearchContext.INCOMING,  SearchContext.OUTGOING, limit, false);
		}

		return new Path(new d(target, children, null));
	}

	public NodeChain getDependents(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.DEPENDENT);
	}

	public Path getAncestorPath(NameMatcher target) throws MessageException {
		return getAncestorPathLimited(target, MAX_DEPTH);
	}

	private Traversal() {}

	public Path getSiblingPath(NameMatcher target) throws MessageException {
		return getSiblingPathLimited(target, MAX_DEPTH);
	}

	public Path getDescendantPath(NameMatcher target) throws MessageException {
		return getDescendantPathLimited(target, MAX_DEPTH);
	}

	public Path searchPairFlagged(NameMatcher target, SearchContext context, SearchContext via,
			int hopLimit, int nodeLimit, boolean expandSideways) throws MessageException {
		return searchFlagged(target, new SearchContext[] { context }, via, hopLimit, nodeLimit, expandSideways);
	}

	public Path getParentPathLimited(NameMatcher target, int limit) throws MessageException {
		return new Path(target, buildTreeFor(target, SearchContext.PARENT, limit));
	}

	/**
	 * For each descendant, appends that node's ROOT matches; nothing here removes repeats across
	 * descendants.
	 */
	public NodeChain getReachable(NameMatcher target) throws MessageException {
		NodeChain ret = new NodeChain();

		for (Iterator iter = getDescendants(target).iterator(); iter.hasNext(); ) {
			x descendant = (x) iter.next();
			ret.addAll(matchChain(descendant.getTree(), SearchContext.ROOT));
		}

		return ret;
	}

	public Path getPreviousLimited(NameMatcher target, int hopLimit, int nodeLimit) throws MessageException {
		return searchPairLimited(target, SearchContext.PREVIOUS, null, hopLimit, nodeLimit);
	}

	public Path getNextLimited(NameMatcher target, int hopLimit, int nodeLimit) throws MessageException {
		return searchPairLimited(target, SearchContext.NEXT, null, hopLimit, nodeLimit);
	}

	/**
	 * Returns one level of matches per context, in context order, each with subtrees built
	 * recursively while the decremented limit is non-zero.
	 */
	private Tree collectRecursive(NameMatcher target,  SearchContext[] contexts, SearchContext via, 
		int limit, boolean unique, d owner) throws MessageException {
		// Decremented before the check below: limit 1 becomes 0 and yields one level with no
		// subtrees, limit 2 yields two levels. A limit of 0 or less never reaches 0 after
		// decrementing, so it behaves like no limit.
		limit--;

		Tree ret = new Tree();

		for (int i = 0; i < contexts.length; i++)	{
			SearchContext context = contexts[i];

			NodeChain neighbors = new NodeChain(target.match(context));

			if (neighbors.size() > 0) {
				for (Iterator iter = neighbors.iterator(); iter.hasNext(); ) {
					// A non-null via replaces the context as the label of every created node;
					// owner links the child to the node whose subtree it joins, null at the top.
					d child = new d(((x) iter.next()).getNode(), (via == null) ? context : via, owner);

					// When unique is true the containment test is skipped and repeats are kept;
					// when false a node already gathered at this level, from any context, is
					// dropped before its subtree is built.
					if ((unique) || (!ret.contains(child))) {
						if (limit != 0) {
							child.setChildren(collectRecursive(child.getTree(), contexts, via, limit, unique, child));
						}

						ret.add(child);
					}
				}
			}
		}

		return ret;
	}

	public Tree collectTree(NameMatcher target, SearchContext[] contexts, SearchContext via,
		int limit, boolean unique) throws MessageException {
		return collectRecursive(target,  contexts, via, limit, unique, null);
	}

	public Path getNeighborhoodLimited(NameMatcher target, int hopLimit, int nodeLimit) throws MessageException {
		SearchContext[] contexts = new SearchContext[] { SearchContext.LEFT_NEIGHBOR, SearchContext.CHILD,
				SearchContext.RIGHT_NEIGHBOR };

		return searchFlagged(target, contexts, null, hopLimit, nodeLimit, false);
	}

	public Tree collectTreePair(NameMatcher target, SearchContext context, SearchContext via, 
		int limit, boolean unique) throws MessageException   {
		return collectTree(target, new SearchContext[] { context }, via, limit, unique);
	}

	/**
	 * Unlike the other path builders this passes unique false, so repeated incoming matches at a
	 * level are dropped.
	 */
	public Path getIncomingPathLimited(NameMatcher target, int limit) throws MessageException {
		return new Path(target, collectTreePair(target, SearchContext.INCOMING, null, limit, false));
	}

	public NodeChain getLeftNeighbors(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.LEFT_NEIGHBOR);
	}

	public NodeChain getRightNeighbors(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.RIGHT_NEIGHBOR);
	}

	public Path getRightNeighborsAll(NameMatcher target) throws MessageException {
		return getRightNeighborsLimited(target, MAX_DEPTH, MAX_DEPTH);
	}

	/**
	 * The descendant skeleton is always built to full depth; nodeLimit only decides how deep
	 * expandPath attaches searches within it.
	 */
	public Path searchFlagged(NameMatcher target, SearchContext[] contexts, SearchContext via,
		int hopLimit, int nodeLimit, boolean expandSideways) throws MessageException {
		Path root = getDescendantPathLimited(target, MAX_DEPTH);
		return expandPath(root, contexts, via, hopLimit, nodeLimit, expandSideways);
	}

	public NodeChain getPeers(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.PEER);
	}

	public Path getChildrenAll(NameMatcher target) throws MessageException {
		return getChildrenLimited(target, MAX_DEPTH, MAX_DEPTH);
	}

	public Path getRootPathLimited(NameMatcher target, int limit) throws MessageException {
		return new Path(target, buildTreeFor(target, SearchContext.ROOT, limit));
	}

	public Path getLeftNeighborsLimited(NameMatcher target, int hopLimit, int nodeLimit) throws MessageException {
		return searchPairLimited(target, SearchContext.LEFT_NEIGHBOR, null, hopLimit, nodeLimit);
	}

	// Copies the tree down to nodeLimit levels, attaching a fresh search from each node as its alternatives
	public Tree collectTreeLimited(Tree context, SearchContext[] contexts, SearchContext via,
		int hopLimit, int nodeLimit, boolean unique) throws MessageException	{
		// Same decrement-then-compare scheme as collectRecursive: nodeLimit 1 copies only the
		// top-level nodes, each with its alternatives but null children; nodeLimit 2 also copies
		// their children.
		nodeLimit--;

		Tree ret = new Tree();

		for (Iterator iter = context.iterator(); iter.hasNext(); ) {
			d rootLink = (d) iter.next();
			// Without braces the whole if/else below is the body of this test, so a skipped repeat
			// gets neither children nor alternatives.
			if ((unique) || (!ret.contains(rootLink)))
				if (nodeLimit == 0) {
					// Every copied node is labelled DESCENDANT and receives, as alternatives, a
					// fresh collectTree of the requested contexts from its own matcher bounded by
					// hopLimit.
					ret.addNode(rootLink.getNode(), null, collectTree(rootLink.getTree(), contexts, via, hopLimit, unique),
							SearchContext.DESCENDANT);
				}
				else {
					ret.addNode(rootLink.getNode(), collectTreeLimited(rootLink.getChildren(), contexts, via, hopLimit, 
					nodeLimit, unique), collectTree(rootLink.getTree(), contexts, via, hopLimit, unique),
						SearchContext.DESCENDANT);
				}
		}

		return ret;
	}

	public NodeChain getOutgoing(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.OUTGOING);
	}

	public Path getParentPath(NameMatcher target) throws MessageException {
		return getParentPathLimited(target, MAX_DEPTH);
	}

	/**
	 * Mirrors getOutgoingTree but starts from incoming links and expands them along OUTGOING;
	 * non-TREE targets again give an empty tree.
	 */
	public Path getIncomingTree(NameMatcher target, int limit) throws MessageException {
		Tree children = new Tree();

		if (target.getFormat() == Format.TREE) {
			NodeChain roots = getIncoming(target);

			children = expandChainPair(roots, SearchContext.OUTGOING, SearchContext.OUTGOING, limit, false);
		}

		return new Path(new d(target, children, null));
	}

	public Tree buildTreeAllOf(NameMatcher target, SearchContext[] contexts) throws MessageException	{
		return buildTreeLimited(target, contexts, MAX_DEPTH);
	}

	/**
	 * Modifies the root of the given Path in place, replacing its alternatives and children, then
	 * wraps that same root in a new Path, so the caller's Path sees the changes. The last flag is
	 * passed on as unique.
	 */
	public Path expandPath(Path target, SearchContext[] contexts, SearchContext via, int hopLimit,
			int nodeLimit, boolean unique) throws MessageException {
		d root = target.getRoot();

		root.setAlternatives(collectTree(root.getTree(), contexts, via, hopLimit, unique));
		root.setChildren(collectTreeLimited(root.getChildren(), contexts, via, hopLimit, nodeLimit, unique));

		return new Path(root);
	}

	public Path searchAllOf(NameMatcher target, SearchContext direction) throws MessageException {
		return searchPairLimited(target, direction, null, MAX_DEPTH, MAX_DEPTH);
	}

	public Path getSideAll(NameMatcher target) throws MessageException {
		return getSideLimited(target, MAX_DEPTH, MAX_DEPTH);
	}

	/**
	 * Every single-hop query funnels through here; the NodeChain is built from whatever match
	 * returns for that context.
	 */
	private NodeChain matchChain(NameMatcher target, SearchContext context) throws MessageException {
		return new NodeChain(target.match(context));
	}

	public Path getRootPath(NameMatcher target) throws MessageException {
		return getRootPathLimited(target, MAX_DEPTH);
	}

	public NodeChain getRelated(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.RELATED);
	}

	public NodeChain getPrevious(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.PREVIOUS);
	}

	public NodeChain getParentNodes(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.PARENT);
	}

	public Path getIncomingTreeOne(NameMatcher argument) throws MessageException {
		return getIncomingTree(argument, 1);
	}

	public Tree buildTreeAll(NameMatcher target, SearchContext context) throws MessageException {
		return buildTreeFor(target, context, MAX_DEPTH);
	}

	public Path getLinkPathLimited(NameMatcher target, int limit) throws MessageException {
		return new Path(target, buildTreeFor(target, SearchContext.LINK, limit));
	}

	public Path getRightNeighborsLimited(NameMatcher target, int hopLimit, int nodeLimit) throws MessageException {
		return searchPairLimited(target, SearchContext.RIGHT_NEIGHBOR, null, hopLimit, nodeLimit);
	}

	public Path getAncestorPathLimited(NameMatcher target, int limit) throws MessageException {
		return new Path(target, buildTreeFor(target, SearchContext.ANCESTOR, limit));
	}

	// Breadth-first: keeps expanding appended links until no new ones are found
	public NodeChain getClosure(NameMatcher target) throws MessageException {
		NodeChain ret = new NodeChain();
		ret.add(new x(target, SearchContext.CLOSURE));

		// startIndex is the index of the last element appended and currentIndex that of the
		// element being expanded; the loop ends once expansion catches up with no element left
		// unexpanded.
		int startIndex = 0;
		int currentIndex = -1;
		// Example: target matches A and B, A matches B and C: the chain grows to [target, A, B],
		// then [target, A, B, C], and expanding B and C adds nothing, so the loop stops at
		// currentIndex 3.
		do {
			currentIndex++;

			x root = (x) ret.get(currentIndex);

			for (Iterator iter = matchChain(root.getTree(), SearchContext.CLOSURE).iterator(); iter.hasNext(); ) {
				x link = (x) iter.next();
				if (!ret.contains(link)) {
					ret.add(link);
					startIndex++;
				}
			}
		}
		while (currentIndex < startIndex);

		return ret;
	}

	public Path getSiblingPathLimited(NameMatcher target, int limit) throws MessageException {
		return new Path(target, buildTreeFor(target, SearchContext.SIBLING, limit));
	}

	/**
	 * Concatenates previous, next and peer matches, the same contexts getSideLimited searches.
	 */
	public NodeChain getNeighborhood(NameMatcher target) throws MessageException {
		NodeChain ret = new NodeChain();
		ret.addAll(getPrevious(target));
		ret.addAll(getNext(target));
		ret.addAll(getPeers(target));
		return ret;
	}

	public NodeChain getRoots(NameMatcher target) throws MessageException {
		return matchChain(target, SearchContext.ROOT); 
	}
}

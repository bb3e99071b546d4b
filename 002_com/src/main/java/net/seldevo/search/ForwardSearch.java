package net.seldevo.search;

import net.a.a.tree.NameMatcher;
import net.a.a.tree.SearchContext;
import net.a.a.tree.walk.x;
import net.a.a.tree.walk.NodeChain;

/**
 * Class ForwardSearch is a Path built from the chain of tree nodes that leads to a node
 * matched by the To matcher.
 */
public final class ForwardSearch extends Path {
    /**
     *
     * @param context
     * @param chain
     * @param from
     * @param to
     */
    public ForwardSearch(SearchContext context, NodeChain chain,
                         final NameMatcher from, final NameMatcher to) {
        super(context, chain, from, to);
    }

    /**
     * Return a new search path holding the links of this search in reverse order.
     *
     * @return Path
     */
    public Path reverse() {
        //reverse the order of the methods and types in this chain
        NodeChain ach = (NodeChain)this.getSteps().unwrap();

        ach = ach.reversed();

        //give every link its own copy of the search context
        for(int i = 0; i < ach.size(); ((x)ach.get(i++)).setPath(this.getContext().copy()));

        //create and return the reverse path
        return
            new ForwardSearch(this.getContext(), ach, this.getFrom(), this.getTo());
    }
}

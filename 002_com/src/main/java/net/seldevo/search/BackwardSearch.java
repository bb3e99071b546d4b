package net.seldevo.search;

import net.a.a.tree.NameMatcher;
import net.a.a.tree.SearchContext;
import net.a.a.tree.walk.x;
import net.a.a.tree.walk.NodeChain;

/**
 * Class BackwardSearch is a Path joined from a left and a right chain, with an offset that
 * counts the elements taken from the left chain.
 */
public final class BackwardSearch extends Path {
    /** */
    private int offset;

    /**
     * Constructor for the BackwardSearch class
     *
     * @param ctx
     * @param chain
     * @param offset
     * @param from
     * @param to
     */
    public BackwardSearch(SearchContext ctx, NodeChain chain, int offset,
                          final NameMatcher from, final NameMatcher to) {
        super(ctx, chain, from, to);
        this.offset = offset;
    }

    /**
     * Method getOffset returns the offset set by the search algorithm.
     *
     * @return int
     */
    public int getOffset() {
        return this.offset;
    }

    /**
     * Return a new search path holding the links of this search in reverse order.
     *
     * @return Path
     */
    public Path reverse() {
        NodeChain ach;
        int offs;

        //reverse the order of the methods and types in this chain
        ach = ((NodeChain)this.getSteps().unwrap()).reversed();

        //find the offset that is the inverse from the size to the new offset
        offs = (ach.size() - 1) - this.getOffset();

        //give every link but the one at the offset its own copy of the search context
        for(int i = 0; i < ach.size(); ++i) {
            if(i != offs)
                ((x)ach.get(i)).setPath(this.getContext().copy());
        }

        //create and return the reverse path
        return new BackwardSearch(this.getContext(), ach, offs, this.getFrom(), this.getTo());
    }

    //lazy evaluated integer
    private transient int len = -1;

    /**
     * Method getLength returns the distance between the mirrored offset and the offset,
     * computed once.
     *
     * @return int
     */
    public int getLength() {
        if(this.len == -1) {
            int cx = offset;
            int px = (this.getSteps().size() - 1) - offset;
            len = px - cx;
        }

        return len;
    }
}

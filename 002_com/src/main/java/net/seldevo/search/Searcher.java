package net.seldevo.search;

import java.util.List;

import net.i18n.MessageException;
import net.a.a.tree.MethodRef;
import net.a.a.tree.NameMatcher;
import net.a.a.tree.SearchContext;
import net.a.a.tree.Traversal;
import net.a.a.tree.walk.x;
import net.a.a.tree.walk.NodeChain;
import net.a.a.tree.walk.Tree;
import net.a.a.tree.walk.d;

/**
 * Class Searcher is the singleton search engine that collects the Paths between the nodes
 * matched by a From matcher and the nodes matched by a To matcher.
 */
public final class Searcher {
    /** */
    private static final int MAX_INDEX = Integer.MAX_VALUE - 0;

    /** */
    private static final Searcher INSTANCE = new Searcher();

    /** */
    private static final int DEFAULT_DEPTH = 2;

    /**
     * Locate all matching From nodes and To nodes and pair them where possible, without a depth limit.
     *
     * @param from
     * @param to
     * @param context
     * @return ResultList
     *
     * @throws MessageException
     */
    private ResultList collectAll(NameMatcher from, NameMatcher to, SearchContext context)
        throws MessageException {
        return this.collectAllLimited(from, to, context, MAX_INDEX);
    }

    /**
     * Locate all matching From nodes and To nodes and pair them where possible.  The traversal
     * is truncated at the given <em>maxLevel</em>.
     *
     * @param from
     * @param to
     * @param context
     * @param maxLevel
     *
     * @return ResultList
     *
     * @throws MessageException
     */
    private ResultList collectAllLimited(NameMatcher from, NameMatcher to, SearchContext context, final int maxLevel)
        throws MessageException {
        NodeChain libs[];
        NodeChain dokis[];
        Path path;
        int lx, kx;

        //collect the chains of the nodes matched by the From matcher
        net.a.a.tree.walk.Path lPath = new net.a.a.tree.walk.Path(from, Traversal.getInstance().buildTreeFor(from, context, maxLevel));

        libs = lPath.getItems();

        //collect the chains of the nodes matched by the To matcher
        lPath = new net.a.a.tree.walk.Path(to, Traversal.getInstance().buildTreeFor(to, context, maxLevel));

        dokis = lPath.getItems();

        ResultList list = new ResultList();
        //pair every From chain with every To chain
        for(kx = lx = 0; lx < libs.length; ++lx) {
            for(kx = 0; kx < dokis.length; ++kx) {
               if((path = buildPath(libs[lx], dokis[kx], context, from, to)) != null)
                   list.add(path);
            }
        }

        //return the resulting list of paths
        return list;
    }

    /**
     * Internal method adds the given node and its parent nodes recursively to the given chain as links.
     *
     * @param chain NodeChain
     * @param node tree node
     */
    private void appendMatch(NodeChain chain, d node) {
        chain.addItem(node.getNode(), node.getPath());
        if(node.getParent() != null)
            this.appendMatch(chain, node.getParent());
    }

    /**
     * Search for the paths between the given From and To matchers using the given search context,
     * truncated at the given depth.  A filtered context runs a filtered search, any other context
     * pairs all matches.
     *
     * @param from
     * @param to
     * @param context
     * @param depth
     *
     * @return ResultList
     *
     * @throws MessageException
     */
    public ResultList searchByDepth(NameMatcher from, NameMatcher to, SearchContext context, int depth)
        throws MessageException {
        return (context.isFiltered() ? this.searchFiltered(from, to, context, depth) :
                                       collectAllLimited(from, to, context, depth));
    }

    /**
     * Searcher private constructor
     */
    private Searcher() {}

    /**
     * Method searchFiltered traverses the tree from the From matcher up to the given depth and
     * builds a path for every node that equals the To matcher.
     *
     * @param from
     * @param to
     * @param context
     * @param maxLevel
     *
     * @return ResultList
     *
     * @throws MessageException
     */
    private ResultList searchFiltered(final NameMatcher from, final NameMatcher to, SearchContext context, int maxLevel)
        throws MessageException {
        net.a.a.tree.walk.Path p = new net.a.a.tree.walk.Path(from, Traversal.getInstance().collectTreePair(from, context, null, maxLevel, false));
        List rox = p.findAll(new Tree.Operation() {
            private final NameMatcher target = to;

            public Object apply(d c) {
                return target.equals(c.getNode()) ? c : null;
            }
        });

        ResultList hops = new ResultList();

        //construct a ResultList from the collection of matches
        for(int ix = 0; ix < rox.size(); ++ix) {
            //create a route for each match
            NodeChain route = buildRoute((d)rox.get(ix), context);
            hops.add(new ForwardSearch(context, route, from, to));
        }

        //return the hops collection
        return hops;
    }

    /**
     * Internal helper method builds a full Path given a left and right path part to match.  If the
     * first elements of both parts differ, null is returned.  Otherwise the left path is walked
     * backwards until an element found in the right path; the walked elements are followed by the
     * right path from that element on (or the entire right path if none is shared).
     *
     * @param lPath
     * @param rPath
     * @param context
     * @param from
     * @param to
     *
     * @return Path
     */
    private Path buildPath(NodeChain lPath, NodeChain rPath, SearchContext context,
                           NameMatcher from, NameMatcher to) {
        int lx, kx, rx, ix;
        x rtl;
        x ltl;
        NodeChain ach;

        //if the two starting elements don't match, cancel the creation of a path
        if(!lPath.get(0).equals(rPath.get(0)))
            return null;

        ach = new NodeChain();
        for(rx = kx = 0, lx = lPath.size() - 1; lx >= 0; --lx, ++kx) {
            ltl = (x)lPath.get(lx);
            if((ix = rPath.indexOf(ltl)) >= 0) {
                rx = ix;
                break;
            }

            //append left path element not shared with the right path
            ach.add(ltl.clone());
        }

        //append right path element to the chain
        for( ;rx < rPath.size(); ++rx) {
            rtl = (x)((x)rPath.get(rx)).clone();
            rtl.setPath(context.copy());
            ach.add(rtl);
        }

        return new BackwardSearch(context, ach, kx, from, to);
    }

    /**
     * Runs a filtered search with the default depth.
     *
     * @param from
     * @param to
     * @param context
     * @return ResultList
     *
     * @throws MessageException
     */
    private ResultList searchDefault(NameMatcher from, NameMatcher to, SearchContext context)
        throws MessageException {
        return this.searchFiltered(from, to, context, DEFAULT_DEPTH);
    }

    /**
     * Static method returns a singleton instance of the search engine.
     *
     * @return Searcher
     */
    public static Searcher getInstance() {
        return INSTANCE;
    }

    /**
     * Return the one-relative index of the first name matcher of the first MethodRef that matches the
     * name of the second MethodRef.  If no matcher matches, the method returns -1.
     *
     * @param mtr
     * @param met
     *
     * @return int
     * @throws MessageException
     */
    public int indexOfName(MethodRef mtr, MethodRef met)
        throws MessageException {
        String name;
        NameMatcher[] mox;
        int nx;

        //obtain a matcher array from the given MethodRef
        mox = mtr.getNameMatchers();
        //get the string
        name = met.getName();
        //search the matchers for the given name
        for(nx = 0; nx < mox.length; ++nx) {
            //if the name is matched, return the one-relative index
            if(mox[nx].matches(name))
                return (nx + 1);
        }

        //the name was not matched, return -1
        return -1;
    }

    /**
     * Search the tree from the given <em>From</em> matcher to the given <em>To</em> matcher.
     *
     * @param from
     * @param to
     * @param context
     *
     * @return ResultList
     *
     * @throws MessageException
     */
    public ResultList search(NameMatcher from, NameMatcher to, SearchContext context)
        throws MessageException {
        return (context.isFiltered() ? this.searchDefault(from, to, context) :
                    this.collectAll(from, to, context));
    }

    /**
     * Internal build method collects the pathway from a tree node to its parents in a NodeChain,
     * reverses it and sets the given context on the first link.
     *
     * @param node
     * @param context
     * @return NodeChain
     */
    private NodeChain buildRoute(d node, SearchContext context) {
        NodeChain ach;

        //force the building of the list
        appendMatch((ach = new NodeChain()), node);

        //reverse the order of the methods and types in the chain
        ach = ach.reversed();

        //the first link takes the given context
        ((x)ach.get(0)).setPath(context);

        return ach;
    }
}

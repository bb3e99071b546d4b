/*
 * Holds a root h node whose left list carries the children, and searches it with NodeList
 * operations. find returns the first non-null result, checking the root before its children, and
 * findAll gathers every match. The target and node helpers wrap these calls in FindTargetOperation
 * or FindNodeOperation. collectPaths expands the root into one NodeList per leaf, and getPaths
 * returns those lists reversed.
 */
package net.a.a.tree.walk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.a.a.c.Item;
import net.a.a.c.Route;

/**
 * A tree of nodes below a single root.
 */
public final class NodeTree
{
    private h root;

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(final Object other)
    {
        return other instanceof NodeTree && root.equals(((NodeTree) other).getRoot());
    }

    public h findNode(final h other)
    {
        return (h) find(new NodeList.FindNodeOperation(other));
    }

    public NodeTree(final Route route, final NodeList leaves)
    {
        super();
        this.root = new h(route);
        // The root wraps the route with no direction and no parent, and the given list becomes its
        // left children.
        this.root.setLeft(leaves);
    }

    public NodeTree(final h root)
    {
        super();
        this.root = root;
    }

    /**
     * Returns the first non-null result of the operation, checking the root
     * before its children.
     */
    public Object find(final NodeList.Operation eq)
    {
        Object ret = null;
        // A non-null result at the root is returned at once, so the children are searched only
        // when the root does not match.
        if ((ret = eq.apply(getRoot())) != null)
        {
            return ret;
        }
        else if (getRoot().hasChildren())
        {
            ret = getRoot().getLeft().find(eq);
        }
        return ret;
    }

    public h[] findTargets(final Item target)
    {
        final List all = findAll(new NodeList.FindTargetOperation(target));
        return (h[]) all.toArray(new h[all.size()]);
    }

    public h getRoot()
    {
        return root;
    }

    public h findTarget(final Item target)
    {
        return (h) find(new NodeList.FindTargetOperation(target));
    }

    public void dump()
    {
        if (getRoot() != null)
        {
            System.out.println(getRoot());
            getRoot().getLeft().printDefault();
        }
    }

    public h[] findNodes(final h other)
    {
        final List nodes = findAll(new NodeList.FindNodeOperation(other));
        return (h[]) nodes.toArray(new h[nodes.size()]);
    }

    /**
     * Collects every non-null result of the operation over the whole tree.
     */
    public List findAll(final NodeList.Operation eq)
    {
        final List all = new ArrayList();
        if (eq.apply(getRoot()) != null)
        {
            // The root node itself is added, not the operation's result, and only when that result
            // is non-null.
            all.add(getRoot());
        }
        if (getRoot().hasChildren())
        {
            getRoot().getLeft().collect(eq, all);
        }
        return all;
    }

    /**
     * The paths of the tree, each reversed.
     */
    public NodeList[] getPaths()
    {
        final List paths = collectPaths();
        if (paths != null)
        {
            final NodeList[] arr = new NodeList[paths.size()];
            for (int i = 0; i < arr.length; i++)
            {
                arr[i] = ((NodeList) paths.get(i)).reversed();
            }
            return arr;
        }
        return null;
    }

    /**
     * The paths from the root to every leaf.
     */
    public List collectPaths()
    {
        final List paths = getRoot().expand(new NodeList());

        for (final Iterator i = paths.iterator(); i.hasNext();)
        {
            final NodeList path = (NodeList) i.next();
            // Paths with one entry, such as a tree whose root has no children, are left as they
            // are. In longer paths, the entry at position zero takes the direction of the entry at
            // position one.
            if (path.size() >= 2)
            {
                final NodeEntry last = (NodeEntry) path.get(0);
                final NodeEntry penult = (NodeEntry) path.get(1);
                last.setValue(penult.getValue());
            }
        }
        return paths;
    }
}

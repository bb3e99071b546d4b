package net.a.a.tree.walk;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import net.a.a.c.Direction;
import net.a.a.c.Item;

/**
 * A list of tree nodes.
 */
public final class NodeList
    extends EntryList
{
    private final static TreePrinter printer = new TreePrinter(2)
    {
        public void printNode(PrintStream out, final u node, final int indent,
            final int descend)
        {
            final h n = (h) node;

            final char[] withSpace;
            Arrays.fill(withSpace = new char[indent >= 0 ? indent : 0], ' ');
            out.println(new StringBuffer().append(new String(withSpace)).append(n).toString());

            if (n.hasChildren())
            {
                n.getLeft().printWithIndent(out, indent + descend, descend);
            }
        }
    };

    public NodeList()
    {
        this(new LinkedList());
    }

    protected TreePrinter getDelegate()
    {
        return printer;
    }

    public void addNode(final Item node)
    {
        add(new h(node));
    }

    public void addNode(final Item item, final NodeList s,
        final Direction value)
    {
        add(new h(item, s, value));
    }

    static Class loadClass(String string)
    {
        try
        {
            return Class.forName(string);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        return new NodeList((LinkedList) cloneDelegate());
    }

    public void addNode(final Item item, final NodeList s,
        final NodeList r, final Direction value, final h parent)
    {
        add(new h(item, s, r, value, parent));
    }

    public void addEntry(Item n, Direction v)
    {
        add(new h(n, v));
    }

    static Class nodeClass = null;

    public NodeList(LinkedList e)
    {
        super(e, nodeClass == null ? (nodeClass = loadClass("net.a.a.c.a.h")) : nodeClass);
    }

    public void addNode(Item item, NodeList s2, Direction value2,
        h p)
    {
        add(new h(item, s2, value2, p));
    }

    public h[] findNodes(h eq)
    {
        final List all = findAll(new FindNodeOperation(eq));
        return all == null ? null : (h[]) all.toArray(new h[all.size()]);
    }

    public h findNode(final h eq)
    {
        final Object ret = find(new FindNodeOperation(eq));
        return ret == null ? null : (h) ret;
    }

    public List findAll(final Operation callback)
    {
        final List collected = new ArrayList();
        collect(callback, collected);
        return collected;
    }

    public void addNode(Item item, NodeList r, NodeList r2,
        Direction value)
    {
        add(new h(item, r, r2, value));
    }

    public void addNode(final Item item, final Direction value,
        final h parent)
    {
        add(new h(item, value, parent));
    }

    public Object deepCopy()
        throws UnsupportedOperationException
    {
        final NodeList copy = new NodeList();
        for (final Iterator i = iterator(); i.hasNext();)
        {
            copy.add(((h) i.next()).copy());
        }
        return copy;
    }

    /**
     * Adds every non-null result of the callback, depth first.
     */
    public void collect(final Operation callback, final List collected)
    {
        for (final ListIterator i = listIterator(); i.hasNext();)
        {
            final h node = (h) i.next();
            final Object found = callback.apply(node);
            if (found != null)
            {
                collected.add(found);
            }
            if (node.hasChildren())
            {
                node.getLeft().collect(callback, collected);
            }
        }
    }

    /**
     * Returns the first non-null result of the callback, depth first.
     */
    public Object find(final Operation callback)
    {
        for (final ListIterator i = listIterator(); i.hasNext();)
        {
            final h node = (h) i.next();

            Object found = callback.apply(node);

            if (found != null)
            {
                return found;
            }
            else if (node.hasChildren())
            {
                found = node.getLeft().find(callback);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    public static final class FindTargetOperation
        implements Operation
    {
        private Item r;

        public FindTargetOperation(Item r)
        {
            this.r = r;
        }

        public Object apply(h other)
        {
            if (other.getNode().equals(r))
            {
                return other;
            }
            return null;
        }
    }

    public static final class FindNodeOperation
        implements Operation
    {
        private h eq;

        public FindNodeOperation(h eq)
        {
            super();
            this.eq = eq;
        }

        public Object apply(h other)
        {
            if (eq.equals(other))
            {
                return other;
            }
            return null;
        }
    }

    public interface Operation
    {
        Object apply(final h node);
    }
}

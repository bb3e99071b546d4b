package net.a.a.tree.walk;

import java.io.PrintStream;
import java.util.ListIterator;

import net.i18n.MessageRuntimeException;
import net.i18n.bundle.TypeCheckedList.TypeCheckingListIterator;
import unnamed.StringDecryptor;

/**
 * Prints the nodes of a list, one call to {@link #printNode} per node.
 */
public abstract class TreePrinter
{
    private PrintStream out = System.out;

    /**
     * Default constructor.
     */
    public TreePrinter()
    {
    }

    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private int indent = 0;

    /**
     * Create a printer which prints to the given stream.
     * @param out
     */
    public TreePrinter(final PrintStream out)
    {
        this.out = out;
    }

    /**
     * Create a printer which prints to the given stream,
     * with the given base indent level.
     * @param out
     * @param indentLevel
     */
    public TreePrinter(final PrintStream out, final int indentLevel)
    {
        this.out = out;
        this.indent = indentLevel;
    }

    /**
     * Create a printer which prints with the given base
     * indent level.
     * @param indentLevel
     */
    public TreePrinter(final int indentLevel)
    {
        indent = indentLevel;
    }

    /**
     * Prints every node from the start of the list, then restores the
     * iterator's position.
     * @param nodes
     * @param out
     * @param indent
     * @param descend
     */
    public void printAll(final TypeCheckingListIterator nodes, final PrintStream out,
        final int indent, final int descend)
    {
        final NodeListIteratorWrapper it = new NodeListIteratorWrapper(nodes);
        final int start = it.getIndex();
        it.rewind();
        for (; nodes.hasNext();)
        {
            final Walkable node = it.next();
            printNode(out, node, indent, descend);
        }
        it.seek(start);
    }

    protected abstract void printNode(final PrintStream out, final Walkable node,
        final int indent, final int depth);

    public void print(TypeCheckingListIterator nodes, PrintStream out)
    {
        printWithIndent(nodes, out, indent);
    }

    public void printIndented(TypeCheckingListIterator nodes, int indent)
    {
        printRange(nodes, indent, indent);
    }

    public void printRange(final TypeCheckingListIterator nodes,
        final int indent, final int depth)
    {
        printAll(nodes, this.out, indent, depth);
    }

    public void print(final TypeCheckingListIterator nodes)
    {
        print(nodes, this.out);
    }

    public void printWithIndent(final TypeCheckingListIterator nodes,
        final PrintStream out, final int indent)
    {
        printAll(nodes, out, indent, indent);
    }

    static Class nodeClass = null;

    private final static class NodeListIteratorWrapper
    {
        private ListIterator iterator;

        public void rewind()
        {
            seek(-1);
        }

        public Walkable next()
        {
            return (Walkable) iterator.next();
        }

        public Walkable previous()
        {
            return (Walkable) iterator.previous();
        }

        public int getIndex()
        {
            return iterator.nextIndex() - 1;
        }

        /**
         * @param nodes An iterator whose elements must be nodes.
         */
        public NodeListIteratorWrapper(
            final TypeCheckingListIterator nodes)
        {
            if (!(nodeClass == null ? (nodeClass = TreePrinter.loadClass("net.a.a.tree.walk.Walkable")) : nodeClass).isAssignableFrom(nodes.getElementType()))
            {
                throw new MessageRuntimeException(StringDecryptor.decryptXorString(""),
                    new Object[] {nodeClass == null ? (nodeClass = loadClass("net.a.a.tree.walk.Walkable")) : nodeClass, nodes.getElementType()});
            }
            this.iterator = nodes;
        }

        /**
         * Moves the iterator towards the given index as far as it can.
         * @param other
         * @return The index reached.
         */
        public int seek(final int other)
        {
            if (getIndex() < other)
            {
                while (getIndex() < other && iterator.hasNext())
                {
                    iterator.next();
                }
            }
            else if (getIndex() > other)
            {
                for (int i = getIndex(); i > other && iterator.hasPrevious(); i = getIndex())
                {
                    iterator.previous();
                }
            }
            return getIndex();
        }

        public void toEnd()
        {
            seek(Integer.MAX_VALUE);
        }

        public void toStart()
        {
            seek(0);
        }
    }
}

package net.a.a.tree.walk;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import net.i18n.Messages;
import net.a.a.c.Direction;
import net.a.a.c.Item;
import unnamed.StringDecryptor;

/**
 * A tree node with a parent and left and right lists of child nodes.
 */
public final class h
    extends NodeEntry
{
    private NodeList right;
    private NodeList left;
    private h parent;

    private transient String cachedString = null;

    public boolean equals(final Object other)
    {
        return other instanceof h && super.equals(other);
    }

    public h(final Item node, final Direction value,
        final h parent)
    {
        this(node, null, null, value, parent);
    }

    public h(
        final Item node, final NodeList left, final Direction value)
    {
        this(node, left, null, value, null);
    }

    /**
     * @return Returns the parent.
     */
    public h getParent()
    {
        return parent;
    }

    public boolean hasChildren()
    {
        return hasLeft() && !getLeft().isEmpty();
    }

    public boolean hasLeft()
    {
        return getLeft() != null;
    }

    /**
     * Appends this node to the given path and returns one path per leaf
     * below it.
     */
    public List expand(final NodeList v)
    {
        try
        {
            v.addEntry(getNode(), getValue());
            final List paths = new ArrayList();
            if (hasChildren())
            {
                for (final ListIterator i = getLeft().listIterator(); i.hasNext();)
                {
                    paths.addAll(((h) i.next()).expand((NodeList) v.clone()));
                }
            }
            else
            {
                paths.add(v);
            }
            return paths;
        }
        catch (final CloneNotSupportedException e)
        {
        }
        throw new UnsupportedOperationException();
    }

    public h(final Item node, final NodeList left, final Direction value,
        final h parent)
    {
        this(node, left, null, value, parent);
    }

    public h(final Item node, final NodeList left, final NodeList right,
        final Direction value)
    {
        this(node, left, right, value, null);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        if (cachedString == null)
        {
            cachedString = Messages.format(

                StringDecryptor.decryptXorString(""),
                new Object[] {getNode(), getValue(),  new Boolean(!hasParent()), new Boolean(hasChildren()),  new Boolean(hasRightChildren())});
        }
        return cachedString;
    }

    /**
     * @param node
     *            The node to associate with the entry.
     * @param left The left nodes from the node.
     * @param right The right nodes from the node.
     * @param value
     *            The value to associated with the entry.
     * @param parent The parent node.
     */
    public h(
        final Item node, final NodeList left, final NodeList right,
        final Direction value, final h parent)
    {
        super(node, value);
        this.parent = parent;
        this.left = left;
        this.right = right;
    }

    public Object clone()
    {
        return new h(getNode(), getLeft(), getRight(), getValue(), getParent());
    }

    /**
     * @param node
     *            The node to associate with the entry.
     * @param value
     *            The value to associated with the entry.
     */
    public h(final Item node, final Direction value)
    {
        this(node, null, null, value, null);
    }

    /**
     * @return Returns the left nodes.
     */
    public NodeList getLeft()
    {
        return left;
    }

    public boolean hasRightChildren()
    {
        return hasRight() && !getRight().isEmpty();
    }

    /**
     * @param parent The parent to set.
     */
    public void setParent(final h parent)
    {
        this.parent = parent;
    }

    public boolean hasRight()
    {
        return getRight() != null;
    }

    /**
     * @return Returns the right.
     */
    public NodeList getRight()
    {
        return right;
    }

    public h(final Item node)
    {
        this(node, null);
    }

    public boolean hasParent()
    {
        return getParent() != null;
    }

    /**
     * @param nodes The nodes to set.
     */
    public void setLeft(final NodeList nodes)
    {
        left = nodes;
    }

    /**
     * @param right The right to set.
     */
    public void setRight(final NodeList right)
    {
        this.right = right;
    }

    public Object copy()
        throws UnsupportedOperationException
    {
        return new h(getNode(), (NodeList) getLeft().deepCopy(),
            (NodeList) getRight().deepCopy(), getValue(), (h) getParent().copy());
    }
}

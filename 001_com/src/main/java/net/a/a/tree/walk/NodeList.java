/*
 * Keeps an ordered, type-checked list of path entries over a LinkedList, and walks trees built
 * from such lists. Entries come in through appendItem, appendStep or the addNode overloads, are
 * copied through clone, deepCopy and reversed, and are printed by the shared static TreePrinter
 * that getDelegate returns. Searches take an Operation callback: find stops at the first non-null
 * result, while collect and findAll keep every one. Both visit a node before the list under its
 * getLeft(). The element class the superclass checks is loaded once by name and kept in the static
 * nodeClass field.
 */
package net.a.a.tree.walk;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import net.i18n.bundle.TypeCheckedList;
import net.a.a.c.Direction;
import net.a.a.c.Item;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class NodeList
       extends TypeCheckedList {  
  /**
   * Shared by every NodeList; prints each entry on its own line after depth spaces, and a negative
   * depth counts as zero.
   */
  private static final TreePrinter printer = new TreePrinter(System.out, 2) {
    public void printNode(PrintStream out, Walkable w, int depth, int indent) {
      NodeEntry n = (NodeEntry) w;
      char[] padding = new char[depth >= 0 ? depth : 0];
      Arrays.fill(padding, ' ');
      out.println(new String(padding) + n);
    }
  };
  
  /**
   * Every print method below goes through this printer, so a subclass can change the output by
   * overriding getDelegate.
   */
  protected TreePrinter getDelegate() {
    return printer;
  }
  
  public NodeList() {
    // Backs the list with an empty LinkedList; the other public constructors start from here or
    // from a LinkedList the caller supplies.
    this(new LinkedList());
  }
  
  public NodeList(Item[] branch) {
    this();
    // Each item becomes a NodeEntry built from the item alone, in array order.
    for (int i = 0; i < branch.length; i++) {
      appendItem(branch[i]);
    }
  }

  public NodeList(LinkedList delegate) {
    // The NodeEntry class is looked up by name on the first construction and reused from the
    // static field afterwards.
    this(delegate, 
      nodeClass != null ? nodeClass : 
        (nodeClass = loadClass("net.a.a.tree.walk.NodeEntry"))
    );
  }
  
  protected NodeList(LinkedList delegate, Class keepType) {
    super(delegate, keepType, 
      nodeClass != null ? nodeClass : 
        (nodeClass = loadClass("net.a.a.tree.walk.NodeEntry")));
  }

  //~ methods ++++++++++++++++++++++++++++++++++++

  public void appendItem(Item item) {
    this.add(new NodeEntry(item));
  }
  
  /**
   * Unlike appendItem, this records the Direction with the item; PathMatcher.buildPath calls it
   * for each step while climbing from a found node to the root.
   */
  public void appendStep(Item item, Direction d) {
    this.add(new NodeEntry(item, d));
  }
  
  public NodeList reversed() {
    try {
      // Reverses a clone built from cloneDelegate(); RightPath and ShiftedPath call this on a
      // deepCopy before they set directions.
      NodeList nl = (NodeList) clone();
      Collections.reverse(nl);
      return nl;
    } catch (CloneNotSupportedException notGoingHappen) {
      // The checked exception becomes an unchecked one, so callers need no throws clause.
      throw new UnsupportedOperationException();
    }
  }
  
  public NodeList toSteps() {
    // The cast relies on listIterator returning the superclass's TypeCheckingListIterator.
    TypeCheckedList.TypeCheckingListIterator link =
      (TypeCheckedList.TypeCheckingListIterator) this.listIterator();
    NodeList steps = new NodeList();
    while (link.hasNext()) {
      NodeEntry node = (NodeEntry) link.next();
      // Each entry is rebuilt as an h from its item and direction, in the same order.
      steps.add(new h(node.getNode(), node.getValue()));
    }
    return steps;
  }

  public void print(PrintStream stream) {
    // Passes a typed iterator over this list's entries to the printer; Path.toString captures this
    // output.
    getDelegate().print(typedListIterator(), stream);
  }

  public void printWithIndent(PrintStream stream, int indent) {
    getDelegate().printWithIndent(typedListIterator(), stream, indent);
  }
  
  public void printDefault() {
    getDelegate().print(typedListIterator());
  }

  public void printIndented(int indent) {
    getDelegate().printIndented(typedListIterator(), indent);
  }

  protected void printAll(PrintStream stream, int indent, int consecutiveTabs) {
      getDelegate().printAll(typedListIterator(), stream, indent, consecutiveTabs);
  }
  
  public Object clone() throws CloneNotSupportedException {
    // Builds the copy through the public LinkedList constructor, so it gets the same NodeEntry
    // element class as any other NodeList.
    return new NodeList((LinkedList) this.cloneDelegate());
  }
  
  public Object deepCopy()
         throws UnsupportedOperationException {
    NodeList nl = new NodeList();
    Iterator items = iterator();
    while (items.hasNext()) {
      NodeEntry entry = (NodeEntry) items.next();
      // Adds entry.clone() for each entry rather than the entry itself; both reverse methods rely
      // on this before calling setValue.
      nl.add(entry.clone());
    }
    return nl;
  }

  //~ static methods ++++++++++++++++++++++++++++++

  static Class loadClass(String data) {
    try {
      // A ClassNotFoundException turns into NoClassDefFoundError, an Error, so the constructors
      // that call this need no checked-exception handling.
      return Class.forName(data);
    } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  //~ static fields +++++++++++++++++++++++++++++++

  /**
   * classname descriptor reference
   */
  static Class nodeClass;
    public void addNode(final Item node)
    {
        // Each addNode and addEntry overload wraps its arguments in a new h and appends it through
        // add.
        add(new h(node));
    }

    public void addNode(final Item item, final NodeList left,
        final Direction value)
    {
        add(new h(item, left, value));
    }

    public void addNode(final Item item, final NodeList left,
        final NodeList right, final Direction value, final h parent)
    {
        add(new h(item, left, right, value, parent));
    }

    public void addEntry(Item node, Direction value)
    {
        add(new h(node, value));
    }

    public void addNode(Item item, NodeList left, Direction value,
        h parent)
    {
        add(new h(item, left, value, parent));
    }

    public h[] findNodes(h eq)
    {
        final List all = findAll(new FindNodeOperation(eq));
        // When nothing matches, the empty list gives a zero-length array.
        return all == null ? null : (h[]) all.toArray(new h[all.size()]);
    }

    public h findNode(final h eq)
    {
        // Matches by eq.equals and returns the first hit in find's depth-first order.
        final Object ret = find(new FindNodeOperation(eq));
        return ret == null ? null : (h) ret;
    }

    public List findAll(final Operation callback)
    {
        // A fresh list on each call, filled by collect.
        final List collected = new ArrayList();
        collect(callback, collected);
        return collected;
    }

    public void addNode(Item item, NodeList left, NodeList right,
        Direction value)
    {
        add(new h(item, left, right, value));
    }

    public void addNode(final Item item, final Direction value,
        final h parent)
    {
        add(new h(item, value, parent));
    }

    /**
     * Adds every non-null result of the callback, depth first.
     */
    public void collect(final Operation callback, final List collected)
    {
        for (final ListIterator i = listIterator(); i.hasNext();)
        {
            // Results are gathered in pre-order: a node's own result comes before any result from
            // the list under its getLeft().
            final h node = (h) i.next();
            final Object found = callback.apply(node);
            if (found != null)
            {
                collected.add(found);
            }
            // Only the getLeft() list is descended into, and only when hasChildren() is true.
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

            // A match at this node ends the search before its children are visited.
            if (found != null)
            {
                return found;
            }
            else if (node.hasChildren())
            {
                // A non-null result from the subtree stops the whole search; a null lets the loop
                // go on to the next sibling.
                found = node.getLeft().find(callback);
                if (found != null)
                {
                    return found;
                }
            }
        }
        // Reached only when no node in this list or below it matched.
        return null;
    }

    public static final class FindTargetOperation
        implements Operation
    {
        private Item target;

        public FindTargetOperation(Item target)
        {
            this.target = target;
        }

        public Object apply(h other)
        {
            // Compares the node's item with target and returns the node on a match, null
            // otherwise.
            if (other.getNode().equals(target))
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
            // A null eq makes this throw NullPointerException.
            if (eq.equals(other))
            {
                return other;
            }
            return null;
        }
    }

    public interface Operation
    {
        /**
         * Returns non-null to report a match; find stops at the first such value and collect keeps
         * every one.
         */
        Object apply(final h node);
    }
}

package net.a.a.tree.walk;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import net.i18n.bundle.TypeCheckedList;
import net.a.a.c.Direction;
import net.a.a.c.Item;

public class NodeList
       extends TypeCheckedList {  
  private static final TreePrinter printer = new TreePrinter(System.out, 2) {
    public void printNode(PrintStream out, Walkable w, int depth, int indent) {
      p n = (p) w;
      char[] padding = new char[depth >= 0 ? depth : 0];
      Arrays.fill(padding, ' ');
      out.println(new String(padding) + n);
    }
  };
  
  protected TreePrinter getDelegate() {
    return printer;
  }
  
  public NodeList() {
    this(new LinkedList());
  }
  
  public NodeList(Item[] branch) {
    this();
    for (int i = 0; i < branch.length; i++) {
      appendItem(branch[i]);
    }
  }

  public NodeList(LinkedList delegate) {
    this(delegate, 
      nodeClass != null ? nodeClass : 
        (nodeClass = loadClass("net.a.a.c.a.p"))
    );
  }
  
  protected NodeList(LinkedList delegate, Class keepType) {
    super(delegate, keepType, 
      nodeClass != null ? nodeClass : 
        (nodeClass = loadClass("net.a.a.c.a.p")));
  }

  //~ methods ++++++++++++++++++++++++++++++++++++

  public void appendItem(Item item) {
    this.add(new p(item));
  }
  
  public void appendStep(Item item, Direction d) {
    this.add(new p(item, d));
  }
  
  public NodeList reversed() {
    try {
      NodeList nl = (NodeList) clone();
      Collections.reverse(nl);
      return nl;
    } catch (CloneNotSupportedException notGoingHappen) {
      throw new UnsupportedOperationException();
    }
  }
  
  public StepList toSteps() {
    TypeCheckedList.TypeCheckingListIterator link =
      (TypeCheckedList.TypeCheckingListIterator) this.listIterator();
    StepList steps = new StepList();
    while (link.hasNext()) {
      p node = (p) link.next();
      steps.add(new TreeNode(node.getNode(), node.getValue()));
    }
    return steps;
  }

  public void print(PrintStream stream) {
    getDelegate().print(typedListIterator(), stream);
  }

  public void printWithIndent(PrintStream stream, int indent) {
    getDelegate().printWithIndent(typedListIterator(), stream, indent);
  }
  
  public void printDefault() {
    getDelegate().printDefault(typedListIterator());
  }

  public void printIndented(int indent) {
    getDelegate().printIndented(typedListIterator(), indent);
  }

  protected void printAll(PrintStream stream, int indent, int consecutiveTabs) {
      getDelegate().printAll(typedListIterator(), stream, indent, consecutiveTabs);
  }
  
  public Object clone() throws CloneNotSupportedException {
    return new NodeList((LinkedList) this.cloneDelegate());
  }
  
  public Object deepCopy()
         throws UnsupportedOperationException {
    NodeList nl = new NodeList();
    Iterator items = iterator();
    while (items.hasNext()) {
      p entry = (p) items.next();
      nl.add(entry.clone());
    }
    return nl;
  }

  //~ static methods ++++++++++++++++++++++++++++++

  static Class loadClass(String data) {
    try {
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
}

/*
 * Represents a named graph node with a list of labels and optional primary, secondary and tertiary
 * labels. It also holds a depth, a string attribute table, and three lists of TransitionGraph
 * edges: parents, links and children. The add methods are package-private and skip edges already
 * present by equals, while the remove methods match an edge by identity. The getters return the
 * live vectors and table, so changes made through them change the vertex.
 */
package com.evnorex.connection;

import unnamed.StringDecryptor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Vertex
{
  private QuotedValue primaryLabel = null;
  private QuotedValue secondaryLabel = null;
  private QuotedValue tertiaryLabel = null;
  /**
   * Both named constructors add their label argument directly, even a null one, while addLabel
   * skips duplicates.
   */
  private Vector labels = new Vector();
  private String name = null;
  public static final String BASE_TEXT = StringDecryptor.decrypt("");
  public static final String DEFAULT_TEXT = StringDecryptor.decrypt("");
  private int depth = 0;
  /**
   * Starts with capacity 3, as do links and children; Vector grows past that as needed.
   */
  private Vector parents = new Vector(3);
  private Vector links = new Vector(3);

  private Vector children = new Vector(3);

  private Hashtable attributes = new Hashtable();

  public void setDepth(int depth)
  {
    this.depth = depth;
  }

  void addLink(TransitionGraph link) {
    addIfAbsent(this.links, link);
  }
  public Vertex(String name, QuotedValue label, QuotedValue primaryLabel, QuotedValue secondaryLabel, QuotedValue tertiaryLabel) {
    this.name = name;
    this.labels.addElement(label);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
  }

  /**
   * Casts the stored value to String, so a table set through setAttributes must hold strings.
   */
  public String getAttribute(String key) {
    return (String)this.attributes.get(key);
  }

  void addChild(TransitionGraph link)
  {
    addIfAbsent(this.children, link);
  }

  public Vertex() {  }

  public Hashtable getAttributes() {
    return this.attributes;
  }

  public Vector getChildren() {
    return this.children;
  }

  /**
   * Vector.contains compares with equals, so an equal but distinct edge is not added.
   */
  private void addIfAbsent(Vector v, TransitionGraph o)
  {
    if (!v.contains(o))
      v.addElement(o);
  }

  public Vector getLabels()
  {
    return this.labels;
  }

  public QuotedValue getSecondaryLabel() {
    return this.secondaryLabel;
  }

  /**
   * Returns true after the first element that is the same object as edge; an equal but different
   * object is not matched.
   */
  private boolean removeEdge(Vector vec, TransitionGraph edge)
  {
    for (Enumeration e = vec.elements(); e.hasMoreElements(); ) {
      TransitionGraph onEdge = (TransitionGraph)e.nextElement();
      if (onEdge == edge) {
        vec.removeElement(edge);
        return true;
      }
    }
    return false;
  }

  /**
   * Replaces the table itself rather than copying entries, so the caller's table becomes the
   * vertex's.
   */
  public void setAttributes(Hashtable attributes) {
    this.attributes = attributes;
  }

  public Vector getParents() {
    return this.parents;
  }

  public String getName() {
    return this.name;
  }
  public void setAttribute(String key, String value) {
    this.attributes.put(key, value);
  }

  public boolean removeParent(TransitionGraph edge) {
    return removeEdge(this.parents, edge);
  }

  public int getDepth() {
    return this.depth;
  }

  public boolean removeChild(TransitionGraph edge) {
    return removeEdge(this.children, edge);
  }

  public Vertex(String name, QuotedValue label) {
    this.name = name;
    this.labels.addElement(label);
  }
  void addParent(TransitionGraph link) {
    addIfAbsent(this.parents, link);
  }

  public QuotedValue getPrimaryLabel() {
    return this.primaryLabel;
  }

  public QuotedValue getTertiaryLabel()
  {
    return this.tertiaryLabel;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Unlike the constructors, this skips a label equal to one already in the list.
   */
  public void addLabel(QuotedValue label) {
    if (!this.labels.contains(label))
      this.labels.addElement(label);
  }

  public Vector getLinks()
  {
    return this.links;
  }

  public boolean removeLink(TransitionGraph edge) {
    return removeEdge(this.links, edge);
  }
}

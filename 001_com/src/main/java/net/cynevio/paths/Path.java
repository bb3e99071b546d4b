/*
 * Holds a walk between two routes as a NodeList plus the Direction it was found with, and exposes
 * its first and last items, its length and a printed form. Subclasses supply reverse; PathMatcher
 * builds RightPath from tree searches and ShiftedPath from joined traces. Equality looks only at
 * direction, start and end, so two paths over different nodes compare equal when those three
 * match.
 */
package net.cynevio.paths;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

import net.a.a.c.Direction;
import net.a.a.c.Item;
import net.a.a.c.Route;
import net.a.a.tree.walk.NodeList;
import net.a.a.tree.walk.NodeEntry;

/**
 * Path represents a list of nodes between a start and an end route.
 *
 */
public abstract class Path {
  /**
   * getNodes hands out this same list, not a copy.
   */
  private NodeList nodes;
  private Direction options;
  private Route end;
  private Route start;

  //~ constructors ++++++++++++++++++++++++++++++++

  protected Path(Direction o, NodeList path, Route start, Route end) {
    options = o;
    nodes = path;
    this.start = start;
    this.end = end;
  }

  //~ methods ++++++++++++++++++++++++++++++++++++

  public boolean equals(Object p) {
    if (p instanceof Path) {
      Path pp = (Path) p;

      // The other path's options, start and end must each be non-null, or this throws
      // NullPointerException.
      return pp.getOptions().equals(getOptions())
      && pp.getStart().equals(getStart())
      && pp.getEnd().equals(getEnd());
    }

    return false;
  }

  public abstract Path reverse();

  public Item firstNode() {
    NodeEntry node = (NodeEntry) nodes.get(0);

    return node.getNode();
  }

  public Item lastNode() {
    NodeEntry lastNode = (NodeEntry) nodes.get(nodes.size() - 1);

    return lastNode.getNode();
  }

  public NodeList getNodes() {
    return nodes;
  }

  public Direction getOptions() {
    return options;
  }

  public Route getStart() {
    return start;
  }

  public Route getEnd() {
    return end;
  }

  public int lastNodeIndex() {
    // An empty path gives -1; PathList.add compares this value.
    return length() - 1;
  }

  public int length() {
    return getNodes().size();
  }

  public String toString() {
    // Printing goes through an OutputStream adapter that writes each byte as one char into a
    // StringWriter, whose buffer becomes the text.
    StringBufferOutputStream buffer = new StringBufferOutputStream();
    nodes.print(new PrintStream(buffer));

    return buffer.getBuffer().toString();
  }

  //~ inner classes ++++++++++++++++++++++++++++++++

  private static final class StringBufferOutputStream
    extends OutputStream {

    private StringWriter writer = new StringWriter();

    public void write(int ch)
      throws IOException {
      // StringWriter.write(int) keeps the low 16 bits of the value as one char.
      writer.write(ch);
    }

    public StringBuffer getBuffer() {
      return writer.getBuffer();
    }
  }
}

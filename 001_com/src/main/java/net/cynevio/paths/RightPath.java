/*
 * A Path whose reverse flips the order of its entries and points every entry's direction at the
 * opposite of the path's options.
 */
package net.cynevio.paths;

import net.a.a.c.Direction;
import net.a.a.c.Route;
import net.a.a.tree.walk.NodeList;
import net.a.a.tree.walk.NodeEntry;

public final class RightPath
  extends Path {

  //~ constructors ++++++++++++++++++++++++++++++++

  public RightPath(Direction o, NodeList path, Route start, Route end) {
    super(o, path, start, end);
  }

  //~ methods ++++++++++++++++++++++++++++++++++++

  public Path reverse() {
    // Builds the reversed list from a deepCopy, then sets each entry to
    // getOptions().getOpposite(); start and end stay as they were.
    NodeList nl = (NodeList) getNodes().deepCopy();
    nl = nl.reversed();

    for (int i = 0; i < nl.size(); i++) {
      NodeEntry node = (NodeEntry) nl.get(i);
      node.setValue(getOptions().getOpposite());
    }

    return new RightPath(getOptions(), nl, getStart(), getEnd());
  }
}

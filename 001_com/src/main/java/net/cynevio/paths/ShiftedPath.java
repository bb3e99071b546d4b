/*
 * A Path joined from two traces at a fork, where depth counts the entries taken from the first
 * trace. reverse leaves the entry at the fork untouched, and getOffset derives a distance from
 * depth and caches it.
 */
package net.cynevio.paths;

import net.a.a.c.Direction;
import net.a.a.c.Route;
import net.a.a.tree.walk.NodeList;
import net.a.a.tree.walk.NodeEntry;

public final class ShiftedPath
  extends Path {

  /**
   * The number of entries before the fork, as PathMatcher.mergeAt passes it, so the fork entry
   * sits at index depth.
   */
  private int depth;
  private transient int cachedOffset = -1;

  public ShiftedPath(Direction o, NodeList path, int rOffset, Route start, Route end) {
    super(o, path, start, end);
    this.depth = rOffset;
  }

  public Path reverse() {
    NodeList nl = (NodeList) getNodes().deepCopy();
    nl = nl.reversed();
    // The fork's index after reversal: with 5 entries and depth 1, old index 1 becomes 5 - 1 - 1 =
    // 3, and 3 is also the new path's depth.
    int offset = nl.size() - 1 - getDepth();

    for (int i = 0; i < nl.size(); i++) {
      // reverse all the arrows, but preserve the passthrough node
      if (i != offset) {
        NodeEntry node = (NodeEntry) nl.get(i);
        node.setValue(getOptions().getOpposite());
      }
    }

    return new ShiftedPath(getOptions(), nl, offset, getStart(), getEnd());
  }

  public int getOffset() {
    if (cachedOffset == -1) {
      int pos = depth;
      int offset = this.getNodes().size() - 1 - depth;
      // Works out to size - 1 - 2*depth, e.g. 5 entries at depth 1 give 2; -1 doubles as the
      // not-yet-computed marker, so a result of -1 is recomputed on every call.
      cachedOffset = offset - pos;
    }

    return cachedOffset;
  }

  public int getDepth() {
    return depth;
  }

}

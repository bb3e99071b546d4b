package net.cynevio.paths;

import java.util.List;

import net.i18n.MessageException;
import net.a.a.c.Direction;
import net.a.a.c.Factory;
import net.a.a.c.Route;
import net.a.a.c.Source;
import net.a.a.tree.walk.NodeList;
import net.a.a.tree.walk.NodeTree;
import net.a.a.tree.walk.h;
import net.a.a.tree.walk.NodeEntry;

/**
 * PathMatcher finds paths between routes.
 *
 */
public final class PathMatcher {
  private static final PathMatcher INSTANCE = new PathMatcher();
  private static final int defaultDepth = 2;
  private static final int maxCost = Integer.MAX_VALUE;

  //~ constructors ++++++++++++++++++++++++++++++++

  private PathMatcher() {
    super();
  }

  //~ methods ++++++++++++++++++++++++++++++++++++

  public static PathMatcher getInstance() {
    return INSTANCE;
  }

  /**
   * Method findIndex determines the 1 based index of the route that has the component's name. Returns -1 if not found.
   *
   * @param   r       Source
   * @param   component Source
   *
   * @return int.
   *
   * @throws MessageException
   */
  public int findIndex(Source r, Source component)
    throws MessageException {
    Route[] rList = r.getRoutes();
    String name = component.getName();

    for (int i = 0; i < rList.length; i++) {
      if (rList[i].hasComponent(name)) {
        return i + 1;
      }
    }

    return -1;
  }

  /**
   * Method match finds the paths between two routes
   *
   * @param fromRoute Route
   * @param toRoute Route
   * @param direction Direction
   *
   * @return PathList returns a list of paths available
   *
   * @throws MessageException
   */
  public PathList match(Route fromRoute, Route toRoute, Direction direction)
    throws MessageException {
    if (direction.isPaired()) {
      return matchDefault(fromRoute, toRoute, direction);
    }

    return searchUnlimited(fromRoute, toRoute, direction);
  }

  private PathList collectMatches(Route fromRoute, Route toRoute, Direction o, int depth)
    throws MessageException {
    // create trees of possible paths starting at fromRoute and toRoute
    NodeTree destPaths = new NodeTree(fromRoute,
        Factory.getInstance().buildBranches(fromRoute, o, depth));
    NodeList[] dest = destPaths.getPaths();
    NodeTree srcPaths = new NodeTree(toRoute,
        Factory.getInstance().buildBranches(toRoute, o, depth));
    NodeList[] src = srcPaths.getPaths();

    // join every pair of paths that share a root node
    PathList paths = new PathList();
    Path p;

    for (int i = 0; i < dest.length; i++) {
      for (int j = 0; j < src.length; j++) {
        if ((p = mergeAt(dest[i], src[j], o, fromRoute, toRoute)) != null) {
          paths.add(p);
        }
      }
    }

    return paths;
  }

  private Path mergeAt(NodeList traceDests, NodeList traceSrcs, Direction o, Route r, Route dr) {
    // if start and end have differing root nodes, then abort
    if (!(traceDests.get(0)).equals(traceSrcs.get(0))) {
      return null;
    }

    NodeList path = new NodeList();
    int rIndex = 0; // index where fork occurs
    int rLength = 0; // path length up to fork

    for (int i = traceDests.size() - 1; i >= 0; i--) {
      NodeEntry node = (NodeEntry) traceDests.get(i);
      int pos = traceSrcs.indexOf(node);

      if (pos >= 0) {
        rIndex = pos;

        break;
      }

      path.add(node.clone());
      rLength++;
    }

    for (int i = rIndex; i < traceSrcs.size(); i++) {
      NodeEntry route = (NodeEntry) ((NodeEntry) traceSrcs.get(i)).clone();

      route.setValue(o.getOpposite());
      path.add(route);
    }

    return new ShiftedPath(o, path, rLength, r, dr);
  }

  public PathList matchWithDepth(Route fromRoute, Route toRoute, Direction o, int depth)
    throws MessageException {
    if (o.isPaired()) {
      return searchAll(fromRoute, toRoute, o, depth);
    }

    return collectMatches(fromRoute, toRoute, o, depth);
  }

  private PathList matchDefault(Route fromRoute, Route toRoute, Direction o)
    throws MessageException {
    return searchAll(fromRoute, toRoute, o, defaultDepth);
  }

  private PathList searchAll(final Route fromRoute, final Route toRoute, final Direction o, final int depth)
    throws MessageException {
    // create a tree of possible paths starting at fromRoute
    NodeTree tree = new NodeTree(
        fromRoute,
        Factory.getInstance().buildTree(fromRoute, o, null, depth, false));

    // find all leafs matching destination
    NodeList.Operation op = new NodeList.Operation() {
        public Object apply(h step) {
          if (toRoute.equals(step.getNode())) {
            return step;
          }

          return null;
        }
      };

    List pathNodes = tree.findAll(op);

    // create list of possible paths
    PathList pathList = new PathList();

    for (int ix = 0; ix < pathNodes.size(); ix++) {
      NodeList path = buildPath((h) pathNodes.get(ix), o);
      Path p = new RightPath(o, path, fromRoute, toRoute);
      pathList.add(p);
    }

    return pathList;
  }

  private PathList searchUnlimited(Route fromRoute, Route toRoute, Direction o)
    throws MessageException {
    // create trees of possible paths starting at fromRoute and toRoute
    return collectMatches(fromRoute, toRoute, o, maxCost);
  }

  private NodeList buildPath(h pathNode, Direction o) {
    // get reverse order path from tree
    NodeList path = new NodeList();
    applyRoute(path, pathNode);

    // and set head directive to specified direction
    path = path.reversed();

    NodeEntry start = (NodeEntry) path.get(0);
    start.setValue(o);

    return path;
  }

  private void applyRoute(NodeList path, h node) {
    path.appendStep(node.getNode(), node.getValue());

    if (node.getParent() != null) {
      applyRoute(path, node.getParent());
    }
  }
}

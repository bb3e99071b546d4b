/*
 * Builds a force-directed view. The focus item becomes a center node, and each entry reachable
 * within topicDepth link steps is scattered to a random point in the pane. repelNodes then runs a
 * fixed number of passes that pull linked nodes together and push close nodes apart, and
 * centerNodes shifts the result so its bounding box is centered on the rim. layoutBounds defines
 * only a square center area and empties every other area. One Random instance serves the object's
 * whole life, so each layout pass starts from a different spread.
 */
package com.evnorex.layout;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.style.ZoneMap;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import java.util.Random;
import java.util.Vector;

public final class SpringLayout2 extends ThoughtLayout {
  /**
   * The number of link steps collectTopics follows from the focus item; the constructor sets it to
   * 2.
   */
  private int topicDepth;
  private Random random;

  /**
   * Runs 15 passes. In each pass, every node is moved against every other node in place, so later
   * pairs in the same pass already see the moved positions. With normalDistance 100, the pull
   * threshold minDist is 110 and the push range maxDist is 150.
   */
  protected void repelNodes(int normalDistance, int tweakDistance) {
    int i;
    int j;
    TopicNode n1;
    TopicNode n2;
    double force;
    double force2;
    double forceX;
    double forceY;
    double distX;
    double distY;
    double absY;
    double rate;
    double rate2;
    int targetDist;
    int minDist;
    int maxDist;

    // Iterate

    targetDist = normalDistance / 10;
    maxDist = normalDistance + targetDist * 5;
    minDist = normalDistance + targetDist;
    rate = 0.7;
    rate2 = 3.0;
    i = 0;

    while (i < 15) {
      j = 0;

      while (j < nodes.size()) {
        n1 = nodes.get(j);

        // Node one

        Item nodeItem = n1.getTopic();

        forceX = 0.0;
        forceY = 0.0;

        int k;

        k = 0;

        while (k < nodes.size()) {

          if (k != j) {
            n2 = nodes.get(k);
            distX = n1.centerX - n2.centerX;
            distY = n1.centerY - n2.centerY;

            // Distance between the two nodes

            force = Math.sqrt(distX * distX + distY * distY);

            // Pull linked nodes closer

            boolean clusterRel;

            clusterRel = (nodeItem.getLinkFlag(n2.getTopicRef()) != 0);

            // A linked node farther than minDist moves a third of the excess toward the other
            // node: at distance 200 with minDist 110, force2 is 0.15, so n1 moves 30 units toward
            // n2.
            if ((clusterRel == true) && (force > minDist)) {
              force2 = (force - minDist) / (force * rate2);
              forceX = distX * force2;
              forceY = distY * force2;
              n1.centerX -= forceX;
              n1.centerY -= forceY;
            }

            // Push nodes that are too close apart

            if (force > 0 && force < maxDist) {
              absY = Math.abs(distY);

              // Nodes that are nearly level get a vertical offset of a full tweakDistance and
              // twice the horizontal push, which spreads rows apart vertically. A distY of exactly
              // 0 takes the else branch and gets -tweakDistance.
              if (absY < (tweakDistance / 2)) {

                if (distY > 0.0) {
                  distY = tweakDistance;
                }
                else {
                  distY = -tweakDistance;
                }

                distX *= 2.0;
              }

              // The push grows as nodes get closer, using maxDist divided by the distance times
              // 0.7. At distance 100 with maxDist 150, n1 moves 1.05 times the offset away from
              // n2. Pairs at distance 0 never reach this line, so there is no division by zero.
              force = (maxDist / force) * rate;
              forceX = distX * force;
              forceY = distY * force;
              n1.centerX += forceX;
              n1.centerY += forceY;
            }
          }

          ++k;
        }

        ++j;
      }

      ++i;
    }

    return;
  }

  /**
   * Moves each node toward or away from the given point by multiplying its offset from that point;
   * with atX 0.5, a node 100 to the right of center ends up 50 to the right.
   */
  protected void scaleNodes(int centerX, int centerY, float atX) {
    int i;
    TopicNode n;
    double x;
    double y;

    i = 0;

    while (i < nodes.size()) {
      n = nodes.get(i);
      x = n.centerX - centerX;
      y = n.centerY - centerY;
      n.centerX = centerX + x * atX;
      n.centerY = centerY + y * atX;

      ++i;
    }

    return;
  }

  public SpringLayout2(BoardController bd) {
    super(bd);

    topicDepth = 2;
    random = new Random();

    return;
  }

  /**
   * Keeps the first step nodes, adds the center node if it is missing, and adds one node for each
   * collected entry not already present; it then relaxes and recenters them while holding the lock
   * on nodes. The distances passed to repelNodes scale with nodeSize: 2.5 times nodeSize as the
   * spacing and nodeSize itself as the vertical nudge.
   */
  protected void layoutNodes(ViewSettings vs, Item focusItem, int rimX,
      int rimY, int centerX, int centerY, int paneWidth, int paneHeight,
      int rimW, int nodeSize, int step, int rimType, ZoneMap zm, int reason,
      boolean animate) {
    TopicNode base;
    TopicNode topic;

    Node2 target;
    Vector topics;
    Item child;
    int maxTopics = 0;

    int xb;
    int yb;
    int nodeIdx = step;
    int pageSize = paneWidth / 6;

    layoutBounds(rimX, rimY, centerX, centerY, paneWidth, paneHeight, rimW, vs, false, false);
    layoutPanels(rimX, rimY, centerX, centerY, paneWidth, paneHeight, rimW, vs);

    synchronized (nodes) {
      nodes.setSize(step);
      thoughts.setSize(0);

      Node2 zoomFriendID = null;

      if ((reason != 6) && (reason != 0)) {
        zoomFriendID = thoughtGraph.getCurrentNodeId();
      }

      // Find master node for this item, either existing or
      // generated new

      if (paneWidth == 0 || paneHeight == 0 || focusItem == null) {
        // Returning here leaves the list cut back to step nodes.
        return;
      }

      if (containsNodeId(focusItem.getNode()) == false) {
        // Make a new center node

        int baseFlags;

        baseFlags = 6;
        baseFlags = 6 | rimType;

        // The center node is nodeSize * 0.8 high and a third of the pane wide, since pageSize * 2
        // equals paneWidth / 3.
        base = new TopicNode();
        base.bindTo(vs, focusItem, (centerBounds.x + centerBounds.width / 2),
            (centerBounds.y + centerBounds.height / 2), baseFlags,
            (int) (nodeSize * 0.8), pageSize * 2, 0, this,
            createRenderer(focusItem, vs));

        addNode(base);
        nodeIdx += 1;

        // The first center topic sets the theme when none is set yet

        if (vs.getTheme() == null) {
          vs.setTheme(base.getTopic());
        }
      }

      topic = null;
      target = null;
      child = null;
      topics = null;

      // collectTopics returns null only when the depth is below 1.
      if ((topics = collectTopics(focusItem, topicDepth, 0)) != null) {
        maxTopics = topics.size();

        // Place every related topic at a random spot in the pane

        int i;
        int childFlags;
        int childHeight;
        int childWidth;

        i = 0;

        while (i < maxTopics) {
          target = (Node2) topics.elementAt(i);

          if (containsNodeId(target) == false) {
            child = thoughtGraph.getItemFor(target);

            childFlags = 7;
            childFlags = 7 | rimType;

            topic = new TopicNode();

            childHeight = (int) (nodeSize * 0.8);
            childWidth = pageSize;
            // The random centers keep each child inside the pane: with paneWidth 600 the child
            // width is 100, so xb falls between 50 and 549.
            xb = (int) (random.nextFloat() * (paneWidth - childWidth)) + childWidth / 2;
            yb = (int) (random.nextFloat() * (paneHeight - childHeight)) + childHeight / 2;

            topic.bindTo(vs, child, xb, yb, childFlags, childHeight, childWidth, 0, this, createRenderer(child, vs));

            addNode(topic);
            nodeIdx++;
          }

          ++i;
        }
      }

      // This layout places no sections, so the section lists are emptied and listeners receive an
      // empty payload.
      nodes.setSize(nodeIdx);
      sectionLists.clear();
      zm.resetZone(focusItem.getNode());

      // repelNodes must run before centerNodes, which recenters the final positions on the rim
      // point.
      repelNodes((int) (nodeSize * 2.5), nodeSize);
      centerNodes(rimX, rimY);

      if (eventSink != null) {
        messageBuffer.setFlags((short) 209);
        messageBuffer.setOwner(this);
        messageBuffer.setPayload((Object) sectionLists);
        eventSink.handlePacket(messageBuffer);
      }
    }

    return;
  }

  /**
   * Returns the ids of entries reachable from source in up to howDeep steps, or null when howDeep
   * is below 1. The first level joins groups 0, 2 and 1 in that order, and it is returned as is
   * when howDeep is 1. Deeper levels are found breadth-first: each pass expands only the ids added
   * in the previous pass and skips ids that are already collected.
   */
  private Vector collectTopics(Item source, int howDeep, int groups) {
    Vector collect;
    Vector temp;
    Vector holdList;
    Vector allList;
    Node2 sourceID;
    Node2 x_targetID;
    Item x_targetItem;

    if (howDeep < 1) {
      return (null);
    }

    sourceID = source.getNode();

    // Collect all entries but source topic

    collect = new Vector();
    temp = source.getGroup0();
    holdList = source.getGroup2();
    allList = source.getGroup1();
    collect.addAll(temp);
    collect.addAll(holdList);
    collect.addAll(allList);

    if (howDeep == 1) {
      return (collect);
    }

    // Get more depth... For each entry found in the last pass, add its
    // own related entries that are not part of the collection already.

    temp = new Vector();

    Vector prev;

    // prev is the frontier, meaning the ids added in the last pass, whose own relations are
    // fetched next.
    prev = (Vector) collect.clone();

    Vector relations;
    int i;

    i = 1;

    while (i < howDeep) {
      int j;
      int maxTopics;

      j = 0;
      maxTopics = prev.size();

      while (j < maxTopics) {
        x_targetID = (Node2) prev.elementAt(j);
        x_targetItem = thoughtGraph.getItemFor(x_targetID);

        // Recurse depth of 1, starting from given source

        relations = collectTopics(x_targetItem, 1, i);

        // New layer of collect and prev collections

        relations.removeAll(collect);
        // Because ids already in collect were removed, earlier levels are never expanded again.
        temp.addAll(relations);
        collect.addAll(relations);

        ++j;
      }

      prev = temp;
      temp = new Vector();
      ++i;
    }

    // The source id can come back through a neighbour's relations, so it is removed at the end;
    // Vector.remove drops only its first occurrence.
    collect.remove(sourceID);

    return (collect);
  }

  /**
   * Shifts all nodes so that the midpoint of their bounding box lands on the given point; the box
   * always includes that point. Example: node x values from 100 to 500 with centerX 200 give a
   * midpoint of 300, so every node moves 100 to the left.
   */
  protected void centerNodes(int centerX, int centerY) {
    int i;
    int left;
    int right;
    int top;
    int bottom;
    int atX;
    int atY;
    TopicNode n;

    left = right = centerX;
    top = bottom = centerY;

    i = 0;

    while (i < nodes.size()) {
      n = nodes.get(i);
      right = Math.max(right, ((int) n.centerX));
      bottom = Math.max(bottom, ((int) n.centerY));
      left = Math.min(left, ((int) n.centerX));
      top = Math.min(top, ((int) n.centerY));

      ++i;
    }

    atX = (left + right) / 2 - centerX;
    atY = (top + bottom) / 2 - centerY;
    i = 0;

    while (i < nodes.size()) {
      n = nodes.get(i);
      n.centerX -= atX;
      n.centerY -= atY;

      ++i;
    }

    return;
  }

  /**
   * Only the center area is set: a square of side 2 * scaleY around the rim point, which is 66
   * wide for rimW 20. The top, canvas, right and left areas are emptied.
   */
  protected void layoutBounds(int rimX, int rimY, int centerX,
      int centerY, int paneWidth, int paneHeight, int rimW, ViewSettings vs,
      boolean oneSided, boolean twoSided) {

    // Padding for bounds

    double scalarY;

    scalarY = 1.65;

    // Half the size of the square around the center

    int scaleY;

    scaleY = (int) (rimW * scalarY);

    topBounds.setBounds(0, 0, 0, 0);
    canvasBounds.setBounds(0, 0, 0, 0);
    rightBounds.setBounds(0, 0, 0, 0);
    leftBounds.setBounds(0, 0, 0, 0);

    // The center area is a square around the rim center

    int shiftX;
    int shiftY;
    int scaleX;
    int scaleY2;

    shiftX = rimX - scaleY;
    shiftY = rimY - scaleY;
    scaleX = scaleY * 2;
    scaleY2 = scaleY * 2;

    centerBounds.setBounds(shiftX, shiftY, scaleX, scaleY2);

    iconBounds.setBounds(vs.getPanelBounds(2).x, vs.getPanelBounds(2).y, vs.getPanelBounds(2).width, vs.getPanelBounds(2).height);
    linkBounds.setBounds(vs.getPanelBounds(3).x, vs.getPanelBounds(3).y, vs.getPanelBounds(3).width, vs.getPanelBounds(3).height);

    return;
  }

}

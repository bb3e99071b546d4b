/*
 * Arranges a focus item and up to three groups of its related entries into horizontal bands: a
 * center node in the middle row, group 0 in the band just below that row, group 1 in the strip
 * beneath it and group 2 in the band above. layoutNodes first calls layoutBounds to size the bands
 * from the rim position and pane height, then layoutRegions to copy them into the rectangles the
 * sections draw into, so the two must run in that order. Each group keeps a scroll offset in the
 * ZoneMap under the focus node. That offset is clamped to its range and passed to layoutSection,
 * which returns the next free node index.
 */
package com.evnorex.layout;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.style.ZoneMap;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import java.util.Vector;

//---------------------------------------------------------------------------
public final class ClusterLayout extends ThoughtLayout {

  /**
   * Copies the rectangles set by layoutBounds into the ones the sections use: canvasBounds becomes
   * pageBounds, topBounds becomes lowerBounds, and the lowest strip becomes bottomBounds with its
   * top cut off. The cut is zero unless option 15 is set, in which case it is a third of rimW;
   * with rimW 30, a strip at y 400 and height 100 becomes y 410 and height 90.
   */
  protected void layoutRegions(int rimX, int rimY, int centerX,
      int centerY, int paneWidth, int paneHeight, int rimW,
      ViewSettings vs, boolean oneSided) {
    int cut;

    cut = (!vs.isOptionSet(15)) ? 0 : (rimW / 3);
    vs.getThirdFontSize();

    pageBounds.setBounds(canvasBounds.x, canvasBounds.y, canvasBounds.width,
        canvasBounds.height);
    lowerBounds.setBounds(topBounds.x, topBounds.y, topBounds.width,
        topBounds.height);
    bottomBounds.setBounds(leftBounds.x, leftBounds.y + cut,
        leftBounds.width, leftBounds.height - cut);

    return;
  }

  public ClusterLayout(BoardController bd) {
    super(bd);
    return;
  }

  /**
   * Reports true whatever layout value is passed in.
   */
  public boolean isSpecialType(int layout) {
    return (true);
  }

  /**
   * Rebuilds the node list from index step onward and keeps the entries below step as they are.
   * The work runs while holding the lock on nodes, so other code that synchronizes on nodes never
   * sees a half-built list.
   */
  protected void layoutNodes(ViewSettings vs, Item focusItem, int rimX,
      int rimY, int centerX, int centerY, int paneWidth, int paneHeight,
      int rimW, int nodeSize, int step, int rimType, ZoneMap zm, int reason,
      boolean animate, int unreaderNum) {
    TopicNode base;
    Vector topics;

    int nodeIdx = step;
    int pageSize = paneWidth / 4;

    int oneSided;

    // Count the visible entries of the first group

    topics = null;

    if ((focusItem != null) && ((topics = focusItem.getGroup0()) != null)) {
      itemCount0 = countHidden(topics, rimType | 1, rimType);
    }

    // The layout counts as one-sided when group 0 is missing or countHidden gave 0 for it;
    // layoutBounds and layoutRegions both receive this flag.
    oneSided = ((topics == null) || (itemCount0 == 0)) ? 1 : 0;

    // layoutBounds must run before layoutRegions, because layoutRegions copies the rectangles that
    // layoutBounds has just set.
    layoutBounds(rimX, rimY, centerX, centerY, paneWidth, paneHeight, rimW, vs, (oneSided != 0)
        ? true : false);
    layoutRegions(rimX, rimY, centerX, centerY, paneWidth, paneHeight, rimW, vs, (oneSided != 0)
        ? true : false);

    // The center node is 1.15 times nodeSize; adding 0.5 before the int cast rounds the positive
    // result to the nearest whole number.
    int baseSize = (int) (nodeSize * 1.15 + 0.5);

    synchronized (nodes) {
      // Cutting the list back to step and zeroing the end indices comes first, so any early return
      // below leaves only the kept prefix.
      nodes.setSize(step);
      thoughts.setSize(0);
      endIndex0 = (endIndex1 = (endIndex2 = (endIndex3 = 0)));

      int curTopicIdx = -1;
      Node2 zoomFriendID = null;

      // For reasons other than 6 and 0, the previously shown thought is remembered so that the
      // section holding it can be scrolled to show it.
      if ((reason != 6) && (reason != 0)) {
        zoomFriendID = thoughtGraph.getPreviousThought();
      }

      // Find master node for this item, either existing or
      // generated new

      if (paneWidth == 0 || paneHeight == 0 || focusItem == null) {
        // This return happens after the list was cut, so an empty pane or a missing focus item
        // leaves only the first step nodes.
        return;
      }

      // A center node is added only when none exists yet for the focus node, and nodeIdx then
      // moves past it so the sections start after it. Its width, pageSize * 2, is half the pane
      // width.
      if (containsNodeId(focusItem.getNode()) == false) {
        // Make a new center node

        int baseFlags;

        baseFlags = 6;
        baseFlags = 6 | rimType;

        base = new TopicNode();
        base.bindTo(vs, focusItem, (centerBounds.x + centerBounds.width / 2),
            (centerBounds.y + centerBounds.height / 2), baseFlags, baseSize,
            pageSize * 2, 0, this, createRenderer(focusItem, vs));

        // The first center topic sets the theme when none is set yet

        if (vs.getTheme() == null) {
          vs.setTheme(base.getTopic());
        }

        addNode(base);
        nodeIdx += 1;
      }

      if (topics != null) {
        // columns0 * rows0 is the number of entries shown at once, and the scroll check below uses
        // it as the window size.
        columns0 = computeRowsPerPage(vs, pageBounds, slotValue(0,
            vs), rimW, itemCount0);
        rows0 = computeColumns(pageBounds, rimW, itemCount0,
            columns0);

        // Scroll the section so that the current node is visible

        curTopicIdx = -1;

        if ((topics.size() > 0) && (zoomFriendID != null)) {
          curTopicIdx = topics.indexOf(zoomFriendID);
        }

        firstPage0 = zm.getInt(focusItem.getNode(), 0);

        if (curTopicIdx != -1) {

          // If the remembered thought lies outside the window that starts at firstPage0, the
          // window is moved to start at it and the new offset is saved. Example: firstPage0 0,
          // columns0 3 and rows0 2 show entries 0 to 5, so an index of 7 sets firstPage0 to 7.
          if ((curTopicIdx < firstPage0) ||
              (curTopicIdx >= firstPage0 + columns0 * rows0)) {
            firstPage0 = curTopicIdx;
            zm.putInt(focusItem.getNode(), 0,
                firstPage0);
          }

          // The thought is cleared once it is found, so later groups do not scroll to it again.
          zoomFriendID = null;
        }

        maxPage0 = computeOverflow(0, itemCount0, columns0,
            rows0);

        // Lowering the offset to maxPage0 only changes the local value; of the two clamps, only
        // the reset to 0 below is written back to the zone map.
        if (firstPage0 > maxPage0) {
          firstPage0 = maxPage0;
        }

        if (firstPage0 < 0) {
          firstPage0 = 0;
          zm.putInt(focusItem.getNode(), 0,
              firstPage0);
        }

        // layoutSection places the visible entries starting at nodeIdx and returns the next free
        // index, which becomes this section's end marker.
        nodeIdx = layoutSection(vs, topics, rimType, pageBounds, vs.getValue(2),
            nodeIdx, rimW, rimType | 1, nodeSize, true, false, 0, firstPage0,
            itemCount0, columns0, rows0);
        endIndex0 = nodeIdx;
      }
      else {
        itemCount0 = columns0 = rows0 = (firstPage0 = 0);
      }

      // Group 1 is handled the same way but placed in bottomBounds, the strip under the canvas
      // band. It is the only section that receives rimY and passes true as the second flag.
      if ((topics = focusItem.getGroup1()) != null) {
        itemCount1 = countHidden(topics, rimType | 3, rimType);

        columns1 = computeRowsPerPage(vs, bottomBounds, slotValue(1,
            vs), rimW, itemCount1);
        rows1 = computeColumns(bottomBounds, rimW, itemCount1,
            columns1);

        curTopicIdx = -1;

        if ((topics.size() > 0) && (zoomFriendID != null)) {
          curTopicIdx = topics.indexOf(zoomFriendID);
        }

        firstPage1 = zm.getInt(focusItem.getNode(), 1);

        if (curTopicIdx != -1) {

          if ((curTopicIdx < firstPage1) ||
              (curTopicIdx >= firstPage1 + columns1 * rows1)) {
            firstPage1 = curTopicIdx;
            zm.putInt(focusItem.getNode(), 1,
                firstPage1);
          }

          zoomFriendID = null;
        }

        maxPage1 = computeOverflow(1, itemCount1, columns1,
            rows1);

        if (firstPage1 > maxPage1) {
          firstPage1 = maxPage1;
        }

        if (firstPage1 < 0) {
          firstPage1 = 0;
          zm.putInt(focusItem.getNode(), 1,
              firstPage1);
        }

        nodeIdx = layoutSection(vs, topics, rimType, bottomBounds, 1, nodeIdx,
            rimW, rimType | 3, nodeSize, false, true, rimY, firstPage1,
            itemCount1, columns1, rows1);
        endIndex1 = nodeIdx;
      }
      else {
        itemCount1 = (columns1 = (rows1 = (firstPage1 = 0)));
      }

      int startIndex2 = nodeIdx;

      // Group 2 fills lowerBounds, the band above the center row.
      if ((topics = focusItem.getGroup2()) != null) {
        itemCount2 = countHidden(topics, rimType | 2, rimType);

        columns2 = computeRowsPerPage(vs, lowerBounds, slotValue(2,
            vs), rimW, itemCount2);
        rows2 = computeColumns(lowerBounds, rimW, itemCount2,
            columns2);

        curTopicIdx = -1;

        if ((topics.size() > 0) && (zoomFriendID != null)) {
          curTopicIdx = topics.indexOf(zoomFriendID);
        }

        firstPage2 = zm.getInt(focusItem.getNode(), 2);

        if (curTopicIdx != -1) {

          if ((curTopicIdx < firstPage2) ||
              (curTopicIdx >= firstPage2 + columns2 * rows2)) {
            firstPage2 = curTopicIdx;
            zm.putInt(focusItem.getNode(), 2,
                firstPage2);
          }

          zoomFriendID = null;
        }

        maxPage2 = computeOverflow(2, itemCount2, columns2,
            rows2);

        if (firstPage2 > maxPage2) {
          firstPage2 = maxPage2;
        }

        if (firstPage2 < 0) {
          firstPage2 = 0;
          zm.putInt(focusItem.getNode(), 2,
              firstPage2);
        }

        nodeIdx = layoutSection(vs, topics, rimType, lowerBounds, 2, nodeIdx,
            rimW, rimType | 2, nodeSize, false, false, 0, firstPage2,
            itemCount2, columns2, rows2);
        endIndex2 = nodeIdx;
      }
      else {
        itemCount2 = (columns2 = (rows2 = (firstPage2 = 0)));
      }

      // Collect the topics laid out in the third section

      int j;

      // Takes the nodes placed for group 2, starting where the group 2 section began. When group 2
      // is missing, the range is empty.
      j = startIndex2;

      while (j < endIndex2) {
        thoughts.addElement(nodes.get(j).getTopic());
        ++j;
      }

      // Nothing is laid out in the fourth section here, so its paging values are zero after every
      // run.
      itemCount3 = (columns3 = (rows3 = (firstPage3 = 0)));

      // rebuildSections runs before the list size is set to nodeIdx, which is the index just after
      // the last placed node.
      rebuildSections();
      nodes.setSize(nodeIdx);

      // Store the zone state of all four sections

      zm.resetZone(focusItem.getNode());
      zm.putItem(focusItem.getNode(), 0, getFirstSectionId(0));
      zm.putItem(focusItem.getNode(), 1, getFirstSectionId(1));
      zm.putItem(focusItem.getNode(), 2, getFirstSectionId(2));
      zm.putItem(focusItem.getNode(), 3, getFirstSectionId(3));

      // When a sink is set, it receives the section lists as payload, with this layout as owner,
      // once per completed layout.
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
   * Every section gets a slot value of 1, whatever the index or settings.
   */
  public int slotValue(int nodeIdx, ViewSettings vs) {
    return (1);
  }

  /**
   * Splits the pane vertically around the rim into four parts: a top band, a center row, a canvas
   * band and a bottom strip that is a fifth of the pane high. Example with paneHeight 500, centerY
   * 0, rimY 250 and rimW 20: the gap is 33, the top band is 217 high, the canvas starts at y 283
   * with height 117, the bottom strip starts at y 400 with height 100, and the center row starts
   * at y 217 with height 66.
   */
  protected void layoutBounds(int rimX, int rimY, int centerX,
      int centerY, int paneWidth, int paneHeight, int rimW, ViewSettings vs,
      boolean oneSided) {

    // Padding for bounds

    double scalarY;

    scalarY = 1.65;

    // Gap between the center row and the areas above and below it

    int scaleY;

    scaleY = (int) (rimW * scalarY);

    int areaNorth;
    int areaSouth;
    int areaWest;
    int remainW;

    areaNorth = 0;
    areaSouth = 0;
    areaWest = paneHeight / 5;


    // The top band runs from centerY down to the gap above the rim, but is never shorter than
    // rimW.
    if ((areaNorth = (rimY - scaleY) - centerY) < rimW) {
      areaNorth = rimW;
    }

    topBounds.setBounds(centerX, centerY, paneWidth, areaNorth);


    // The canvas band takes what remains below the gap after the bottom strip is reserved, again
    // with rimW as its minimum.
    if ((areaSouth = (paneHeight - (rimY + scaleY - centerY)) - areaWest) < rimW) {
      areaSouth = rimW;
    }

    remainW = areaSouth;
    canvasBounds.setBounds(centerX, rimY + scaleY, paneWidth, remainW);
    // The right area is set empty.
    rightBounds.setBounds(0, 0, 0, 0);


    leftBounds.setBounds(centerX, rimY + scaleY + remainW, paneWidth, areaWest);

    // The center area lies between the top and the canvas areas

    int shiftX;
    int shiftY;
    int scaleX;
    int scaleY2;

    shiftX = topBounds.x;
    shiftY = centerY + topBounds.height;
    scaleX = paneWidth;
    // The center row spans from the bottom of the top band to the top of the canvas, which is 2 *
    // scaleY when the top band was not raised to rimW.
    scaleY2 = (canvasBounds.y - (topBounds.y + topBounds.height));

    centerBounds.setBounds(shiftX, shiftY, scaleX, scaleY2);

    // The icon and link areas are copied from panels 2 and 3 of the view settings.
    iconBounds.setBounds(vs.getPanelBounds(2).x, vs.getPanelBounds(2).y, vs.getPanelBounds(2).width, vs.getPanelBounds(2).height);
    linkBounds.setBounds(vs.getPanelBounds(3).x, vs.getPanelBounds(3).y, vs.getPanelBounds(3).width, vs.getPanelBounds(3).height);

    return;
  }

}

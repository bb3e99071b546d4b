/*
 * Draws the three link handles of a map cell, each marked with a state from how many linked nodes
 * the map holds. computeStates, or setItemAndPaint, must run after the cell or map changes,
 * because paint only reads stored states. Parents set the up handle, children the right one and
 * siblings the left one. A state of 0 draws an outline, other states a filled dot, and optional
 * halo, ring and selection decorations follow.
 */
package com.evnorex.autocomplete;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.Renderable;
import com.evnorex.client.ui.Cell;
import com.evnorex.layout.MapTool;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Enumeration;

public final class ThreeStateIcon
  implements Renderable
{
  /**
   * One state per handle, indexed by the INDEX constants, each 0, 1 or 2.
   */
  private int[] states = new int[3];
  private Cell item = null;
  static final int INDEX_UP = 1;
  static final int INDEX_RIGHT = 2;
  static final int INDEX_LEFT = 0;

  /**
   * Draws an oval in the colour at the given alpha with round caps and joins, at the given stroke
   * width.
   */
  private void drawRing(Graphics g, Color color, int alpha, float strokeWidth, int i, int j, int k, int m)
  {
    Color ringColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
    g.setColor(ringColor);
    ((Graphics2D)g).setStroke(new BasicStroke(strokeWidth, 1, 1));
    g.drawOval(i, j, k, m);
  }

  public void paint(Graphics g, DisplaySettings displaySettings)
  {
    if (this.item == null) 
      return;
    for (int i = 0; i < 3; i++)
    {
      // A copy of the handle bounds, because grow below changes it.
      Rectangle rectangle = new Rectangle(this.item.getHandleBounds(i));
      Color color = null;
      // Colour 12 only for state 2 while feature 22 is off; states 0 and 1, or feature 22 on, use
      // colour 11.
      if ((this.states[i] != 1) && (this.states[i] != 0) && (!displaySettings.isFeatureOn(22)))
        color = displaySettings.getColor(12);
      else
        color = displaySettings.getColor(11);
      int j;
      if (displaySettings.isVisible())
      {
        // Halo at alpha 32, drawn one pixel larger than the handle.
        j = 32;
        Color translucent = new Color(color.getRed(), color.getGreen(), color.getBlue(), j);
        g.setColor(translucent);
        g.fillOval(rectangle.x - 1, rectangle.y - 1, rectangle.width + 1, rectangle.height + 2);
      }
      g.setColor(color);
      if (this.states[i] == 0)
      {
        // Outline is one pixel smaller so it fits inside the handle bounds.
        g.drawOval(rectangle.x, rectangle.y, rectangle.width - 1, rectangle.height - 1);
      } else {
        g.fillOval(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
      }
      if (displaySettings.isFeatureOn(38))
      {
        j = 48;
        float f = 1.0F;
        // Three rings at alpha 48 with stroke widths 3, 5 and 7; the stroke is then reset to 1.
        for (int k = 1; k < 4; k++)
          drawRing(g, color, j, f + k * 2.0F, rectangle.x, rectangle.y, rectangle.width - 1, rectangle.height - 1);
        ((Graphics2D)g).setStroke(new BasicStroke(1.0F));
      }
      // Selection ring only for the selected cell and matching type, where highlight index 2, 3, 4
      // map to handles 0, 1, 2. A width of 12 grows by 8 on each side, giving a 28-pixel ring.
      if ((this.item.equals(displaySettings.selectedNode)) && (this.item.getType() == displaySettings.selectedNode.getType()) && (displaySettings.highlightIndex - 2 == i))
      {
        g.setColor(displaySettings.getColor(9));
        j = rectangle.width * 2 / 3;
        rectangle.grow(j, j);
        g.drawOval(rectangle.x, rectangle.y, rectangle.width - 1, rectangle.height - 1);
      }
    }
  }

  public int getState(int index)
  {
    return this.states[index];
  }

  /**
   * Copies the other icon's three states; the cell is left as it is.
   */
  public void copyStates(ThreeStateIcon other)
  {
    for (int i = 0; i < 3; i++)
      this.states[i] = other.getState(i);
  }

  /**
   * False when the cell has no thought; otherwise true if any handle has hidden links.
   */
  public boolean hasActiveState()
  {
    if (this.item.getItem() == null)
      return false;
    for (int i = 0; i < 3; i++)
      if (this.states[i] == 2)
        return true;
    return false;
  }

  public void setItemAndPaint(DisplaySettings displaySettings, MapTool map, Cell inner)
  {
    this.item = inner;
    computeStates(displaySettings, map);
  }

  public void paintOverlay(Graphics g, DisplaySettings displaySettings)
  {
  }

  // 0: no links, 1: all linked nodes visible, 2: some linked node hidden
  private void updateState(DisplaySettings displaySettings, MapTool map, Enumeration enumeration, int i)
  {
    // Cells of type 2 or 3, and handles with no links, get state 0.
    if ((!enumeration.hasMoreElements()) || (this.item.getType() == 3) || (this.item.getType() == 2))
    {
      this.states[i] = 0;
      return;
    }
    // Starts at 1 and becomes 2 at the first linked key the map lacks, then stops scanning.
    this.states[i] = 1;
    while (enumeration.hasMoreElements())
    {
      com.evnorex.common.node.Node2 key = (com.evnorex.common.node.Node2)enumeration.nextElement();
      if (!map.hasNode(key))
      {
        this.states[i] = 2;
        return;
      }
    }
  }

  public void computeStates(DisplaySettings displaySettings, MapTool map)
  {
    if ((this.item == null) || (this.item.getItem() == null)) 
      return;
    Thought item2 = this.item.getItem();
    // Parents feed the up handle, children the right one and siblings the left one.
    updateState(displaySettings, map, item2.getParents().elements(), 1);
    updateState(displaySettings, map, item2.getChildren().elements(), 2);
    updateState(displaySettings, map, item2.getSiblings().elements(), 0);
  }

  public void update(DisplaySettings displaySettings)
  {
  }
}

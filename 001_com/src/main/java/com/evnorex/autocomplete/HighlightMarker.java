/*
 * Draws a red circle around a map cell that grows with each update and then starts again small.
 * update recentres on the cell and advances a phase counter that wraps at twice setting 1. paint
 * draws only while the map still finds the target node. equals compares target keys, which
 * MarkerList relies on for lookups.
 */
package com.evnorex.autocomplete;

import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.Renderable;
import com.evnorex.client.ui.Cell;
import com.evnorex.layout.MapTool;

import java.awt.Color;
import java.awt.Graphics;

public final class HighlightMarker
  implements Renderable
{
  private int centerX = 0;
  private int centerY = 0;
  private int radius = 0;
  private int phase = 0;
  private Node2 target = null;
  private MapTool source = null;

  /**
   * Centres on the cell when the map has it; otherwise the centre stays at 0,0 until an update
   * finds the cell.
   */
  public HighlightMarker(Node2 key, MapTool map)
  {
		target = null;
		source = null;
    target = key;
    source = map;
    Cell node;
    if ((node = map.findNode(key)) != null)
    {
      centerX = (node.getBounds().x + node.getBounds().width / 2);
      centerY = (node.getBounds().y + node.getBounds().height / 2);
    }
  }

  public void paint(Graphics g, DisplaySettings displaySettings)
  {
    if (source.findNode(target) == null)
      return;
    g.setColor(Color.red);
    g.drawOval(centerX - radius / 2, centerY - radius / 2, radius, radius);
  }
  
	public void paintOverlay(Graphics g, DisplaySettings displaySettings)
	{
	}
	
	public void update(DisplaySettings displaySettings)
	{
    Cell node;
    if ((node = source.findNode(target)) != null)
    {
      int i = displaySettings.getIntValue(3);
      int j = 5 * i;
      centerX = (node.getBounds().x + node.getBounds().width / 2);
      centerY = (node.getBounds().y + node.getBounds().height / 2);
      // Radius is phase times (5 × setting 3) / (2 × setting 1), using integer division. With
      // settings 3 = 4 and 1 = 5 the step is 20/10 = 2, so radii run 0, 2, …, 18 before phase
      // wraps at 10.
      radius = (phase * (j / (2 * displaySettings.getIntValue(1))));
      phase += 1;
      if (phase == 2 * displaySettings.getIntValue(1))
        phase = 0;
    }
	}
	
  /**
   * Two markers are equal when their targets are equal, whatever their centre, radius or phase.
   */
  public boolean equals(Object obj)
	{
    if (this == obj)
      return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    HighlightMarker other = (HighlightMarker)obj;
    return target.equals(other.getTarget());
	}
	
  public Node2 getTarget()
	{
    return target;
	}
}

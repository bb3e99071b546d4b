/*
 * Keeps one HighlightMarker per node key and drives them from view commands. Command 100 supplies
 * the display handler and the map. 60 adds a marker for a thought's key on that map, 61 removes
 * one and 104 clears all. paint draws markers whose node the map still holds and drops the rest,
 * while update advances every marker's animation.
 */
package com.evnorex.autocomplete;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.Renderable;
import com.evnorex.layout.MapTool;

import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public final class MarkerList
  implements Renderable, EventSink
{
  private DisplaySettings style = null;
  private MapTool filter = null;
  /**
   * HighlightMarker elements; adds go through hasMarker, so no two share a target key.
   */
  private Vector markers = new Vector();
  private EventSink listener = null;

  public void paint(Graphics g, DisplaySettings displaySettings)
  {
    // Iterates a clone so markers can be removed from the live list during the loop.
    for (Enumeration enumeration = ((Vector)this.markers.clone()).elements(); enumeration.hasMoreElements();)
    {
      HighlightMarker highlightmarker = (HighlightMarker)enumeration.nextElement();
      if (this.filter.findNode(highlightmarker.getTarget()) != null)
        highlightmarker.paint(g, displaySettings);
      else
        this.markers.removeElementAt(this.markers.indexOf(highlightmarker));
    }
  }

  public void paintOverlay(Graphics g, DisplaySettings displaySettings)
  {
  }

  public void update(DisplaySettings displaySettings)
  {
    for (Enumeration enumeration = this.markers.elements(); enumeration.hasMoreElements();)
    {
      HighlightMarker highlightmarker = (HighlightMarker)enumeration.nextElement();
      highlightmarker.update(displaySettings);
    }
  }

  public void handle2(ViewItem viewitem)
  {
    if (viewitem == null)
      return;
    switch (viewitem.getCommand())
    {
    default:
      break;
    case 61:
      if (viewitem.getNode() == null)
        break;
      // Removes by the key of the event's cache node, once a node is present.
      removeMarker(viewitem.getCacheNode().getKey());
      break;
    case 104:
      // The body runs once: it empties the list and leaves handle2.
      while (0 == 0)
      {
        this.markers.setSize(0);
        return;
      }
    case 100:
      this.style = viewitem.getDisplayHandler();
      // Map must arrive through this command before adds or paints, since both call findNode on
      // it.
      this.filter = viewitem.getBorder();
      break;
    case 60:
      Thought thought;
      if ((thought = viewitem.getCacheNode()) == null)
        break;
      com.evnorex.common.node.Node2 key = thought.getKey();
      // Skips keys not on the map and keys already marked, keeping one marker per key.
      if ((this.filter.findNode(key) == null) || (hasMarker(key)))
        break;
      HighlightMarker highlightmarker = new HighlightMarker(key, this.filter);
      this.markers.addElement(highlightmarker);
    }
  }

  /**
   * Removes at most the first marker whose target equals the key; a null key does nothing.
   */
  private void removeMarker(com.evnorex.common.node.Node2 node)
  {
    if (node == null)
      return;
    boolean removed = false;
    for (Enumeration enumeration = this.markers.elements(); (enumeration.hasMoreElements()) && (!removed);)
    {
      HighlightMarker highlightmarker = (HighlightMarker)enumeration.nextElement();
      if (node.equals(highlightmarker.getTarget()))
      {
        this.markers.removeElementAt(this.markers.indexOf(highlightmarker));
        removed = true;
      }

    }

  }

  public void forward(EventSink eventsink)
  {
    this.listener = eventsink;
  }

  /**
   * Linear search by target key; false for null or an empty list.
   */
  private boolean hasMarker(com.evnorex.common.node.Node2 node)
  {
    boolean found = false;
    if (node == null)
      return found;
    for (Enumeration enumeration = this.markers.elements(); (enumeration.hasMoreElements()) && (!found);)
    {
      HighlightMarker highlightmarker = (HighlightMarker)enumeration.nextElement();
      if (!node.equals(highlightmarker.getTarget()))
        continue;
      found = true;
    }

    return found;
  }
}

/*
 * Draws the name of a thought as a faint label centred in a display area, and turns a click on it
 * into a selection event. paint places the label in the middle of the area on the first paint
 * after setItem and flips the speed signs when the position leaves the area. It also picks a text
 * colour that stands out from the canvas and records the rectangle it drew. handle2 hit-tests
 * clicks against that rectangle and sends a new event to the sink given to forward.
 */
package com.evnorex.autocomplete;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Random;

public final class BouncingLabel
  implements Renderable, EventSink
{
  /**
   * Thought whose name is drawn; while null, paint draws nothing and a click still finds no
   * bounds.
   */
  private Thought item = null;
  private double unusedX = 0.0D;
  private double unusedY = 0.0D;

  private ClientSession source = null;
  /**
   * Signs are flipped by paint whenever the position is outside the area's rectangle.
   */
  private double speedX = 0.0D;
  private double speedY = 0.0D;
  /**
   * Centre of the label in display coordinates; reset to the middle of the area on the first paint
   * after setItem.
   */
  private double angleX = 0.0D;
  private double angleY = 0.0D;
  private MapController style = null;
  private EventSink listener;
  /**
   * True until the next paint, which clears it and recentres the label.
   */
  private boolean started = true;
  Random random = new Random(System.currentTimeMillis());
  /**
   * Rectangle of the last drawn text; null until the first paint, so handle2 ignores clicks before
   * then.
   */
  Rectangle bounds = null;
  /**
   * Alpha out of 255 for the text, so the label stays translucent.
   */
  int alpha = 48;

  public synchronized void paint(Graphics g, DisplaySettings displaySettings)
  {
    Graphics2D g2 = (Graphics2D)g;
    if (this.item == null) return;
    if (!displaySettings.isFeatureOn(31))
      return;
    Rectangle rectangle = displaySettings.getBoundsFor(1);
    // The bounce test runs before recentring, so on the first paint it checks the previous
    // position.
    if ((this.angleX > rectangle.x + rectangle.width) || (this.angleX < rectangle.x))
      this.speedX = (-this.speedX);
    if ((this.angleY > rectangle.y + rectangle.height) || (this.angleY < rectangle.y))
      this.speedY = (-this.speedY);
    if (this.started)
    {
      this.started = false;
      this.angleX = (rectangle.x + rectangle.width / 2);
      this.angleY = (rectangle.y + rectangle.height / 2);
    }
    // Font and metrics use the same size and style, so the measured width matches the drawn text.
    Font font = displaySettings.makeFont(displaySettings.getScale() * 4, 0);
    FontMetrics fontmetrics;
    int w = (fontmetrics = displaySettings.getFontMetrics(displaySettings.getScale() * 4, 0)).stringWidth(this.item.getName());
    int h = fontmetrics.getHeight();
    g2.setFont(font);
    Color stringColor = displaySettings.getColor(2);
    Color canvasColor = displaySettings.getColor(0);
    // Contrast is the luma-weighted difference between text and canvas, made positive. For
    // example, white text on a canvas of 200,200,200 gives 55, which is below 64. The canvas
    // brightness of 200 is above 128, so the text becomes black.
    int dr = stringColor.getRed() - canvasColor.getRed();
    int dg = stringColor.getGreen() - canvasColor.getGreen();
    int db = stringColor.getBlue() - canvasColor.getBlue();
    double contrast;
    if ((contrast = dr * 0.3D + dg * 0.59D + db * 0.11D) < 0.0D)
      contrast = -contrast;
    // too little contrast to the background: fall back to black or white
    if (contrast < 64.0D)
    {
      double brightness;
      if ((brightness = canvasColor.getRed() * 0.3D + canvasColor.getGreen() * 0.59D + canvasColor.getBlue() * 0.11D) > 128.0D)
        stringColor = Color.black;
      else
        stringColor = Color.white;
		}
		g2.setColor(new Color(stringColor.getRed(), stringColor.getGreen(), stringColor.getBlue(), alpha));
		// Label box is centred on the position: width 60 and height 12 at (100,50) give a box at
		// (70,44). Text is drawn on the baseline at top plus ascent.
		bounds = new Rectangle((int)angleX - w / 2, (int)angleY - h / 2, w, h);
		g2.drawString(item.getName(), bounds.x, bounds.y + fontmetrics.getAscent());
	}
	
	public void update(DisplaySettings displaySettings)
	{
	}
	
	public void paintOverlay(Graphics g, DisplaySettings displaySettings)
	{
	}
	
	public Thought getItem()
	{
		return item;
	}
	
	public void setItem(Thought node)
	{
		item = node;
		// Forces the next paint to recentre the label for the new item.
		started = true;
	}
	
	private void reset()
	{
	}

  public void forward(EventSink eventsink)
  {
    this.listener = eventsink;
  }

  public void handle2(ViewItem viewitem)
  {
    if (viewitem == null)
      return;
    viewitem.getDisplayHandler();
    switch (viewitem.getCommand())
    {
    default:
      break;
    case 53:
      // Command 53 counts as a click only when it carries no data and no cache node.
      if ((viewitem.getData() != null) || (viewitem.getCacheNode() != null))
        break;
      Point point = new Point(viewitem.getX(), viewitem.getY());
      // Only a point inside the last painted text box selects the label.
      if ((this.bounds == null) || (!this.bounds.contains(point)))
        break;
      ViewItem selectEvent = new ViewItem(this);
      selectEvent.setNode(this.item);
      // Forwarded event carries this label's thought with selected index 52; listener must have
      // been set by forward.
      selectEvent.setSelectedIndex((short)52);
      this.listener.handle2(selectEvent);
      break;
    case 100:
      // Command 100 hands over the session and template.
      this.source = viewitem.getOwner();
      this.style = viewitem.getTemplate();
      break;
    }
  }
}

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
  private Thought item = null;
  private double unusedX = 0.0D;
  private double unusedY = 0.0D;

  private ClientSession source = null;
  private double speedX = 0.0D;
  private double speedY = 0.0D;
  private double angleX = 0.0D;
  private double angleY = 0.0D;
  private MapController style = null;
  private EventSink listener;
  private boolean started = true;
  Random random = new Random(System.currentTimeMillis());
  Rectangle bounds = null;
  int alpha = 48;

  public synchronized void paint(Graphics g, DisplaySettings displaySettings)
  {
    Graphics2D g2 = (Graphics2D)g;
    if (this.item == null) return;
    if (!displaySettings.isFeatureOn(31))
      return;
    Rectangle rectangle = displaySettings.getBoundsFor(1);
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
    Font font = displaySettings.makeFont(displaySettings.getScale() * 4, 0);
    FontMetrics fontmetrics;
    int i = (fontmetrics = displaySettings.getFontMetrics(displaySettings.getScale() * 4, 0)).stringWidth(this.item.getName());
    int j = fontmetrics.getHeight();
    g2.setFont(font);
    Color color = displaySettings.getColor(2);
    Color color1 = displaySettings.getColor(0);
    int i1 = color.getRed() - color1.getRed();
    int j1 = color.getGreen() - color1.getGreen();
    int k1 = color.getBlue() - color1.getBlue();
    double d1;
    if ((d1 = i1 * 0.3D + j1 * 0.59D + k1 * 0.11D) < 0.0D)
      d1 = -d1;
    // too little contrast to the background: fall back to black or white
    if (d1 < 64.0D)
    {
      double d;
      if ((d = color1.getRed() * 0.3D + color1.getGreen() * 0.59D + color1.getBlue() * 0.11D) > 128.0D)
        color = Color.black;
      else
        color = Color.white;
		}
		Color color2 = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
		g2.setColor(color2);
		bounds = new Rectangle((int)angleX - i / 2, (int)angleY - j / 2, i, j);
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
    viewitem.getHandler2();
    switch (viewitem.getCommand())
    {
    default:
      break;
    case 53:
      if ((viewitem.getData() != null) || (viewitem.getCacheNode() != null))
        break;
      Point point = new Point(viewitem.getX(), viewitem.getY());
      if ((this.bounds == null) || (!this.bounds.contains(point)))
        break;
      ViewItem selectEvent = new ViewItem(this);
      selectEvent.setNode(this.item);
      selectEvent.setSelectedIndex((short)52);
      this.listener.handle2(selectEvent);
      break;
    case 100:
      this.source = viewitem.getOwner();
      this.style = viewitem.getTemplate();
      break;
    }
  }
}

/*
 * Drawing contract: paint and paintOverlay draw with current settings, update takes settings only.
 */
package com.evnorex.c.ui;

import java.awt.Graphics;

public abstract interface Renderable {
  public abstract void paintOverlay(Graphics g, DisplaySettings settings);
  
  public abstract void paint(Graphics g, DisplaySettings settings);
  
  public abstract void update(DisplaySettings settings);
}

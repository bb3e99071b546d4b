/*
 * Renderable that draws one fixed text in red, with font and position taken from the settings
 * offset; update and paintOverlay do nothing.
 */
package com.evnorex.personal.view;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.Renderable;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public final class HighlightPainter implements Renderable
{
  @Override
  public void paint(java.awt.Graphics gs, DisplaySettings settings)
  {
    gs.setColor(Color.red);
    int spacing = settings.getOffset();
    gs.setFont(settings.getFont(spacing, Font.PLAIN));
    // Text starts at (offset, 3*offset); an offset of 10 puts it at (10, 30).
    gs.drawString(unnamed.x.d(""), spacing, 3*spacing);
  }

  @Override
  public void update(DisplaySettings settings)
  {
  }

  @Override
  public void paintOverlay(Graphics gs, DisplaySettings settings)
  {
  }
}

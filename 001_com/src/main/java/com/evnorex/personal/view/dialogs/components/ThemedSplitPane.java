/*
 * Split pane whose divider paints a flat filled bar and ignores any border set on it. In embedded
 * mode a non-opaque divider clears its area and fills it with the theme highlight color. Otherwise
 * the divider fills itself with its own background color.
 */
package com.evnorex.personal.view.dialogs.components;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.ThemeColors;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public final class ThemedSplitPane extends JSplitPane {

	public ThemedSplitPane(final int orientation, final boolean continuousLayout)
	{
		super(orientation, continuousLayout);

		setUI(new BasicSplitPaneUI()
		{
			/**
			 * Creates the default divider.
			 *
			 * @return the default divider
			 */
			@Override
			public BasicSplitPaneDivider createDefaultDivider()
			{
				return new BasicSplitPaneDivider(this)
				{
					@Override
					public void setBorder(final Border arg0)
					{
					}

					@Override
					public void paint(final Graphics g)
					{
						Color c = this.getBackground();
						if (FileDialogs.isEmbeddedMode() && !this.isOpaque())
						{
							// Clearing first removes whatever was painted in that area before the
							// highlight fill.
							g.clearRect(0, 0, this.getWidth(), this.getHeight());
							c = ThemeColors.highlightColor;
						}
						final Rectangle b = this.getBounds();
						g.setColor(c);
						g.fillRect(0, 0, b.width, b.height);
						// The superclass paint runs after the fill, so anything it draws appears
						// on top of the bar.
						super.paint(g);
					}
				};
			}
		});
	    this.setBorder(null);
	}
}

/*
 * Draws label text with a soft halo. drawShadowedText paints the string several times at small
 * offsets in translucent copies of the background color, then paints the foreground text on top at
 * the exact point.
 */
package com.evnorex.personal.view.dialogs.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

public final class ShadowLabel extends JLabel {

	public ShadowLabel(final String text) {
		super(text);
		this.setOpaque(false);
	}

	@Override
	public void paintComponent(final Graphics g) {
		final Font f = this.getFont();
		final FontMetrics fm = this.getFontMetrics(f);
		// Using the font ascent as the baseline puts the tops of the glyphs at y 0.
		final int yOffset = fm.getAscent();
		// Clearing the clip removes the clip region this paint would otherwise use, so the offset
		// copies are not cut at it.
		g.setClip(null);
		g.setFont(f);
		drawShadowedText(this.getText(), 0, yOffset, g, this.getForeground(),
				this.getBackground());
	}

	public static void drawShadowedText(final String t, final int x,
			final int y, final Graphics g, final Color fg, final Color bg) {
		final Color shadowBack = bg;
		// Alpha 0x33 is 51 of 255, about a fifth of full strength. The first ring sits 2 pixels
		// away along the four axes.
		final Color backShade1 = new Color(shadowBack.getRed(), shadowBack
				.getGreen(), shadowBack.getBlue(), 0x33);
		g.setColor(backShade1);

		g.drawString(t, x + 2, y);
		g.drawString(t, x - 2, y);
		g.drawString(t, x, y + 2);
		g.drawString(t, x, y - 2);

		final Color shadowBack2 = new Color(shadowBack.getRed(), shadowBack
				.getGreen(), shadowBack.getBlue(), 0x33);
		g.setColor(shadowBack2);

		g.drawString(t, x + 1, y + 1);
		g.drawString(t, x - 1, y - 1);
		g.drawString(t, x - 1, y + 1);
		g.drawString(t, x + 1, y - 1);

		final Color shadowBack3 = new Color(shadowBack.getRed(), shadowBack
				.getGreen(), shadowBack.getBlue(), 0x22);
		g.setColor(shadowBack3);
		// The innermost ring, 1 pixel away along the axes, uses the lighter alpha 0x22, which is
		// 34 of 255.
		g.drawString(t, x + 1, y);
		g.drawString(t, x - 1, y);
		g.drawString(t, x, y + 1);
		g.drawString(t, x, y - 1);

		g.setColor(fg);
		g.drawString(t, x, y);
	}

}

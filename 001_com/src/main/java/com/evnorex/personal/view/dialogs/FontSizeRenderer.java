/*
 * Renders each combo-box entry as a stroke-width sample. getListCellRendererComponent stores the
 * entry's value, index and selection state in fields and returns this same component, and
 * paintComponent then draws from those fields. The entry's string form is read as an integer
 * percent, which becomes a stroke width of percent/100 pixels shown as a number beside a
 * horizontal line. A percent of 0 shows a localized label instead of a line.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.Messages;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.SystemColor;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import unnamed.StringDecryptor;

public final class FontSizeRenderer extends BasicComboBoxRenderer
{
	private int selectedIndex = -1;
	private boolean selected = false;
	boolean focused = false;

	int percent = 100;

	FontSizeRenderer()
	{
	}

	@Override
	public Component getListCellRendererComponent(final JList list,
			final Object value, final int index, final boolean isSelected,
			final boolean cellHasFocus)
	{
		// The value must be an integer string, or parseInt throws NumberFormatException.
		this.percent = Integer.parseInt(value.toString());
		this.selectedIndex = index;
		this.selected = isSelected;
		this.focused = cellHasFocus;
		return this;
	}

	@Override
	public void paintComponent(final Graphics g)
	{
		final Graphics2D g2 = (Graphics2D) g;
		final int w = getWidth();
		final int h = getHeight();

		// Swing passes index -1 when painting the closed combo's display area, so only selected
		// rows of the open list get the highlight.
		if (selected && selectedIndex != -1)
		{
			g.setColor(SystemColor.textHighlight);
			g.fillRect(0, 0, w, h);
		}
		else
		{
			// In embedded mode the unselected background is left unpainted, so whatever lies
			// behind shows through.
			if (!FileDialogs.isEmbeddedMode())
			{
				g.setColor(SystemColor.menu);
				g.fillRect(0, 0, w, h);
			}
		}

		if (selected && selectedIndex != -1)
		{
			g.setColor(SystemColor.textHighlightText);
		}
		else
		{
			g.setColor(SystemColor.menuText);
		}

		// stroke width in pixels; a value of 0 is drawn as a 1 pixel stroke
		double width = percent / 100.0;

		if (percent == 0)
		{
			width = 1f;
		}

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(new BasicStroke((float) width, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER));
		g.setFont(g.getFont().deriveFont(10f));

		final FontMetrics fm = g.getFontMetrics();
		// This centers the text vertically: for example, with h=20 and ascent 12, the baseline is
		// (20-12)/2+12 = 16.
		final int baseline = (h - fm.getAscent()) / 2 + fm.getAscent();

		if (percent == 0)
		{
			g.drawString(Messages.getInstance()
					.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), 2, baseline);
		}
		else
		{
			// For example, percent 150 prints "1.5" and draws a 1.5 pixel line at mid height from
			// x=25 to two pixels short of the right edge.
			g.drawString(String.valueOf(width), 2, baseline);
			g.drawLine(25, h / 2, w - 2, h / 2);
		}
	}
}

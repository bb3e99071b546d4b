package com.evnorex.tooltip;

import com.evnorex.core.ViewSettings;
import com.evnorex.ui.canvas.tooltip.ItemObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * A tip box drawn over the view: a text box at a free position. It measures itself whenever it is
 * painted; while inactive it is only measured, not drawn, and a hidden tip paints nothing until it
 * gets new content.
 */
public final class Tooltip {
	private final ItemObject box = new ItemObject();
	private boolean shown;

	/**
	 * Sets the tip's content. The image, if any, is read from imagePath; the tip keeps no anchor when
	 * anchor is -1 and is then placed by setPosition.
	 */
	public void setContent(String key, String text, String hint, String imagePath, String href, int anchor) {
		Image image = null;
		if (imagePath != null && imagePath.length() > 0) {
			image = Toolkit.getDefaultToolkit().getImage(imagePath);
		}
		box.configure(key, text, hint, image, href, anchor);
		shown = true;
	}

	public void setPosition(int x, int y) {
		box.setLocation(x, y);
	}

	/** The area the tip took when it was last painted. */
	public Rectangle getFrame() {
		return box.getBounds();
	}

	public void setColors(Color fill, Color outline, Color text) {
		box.setColors(fill, outline, text);
	}

	public void setFontSize(int size) {
		box.setFontSize(size);
	}

	/** An inactive tip is measured when painted but not drawn. */
	public void setActive(boolean active) {
		box.setPaintEnabled(active);
	}

	public void hide() {
		shown = false;
	}

	public void paint(Graphics g, ViewSettings settings) {
		if (shown) {
			box.paint(g, settings);
		}
	}
}

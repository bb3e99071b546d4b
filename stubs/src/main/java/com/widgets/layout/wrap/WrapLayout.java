// Stands in for the outside Swing layout manager WrapLayout (imported as com.widgets.layout.wrap,
// com.ui.layout.flow, com.layout.swing.wrap and com.ext.swing.layout; the callers now all name this one).
// The dialogs use it to put each component on a line of its own, top to bottom.
package com.widgets.layout.wrap;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class WrapLayout implements LayoutManager {

	/** Vertical space between two lines. */
	protected int gap;
	/** Whether each component is stretched to the width of the container. */
	protected boolean fill;
	/** Whether a component that is not stretched is centered (else it stands at the left). */
	protected boolean center;

	public WrapLayout() {
		this(5, true, false);
	}

	public WrapLayout(int gap, boolean fill, boolean center) {
		this.gap = gap;
		this.fill = fill;
		this.center = center;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, false);
	}

	private Dimension size(Container parent, boolean preferred) {
		synchronized (parent.getTreeLock()) {
			int width = 0, height = 0, shown = 0;
			for (Component c : parent.getComponents()) {
				if (!c.isVisible())
					continue;
				Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
				width = Math.max(width, d.width);
				height += d.height;
				shown++;
			}
			if (shown > 1)
				height += gap * (shown - 1);
			Insets in = parent.getInsets();
			return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
		}
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets in = parent.getInsets();
			int width = parent.getWidth() - in.left - in.right;
			int y = in.top;
			for (Component c : parent.getComponents()) {
				if (!c.isVisible())
					continue;
				Dimension d = c.getPreferredSize();
				int w = fill ? width : Math.min(d.width, width);
				int x = in.left + (center ? (width - w) / 2 : 0);
				c.setBounds(x, y, w, d.height);
				y += d.height + gap;
			}
		}
	}
}

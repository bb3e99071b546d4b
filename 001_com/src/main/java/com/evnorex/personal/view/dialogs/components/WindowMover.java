/*
 * Drag handler that moves the target by each mouse delta and keeps its size; for example, location
 * (200, 100) with delta (5, -2) becomes (205, 98).
 */
package com.evnorex.personal.view.dialogs.components;

import java.awt.Component;
import java.awt.Point;

public final class WindowMover extends DragHandler {

	public WindowMover(final Component component) {
		super(component);
	}

	@Override
	protected void moveBy(final int dx, final int dy) {
		Point p = target.getLocation();
		p.x += dx;
		p.y += dy;
		target.setLocation(p);
	}

}

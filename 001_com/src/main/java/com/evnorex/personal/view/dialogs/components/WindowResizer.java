/*
 * Drag handler that changes the target's width and height by each mouse delta while the top-left
 * corner stays in place; for example, 400x300 dragged by (10, -20) becomes 410x280.
 */
package com.evnorex.personal.view.dialogs.components;

import java.awt.Component;
import java.awt.Rectangle;

public final class WindowResizer extends DragHandler {

	public WindowResizer(final Component component) {
		super(component);
	}

	@Override
	protected void moveBy(final int dx, final int dy) {
		Rectangle ss = target.getBounds();
		ss.width += dx;
		ss.height += dy;
		target.setBounds(ss);
	}

}

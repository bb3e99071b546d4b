/*
 * Turns mouse presses and drags on attached source components into pixel offsets for a separate
 * target component. attach registers the handler for both listener types. mousePressed records the
 * start point, each later drag event passes the change since the previous event to moveBy, and
 * mouseReleased ends the sequence.
 */
package com.evnorex.personal.view.dialogs.components;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

public abstract class DragHandler implements MouseListener, MouseMotionListener {

	/**
	 * Set on press and cleared on release; drag and move events do nothing while it is false.
	 */
	boolean dragging = false;
	int lastX, lastY;
	Component target;

	public DragHandler(final Component targetFrame) {
		target = targetFrame;
	}

	public void attach(final Component source) {
		source.addMouseListener(this);
		source.addMouseMotionListener(this);
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
	}

	@Override
	public void mouseExited(final MouseEvent e) {
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		this.dragging = true;
		final Point pp = e.getPoint();
		// The press point is converted to screen coordinates so later deltas stay consistent even
		// when the source component itself is being moved.
		SwingUtilities.convertPointToScreen(pp, e.getComponent());
		this.lastX = pp.x;
		this.lastY = pp.y;
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
		this.dragging = false;
	}

	@Override
	public void mouseDragged(final MouseEvent e) {
		if (this.dragging) {
			final Point pp = e.getPoint();
			SwingUtilities.convertPointToScreen(pp, e.getComponent());
			// Example: last point (100, 50) and new point (104, 47) give dx 4 and dy -3. Storing
			// the new point makes each call report only the step since the previous event.
			final int dx = pp.x - this.lastX, dy = pp.y - this.lastY;
			this.lastX = pp.x;
			this.lastY = pp.y;
			this.moveBy(dx, dy);
		}
	}

	protected abstract void moveBy(int dx, int dy);

	@Override
	public void mouseMoved(final MouseEvent e) {
		// Plain moves go through the drag logic, so they also shift the target while the pressed
		// flag is still set.
		this.mouseDragged(e);
	}

}

package com.evnorex.dnd;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Passes mouse events to a primary and a secondary listener. Leaving the panel while a press is pending
 * and an item is being dragged releases that press for the primary listener, and hands the drags to the
 * secondary motion listener.
 */
final class MouseEventRouter implements MouseListener {

    private final MouseMotionRouter motion;
    private final DragDropPanel panel;
    private MouseListener primary = null;
    private MouseListener secondary = null;
    private MouseEvent pressed = null;

    MouseEventRouter(MouseMotionRouter motion, DragDropPanel panel) {
        this.motion = motion;
        this.panel = panel;
    }

    public void setPrimaryListener(MouseListener listener) {
        primary = listener;
    }

    public void setSecondaryListener(MouseListener listener) {
        secondary = listener;
    }

    public void mouseClicked(MouseEvent e) {
        if (primary != null) primary.mouseClicked(e);
        if (secondary != null) secondary.mouseClicked(e);
    }

    public void mousePressed(MouseEvent e) {
        pressed = e;
        if (primary != null) primary.mousePressed(e);
        if (secondary != null) secondary.mousePressed(e);
    }

    public void mouseReleased(MouseEvent e) {
        pressed = null;
        if (primary != null) primary.mouseReleased(e);
        if (secondary != null) secondary.mouseReleased(e);
    }

    public void mouseEntered(MouseEvent e) {
        motion.primaryDrags = true;
        if (primary != null) primary.mouseEntered(e);
        if (secondary != null) secondary.mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        if (pressed != null && panel.dragItem != null) {
            if (primary != null) primary.mouseReleased(pressed);
            motion.primaryDrags = false;
        }
        if (primary != null) primary.mouseExited(e);
        if (secondary != null) secondary.mouseExited(e);
    }
}

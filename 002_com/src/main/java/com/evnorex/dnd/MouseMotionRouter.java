package com.evnorex.dnd;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Passes mouse motion to the primary listener; drags go to the secondary one (the drag recognizer) once
 * the pointer has left the panel with a press pending, until it comes back.
 */
final class MouseMotionRouter implements MouseMotionListener {

    MouseMotionListener primary = null;
    MouseMotionListener secondary = null;
    boolean primaryDrags = true;

    public void setPrimary(MouseMotionListener listener) {
        primary = listener;
    }

    public void setSecondary(MouseMotionListener listener) {
        secondary = listener;
    }

    public void mouseDragged(MouseEvent e) {
        MouseMotionListener target = primaryDrags ? primary : secondary;
        if (target != null)
            target.mouseDragged(e);
    }

    public void mouseMoved(MouseEvent e) {
        if (primary != null)
            primary.mouseMoved(e);
    }
}

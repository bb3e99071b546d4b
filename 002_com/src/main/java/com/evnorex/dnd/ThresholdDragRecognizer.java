package com.evnorex.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.MouseDragGestureRecognizer;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Recognizes a drag once the first button has moved the pointer more than a few pixels from the press.
 */
public class ThresholdDragRecognizer extends MouseDragGestureRecognizer {

    private static final int THRESHOLD = 5;

    protected ThresholdDragRecognizer(DragSource source, Component component, int actions, DragGestureListener listener) {
        super(source, component, actions, listener);
    }

    public void mousePressed(MouseEvent e) {
        resetRecognizer();
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
            appendEvent(e);
    }

    public void mouseReleased(MouseEvent e) {
        resetRecognizer();
    }

    public void mouseDragged(MouseEvent e) {
        if (getTriggerEvent() == null)
            return;
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == 0) {
            resetRecognizer();
            return;
        }
        appendEvent(e);
        Point start = ((MouseEvent) getTriggerEvent()).getPoint();
        Point now = e.getPoint();
        if (Math.abs(start.x - now.x) > THRESHOLD || Math.abs(start.y - now.y) > THRESHOLD)
            fireDragGestureRecognized(DnDConstants.ACTION_COPY, start);
    }
}

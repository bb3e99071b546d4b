/*
 * Turns a left-button press followed by a drag into a drag gesture. A press with button 1 resets
 * the recognizer and records the press as the trigger event. Each later left-button drag is
 * appended, and once the pointer is more than the threshold from the press point on either axis, a
 * copy gesture fires at the press point. A release, or a drag without button 1, resets the
 * recognizer.
 */
package com.evnorex.clipboard.events;

import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.MouseDragGestureRecognizer;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

final class ClickDragRecognizer extends MouseDragGestureRecognizer
{
    public ClickDragRecognizer(DragSource dragsource, Component component, int i, DragGestureListener draggesturelistener)
    {
        super(dragsource, component, i, draggesturelistener);
        // Pixels on either axis. A press at (10,10) followed by a drag to (16,12) gives dx 6 > 5,
        // so the gesture fires.
        dragThreshold = 5;
    }

    @Override
    public int getSourceActions()
    {
        return DnDConstants.ACTION_LINK | DnDConstants.ACTION_COPY_OR_MOVE;
    }

    @Override
    public void mousePressed(MouseEvent mouseevent)
    {
        // Each press starts a fresh sequence, so events from an earlier press can never become the
        // trigger.
        resetRecognizer();
        int i = mouseevent.getModifiers();
        if ((i & InputEvent.BUTTON1_MASK) != 0)
            appendEvent(mouseevent);
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent)
    {
        resetRecognizer();
    }

    @Override
    public void mouseDragged(MouseEvent mouseevent)
    {
        // Drags with no recorded press, such as a right-button press, are ignored.
        if (getTriggerEvent() != null)
        {
            int i = mouseevent.getModifiers();
            if ((i & InputEvent.BUTTON1_MASK) != 0)
            {
                appendEvent(mouseevent);
                Point point = null;
                point = ((MouseEvent)getTriggerEvent()).getPoint();
                Point point1 = mouseevent.getPoint();
                int j = Math.abs(point.x - point1.x);
                int k = Math.abs(point.y - point1.y);
                // The distances are taken from the original press point, not from the previous
                // drag event.
                if (j > dragThreshold || k > dragThreshold)
                    fireDragGestureRecognized(DnDConstants.ACTION_COPY, point);
            } else
            {
                resetRecognizer();
            }
        }
    }

    final int dragThreshold;
}

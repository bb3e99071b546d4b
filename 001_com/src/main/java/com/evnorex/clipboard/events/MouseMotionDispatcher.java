package com.evnorex.clipboard.events;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * A helper class that forwards mouse motion events to a subscriber.
 * Drags go to the default listener while alternateEnabled is set, otherwise to the alternate one.
 */
final class MouseMotionDispatcher implements MouseMotionListener
{
    @Override
    public void mouseDragged(MouseEvent mouseevent)
    {
        if (!alternateEnabled)
        {
            alternateListener.mouseDragged(mouseevent);
            return;
        } else
        {
            defaultListener.mouseDragged(mouseevent);
            return;
        }
    }

    MouseMotionDispatcher()
    {
        defaultListener = null;
        alternateListener = null;
        alternateEnabled = true;
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent)
    {
        defaultListener.mouseMoved(mouseevent);
    }

    public void setDefaultListener(MouseMotionListener mousemotionlistener)
    {
        defaultListener = mousemotionlistener;
    }

    public void setAlternateListener(MouseMotionListener mousemotionlistener)
    {
        alternateListener = mousemotionlistener;
    }

    MouseMotionListener defaultListener;
    MouseMotionListener alternateListener;
    public boolean alternateEnabled;
}

package com.evnorex.bfc.dnd;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Merges the input controller and the drag gesture recognizer into one MouseMotionListener, as
 * MouseListenerChain does for the mouse events. Each event goes to the input listener first, then
 * to the gesture listener. Either listener may be null.
 */
class MouseMotionChain implements MouseMotionListener {

  MouseMotionListener gestureListener = null;

  MouseMotionListener inputListener = null;

  /** False once the mouse left the panel while a thought was pressed. */
  boolean mouseInside = true;

  public void setGestureListener(MouseMotionListener listener) {
    gestureListener = listener;
  }

  public void setInputListener(MouseMotionListener listener) {
    inputListener = listener;
  }

  @Override
public void mouseDragged(MouseEvent e) {
    // Outside the panel the input listener was already released; only the gesture goes on.
    if (inputListener != null && mouseInside)
      inputListener.mouseDragged(e);
    if (gestureListener != null)
      gestureListener.mouseDragged(e);
  }

  @Override
public void mouseMoved(MouseEvent e) {
    if (inputListener != null)
      inputListener.mouseMoved(e);
    if (gestureListener != null)
      gestureListener.mouseMoved(e);
  }

}//class

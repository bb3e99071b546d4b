/*
 * Merges an input listener and a gesture listener behind one MouseListener, forwarding each event
 * to the input listener first and then to the gesture listener. When the pointer leaves while a
 * press is pending and the panel has a chosen thought, the input listener gets a synthetic
 * release, and the real release later is withheld from it. The mouseInside flag is shared with the
 * motion chain.
 */
package com.evnorex.bfc.dnd;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class MouseListenerChain implements MouseListener {

  MouseMotionChain motionChain = null;

  MouseListener gestureListener = null;

  MouseListener inputListener = null;
  MouseEvent pressedEvent = null;
  boolean releasedOnExit = false;

  FlavorSettings panel = null;

  private boolean enabled = true;

  MouseListenerChain(MouseMotionChain motionChain_, FlavorSettings panel_) {
    this.motionChain = motionChain_;
    panel = panel_;
  }

  public void setGestureListener(MouseListener listener) {
    gestureListener = listener;
  }

  public void setInputListener(MouseListener listener) {
    inputListener = listener;
  }

  // ==================
  //   Implementation
  // ==================

  @Override
public void mouseClicked(MouseEvent e) {
    if (inputListener != null)
      inputListener.mouseClicked(e);
    if (gestureListener != null)
      gestureListener.mouseClicked(e);
  }

  @Override
public void mousePressed(MouseEvent e) {
    // Each press resets the flag, so a withheld release applies only to the press that left the
    // panel.
    pressedEvent = e;
    releasedOnExit = false;
    if (inputListener != null)
      inputListener.mousePressed(e);
    if (gestureListener != null)
      gestureListener.mousePressed(e);
  }

  @Override
public void mouseReleased(MouseEvent e) {
    pressedEvent = null;
    // Skips the input listener when mouseExited already released this press; the gesture listener
    // always receives the real release.
    if (inputListener != null && !releasedOnExit)
      inputListener.mouseReleased(e);
    releasedOnExit = false;
    if (gestureListener != null)
      gestureListener.mouseReleased(e);
  }

  @Override
public void mouseEntered(MouseEvent e1) {
    // Set back to false only by an exit that triggers the synthetic release.
    motionChain.mouseInside = true;
    if (inputListener != null)
      inputListener.mouseEntered(e1);
    if (gestureListener != null)
      gestureListener.mouseEntered(e1);
  }

  @Override
public void mouseExited(MouseEvent e1) {
    // The synthetic release reuses the original press event and then clears pressedEvent. The
    // gesture listener gets no release, so a drag it is tracking carries on past the edge.
    if (pressedEvent != null && panel.thought != null) { // leaving while a thought is pressed: release it for the input listener
      if (inputListener != null)
        inputListener.mouseReleased(pressedEvent);
      pressedEvent = null;
      releasedOnExit = true;
      motionChain.mouseInside = false;
    }
    if (inputListener != null)
      inputListener.mouseExited(e1);
    if (gestureListener != null)
      gestureListener.mouseExited(e1);
  }

}//class

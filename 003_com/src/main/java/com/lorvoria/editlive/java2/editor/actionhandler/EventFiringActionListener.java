/*
 * Turns a Swing ActionListener callback into the editor's TextEvent dispatch. Each actionPerformed
 * builds one TextEvent from the command, extra object and extra int fixed at construction, with
 * the component that triggered the action as its source. It then hands that same event to every
 * registered listener in the order they were added.
 */
package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventFiringActionListener implements ActionListener {

  private int actionCommand;
  private Object extraObject;
  private int extraInt;
  private List listeners = new ArrayList();

  protected EventFiringActionListener() {
  }

  public EventFiringActionListener(int actionCommand, Object extraObject, int extraInt) {
    this.actionCommand = actionCommand;
    this.extraObject = extraObject;
    this.extraInt = extraInt;
  }

  public void addEventListener(EventListener listener) {
    // Null listeners are dropped here, so the dispatch loop in actionPerformed needs no null
    // check.
    if (listener != null) {
      listeners.add(listener);
    }
  }

  public void actionPerformed(ActionEvent e) {
    TextEvent evt = createTextEvent(e.getSource());
    Iterator i = listeners.iterator();
    while (i.hasNext()) {
      EventListener listener = (EventListener) i.next();
      listener.raiseEvent(evt);
    }
  }

  /**
  * Factory method to create the text event
  */
  protected TextEvent createTextEvent(Object source) {
    return new TextEvent(source, actionCommand, extraObject, extraInt);
  }


}

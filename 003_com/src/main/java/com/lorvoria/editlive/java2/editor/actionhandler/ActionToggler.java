package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;

/**
 * Mirrors text events onto an action's selected state, in one of two modes. With off events, the
 * on event selects and any off event deselects. Without them, the single event's extra object
 * decides.
 */
public class ActionToggler implements EventListener {

  private LorvoriaAction action;
  private int onEvent;
  private int[] offEvents;
  private Object onValue = null;
  public ActionToggler(LorvoriaAction action, int onEvent, int offEvent) {
    this(action, onEvent, new int [] { offEvent });
  }
  /**
  * Convenience constructor for a single event that carries the state. The
  * action is selected when the event's extra object equals "true".
  */
  public ActionToggler(LorvoriaAction action, int onEvent) {
    this.action = action;
    this.onEvent = onEvent;
    offEvents = null;
    // Only this constructor sets onValue. Leaving offEvents null is what makes raiseEvent compare
    // the extra object against it.
    onValue = "true";
  }


  public ActionToggler(LorvoriaAction action, int onEvent, int[] offEvents) {
    this.action = action;
    this.onEvent = onEvent;
    this.offEvents = offEvents;
  }

  public void raiseEvent(TextEvent e) {
    if (e.getActionCommand() == onEvent) {
      if (this.offEvents != null) {
	// if you've got turn it off events, on events are always on
        this.action.setSelected(true);
      } else {
        // Calling equals on the fixed value means a null extra object deselects rather than
        // throwing.
        this.action.setSelected(this.onValue.equals(e.getExtraObject()));
      }
    } else {
      // Events matching neither the on event nor any off event leave the selection unchanged.
      if (this.offEvents != null) {
	for (int i = 0; i < this.offEvents.length; i++) {
	  if (this.offEvents[i] == e.getActionCommand()) {
	    this.action.setSelected(false);
	    return;
	  }
	}
      } else {
        return;
      }
    }
  }
}

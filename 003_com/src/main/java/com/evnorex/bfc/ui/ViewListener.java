/*
 * Callback interface for a host that shows messages and notices, receives actions on thoughts, and
 * supplies the Brain.
 */
package com.evnorex.bfc.ui;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent2;

public interface ViewListener
{
    public static final short OPEN_STATE = 1;

    public static final short CLOSED_STATE = 3;

    public abstract void showMessage(String message);

    public abstract void showNotice(BrainEvent2 event);

    public abstract void onAction(short action, Thought thought);

    public abstract Brain getThoughtStore();

}

package com.lorvoria.editlive.common;

import java.util.EventObject;

/**
 * An editor event: a numbered action command with an optional extra value and number, passed to
 * every {@link EventListener} of the editor. A listener may mark it handled.
 */
public class TextEvent extends EventObject {

    private final int actionCommand;
    private final Object extraObject;
    private final int extraInt;
    private boolean handled;

    public TextEvent(Object source, int actionCommand, Object extraObject, int extraInt) {
        super(source);
        this.actionCommand = actionCommand;
        this.extraObject = extraObject;
        this.extraInt = extraInt;
    }

    public TextEvent(Object source, int actionCommand) {
        this(source, actionCommand, null, -1);
    }

    public int getActionCommand() {
        return actionCommand;
    }

    public Object getExtraObject() {
        return extraObject;
    }

    /** @return the extra value as text, or null when there is none */
    public String getExtraString() {
        return extraObject == null ? null : extraObject.toString();
    }

    public int getExtraInt() {
        return extraInt;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public String toString() {
        return "TextEvent[" + actionCommand + ", " + extraObject + ", " + extraInt + "]";
    }
}

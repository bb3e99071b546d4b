package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;

import java.awt.event.ActionEvent;

import javax.swing.text.TextAction;

/**
 * A key action that raises an editor event, so the command runs as the menu or toolbar runs it
 * (cut, copy, paste, undo and the like).
 */
public class EventFiringTextAction extends TextAction {

    private final EditorCommandHandler commandHandler;
    private final int event;
    private final Object extraObject;
    private final int extraInt;

    public EventFiringTextAction(EditorCommandHandler commandHandler, String name, int event) {
        this(commandHandler, name, event, null, -1);
    }

    public EventFiringTextAction(EditorCommandHandler commandHandler, String name, int event, Object extraObject, int extraInt) {
        super(name);
        this.commandHandler = commandHandler;
        this.event = event;
        this.extraObject = extraObject;
        this.extraInt = extraInt;
    }

    public void actionPerformed(ActionEvent e) {
        if (commandHandler != null) {
            Object source = getTextComponent(e) != null ? (Object) getTextComponent(e) : this;
            commandHandler.broadcastEditorEvent(new TextEvent(source, event, extraObject, extraInt));
        }
    }
}

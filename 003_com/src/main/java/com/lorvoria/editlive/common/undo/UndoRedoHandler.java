package com.lorvoria.editlive.common.undo;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.caret.ECaret;

import java.util.LinkedList;

/**
 * The undo history of the fields inside the document (form fields and the like), whose text
 * changes the document's own undo manager does not see. Each record holds a field's text before a
 * change.
 */
public class UndoRedoHandler {

    /** One field's text and caret before a change. */
    public static class UndoRecord {
        private final String id;
        private final String text;
        private final ECaret.CaretState caretState;

        UndoRecord(String id, String text, ECaret.CaretState caretState) {
            this.id = id;
            this.text = text;
            this.caretState = caretState;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public ECaret.CaretState getCaretState() {
            return caretState;
        }
    }

    private final EditorCommandHandler edCommand;
    private final LinkedList undos = new LinkedList();

    public UndoRedoHandler(EditorCommandHandler edCommand) {
        this.edCommand = edCommand;
    }

    public void addUndo(String id, String text, ECaret.CaretState caretState) {
        undos.addLast(new UndoRecord(id, text, caretState));
    }

    public boolean canUndo() {
        return !undos.isEmpty();
    }

    /** @return the latest record, taken off the history, or null */
    public UndoRecord popUndo() {
        return undos.isEmpty() ? null : (UndoRecord) undos.removeLast();
    }

    /** Brings the editor's undo and redo commands up to date. */
    public void updateUndoStatus() {
        if (edCommand != null && edCommand.getStoredEditor() != null) {
            edCommand.getStoredEditor().updateCanUndoRedoStatus();
        }
    }

    public void clear() {
        undos.clear();
    }
}

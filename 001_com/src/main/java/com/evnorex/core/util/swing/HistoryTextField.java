package com.evnorex.core.util.swing;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * Text field that keeps the history of its edits: Ctrl+Z undoes and Ctrl+Y redoes them.
 */
public class HistoryTextField extends JTextField {

    private final UndoManager history = new UndoManager();

    public HistoryTextField(int columns) {
        super(columns);
        getDocument().addUndoableEditListener(history);
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK), "undo");
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK), "redo");
        getActionMap().put("undo", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                try {
                    history.undo();
                } catch (CannotUndoException ex) {
                    // nothing to undo
                }
            }
        });
        getActionMap().put("redo", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                try {
                    history.redo();
                } catch (CannotRedoException ex) {
                    // nothing to redo
                }
            }
        });
    }

    /** Forgets the edits made so far, so that the text now shown cannot be undone. */
    public void clearHistory() {
        history.discardAllEdits();
    }
}

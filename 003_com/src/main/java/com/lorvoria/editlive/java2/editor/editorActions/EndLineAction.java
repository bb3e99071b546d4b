package com.lorvoria.editlive.java2.editor.editorActions;

import java.awt.event.ActionEvent;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.text.Utilities;

/**
 * Moves the caret, or the end of the selection, to the end of the line as it is shown.
 */
public class EndLineAction extends TextAction {

    private final boolean select;

    public EndLineAction(String name, boolean select) {
        super(name);
        this.select = select;
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (target == null) {
            return;
        }
        try {
            int start = Utilities.getRowEnd(target, target.getCaretPosition());
            if (start < 0) {
                return;
            }
            if (select) {
                target.moveCaretPosition(start);
            } else {
                target.setCaretPosition(start);
            }
        } catch (BadLocationException ex) {
            target.getToolkit().beep();
        }
    }
}

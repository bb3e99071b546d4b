package com.lorvoria.editlive.java2.editor.editorActions;

import java.awt.event.ActionEvent;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.text.Utilities;

/**
 * Selects the line, as it is shown, at the caret.
 */
public class SelectLineAction extends TextAction {

    public SelectLineAction() {
        super("select-line");
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (target == null) {
            return;
        }
        try {
            int pos = target.getCaretPosition();
            int start = Utilities.getRowStart(target, pos);
            int end = Utilities.getRowEnd(target, pos);
            if (start >= 0 && end >= start) {
                target.setCaretPosition(start);
                target.moveCaretPosition(end);
            }
        } catch (BadLocationException ex) {
            target.getToolkit().beep();
        }
    }
}

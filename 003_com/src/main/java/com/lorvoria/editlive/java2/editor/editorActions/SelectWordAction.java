package com.lorvoria.editlive.java2.editor.editorActions;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

/**
 * Selects the word at the caret.
 */
public class SelectWordAction extends TextAction {

    public SelectWordAction() {
        super("select-word");
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (target == null) {
            return;
        }
        int pos = target.getCaretPosition();
        try {
            int start = BeginWordAction.getWordStart(target, pos);
            int end = EndWordAction.getWordEnd(target, pos);
            target.setCaretPosition(start);
            target.moveCaretPosition(Math.max(start, end));
        } catch (IllegalArgumentException ex) {
            target.getToolkit().beep();
        }
    }
}

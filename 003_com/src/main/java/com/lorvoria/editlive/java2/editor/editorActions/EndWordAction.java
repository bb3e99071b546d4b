package com.lorvoria.editlive.java2.editor.editorActions;

import java.awt.event.ActionEvent;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.text.Utilities;

/**
 * Moves the caret, or the end of the selection, to the end of the word.
 */
public class EndWordAction extends TextAction {

    private final boolean select;

    public EndWordAction(boolean select) {
        super(select ? "selection-end-word" : "caret-end-word");
        this.select = select;
    }

    /** @return the end of the word at the position; the position itself where there is none */
    public static int getWordEnd(JTextComponent c, int pos) {
        try {
            return Utilities.getWordEnd(c, pos);
        } catch (BadLocationException e) {
            return pos;
        }
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (target == null) {
            return;
        }
        int end = getWordEnd(target, target.getCaretPosition());
        if (select) {
            target.moveCaretPosition(end);
        } else {
            target.setCaretPosition(end);
        }
    }
}

package com.lorvoria.editlive.java2.editor.editorActions;

import java.awt.event.ActionEvent;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.text.Utilities;

/**
 * Moves the caret, or the end of the selection, to the start of the word.
 */
public class BeginWordAction extends TextAction {

    private final boolean select;

    public BeginWordAction(boolean select) {
        super(select ? "selection-begin-word" : "caret-begin-word");
        this.select = select;
    }

    /** @return the start of the word at the position; the position itself where there is none */
    public static int getWordStart(JTextComponent c, int pos) {
        try {
            return Utilities.getWordStart(c, pos);
        } catch (BadLocationException e) {
            return pos;
        }
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (target == null) {
            return;
        }
        int start = getWordStart(target, target.getCaretPosition());
        if (select) {
            target.moveCaretPosition(start);
        } else {
            target.setCaretPosition(start);
        }
    }
}

package com.lorvoria.editlive.java2.editor.editorActions;

import com.lorvoria.editlive.java2.editor.caret.ECaret;

import java.awt.event.ActionEvent;

import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.TextAction;

/**
 * Moves the caret one level up (decrease) or down (increase) the element tree, and selects the
 * element it then addresses; at the characters' level the caret addresses text again.
 */
public class ChangeDepthAction extends TextAction {

    private final boolean increase;

    public ChangeDepthAction(String name, boolean increase) {
        super(name);
        this.increase = increase;
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (target == null || !(target.getCaret() instanceof ECaret)) {
            return;
        }
        ECaret caret = (ECaret) target.getCaret();
        Element leaf = caret.getElementAt(caret.getDot(), caret.getDotBias(), Integer.MAX_VALUE);
        int leafDepth = ECaret.getDepthOfElement(leaf);
        int depth = Math.min(caret.getDepth(), leafDepth);
        depth = increase ? depth + 1 : depth - 1;
        if (depth >= leafDepth) {
            caret.setDepth(Integer.MAX_VALUE);
            caret.setDot(caret.getDot(), caret.getDotBias());
            return;
        }
        depth = Math.max(1, depth);
        Element el = caret.getElementAt(caret.getDot(), caret.getDotBias(), depth);
        caret.setDot(el.getStartOffset(), Position.Bias.Forward);
        caret.setDepth(depth);
        caret.moveDot(Math.min(el.getEndOffset(), target.getDocument().getLength()), Position.Bias.Backward);
    }
}

package com.lorvoria.editlive.java2.editor.editorActions;

import com.lorvoria.editlive.java2.editor.caret.ECaret;

import java.awt.event.ActionEvent;

import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.TextAction;

/**
 * Moves the caret to the next (EAST) or previous (WEST) element on the caret's depth, selecting
 * it, or extending the selection over it.
 */
public class NextVisualPositionAtCurrentDepthAction extends TextAction {

    private final int direction;
    private final boolean select;

    public NextVisualPositionAtCurrentDepthAction(String name, int direction, boolean select) {
        super(name);
        this.direction = direction;
        this.select = select;
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (target == null || !(target.getCaret() instanceof ECaret)) {
            return;
        }
        ECaret caret = (ECaret) target.getCaret();
        if (caret.getDepth() == Integer.MAX_VALUE) {
            // At the characters' level this is a plain caret move.
            int pos;
            try {
                pos = target.getUI().getNextVisualPositionFrom(target, caret.getDot(), caret.getDotBias(), direction, new Position.Bias[1]);
            } catch (BadLocationException ex) {
                return;
            }
            if (select) {
                caret.moveDot(pos, Position.Bias.Forward);
            } else {
                caret.setDot(pos, Position.Bias.Forward);
            }
            return;
        }
        Element current = caret.getDotElement();
        int pos;
        if (direction == SwingConstants.EAST) {
            pos = current.getEndOffset();
            if (pos >= target.getDocument().getLength()) {
                return;
            }
        } else {
            pos = current.getStartOffset() - 1;
            if (pos < 0) {
                return;
            }
        }
        Element next = caret.getElementAt(pos, Position.Bias.Forward, caret.getDepth());
        int end = Math.min(next.getEndOffset(), target.getDocument().getLength());
        if (select) {
            caret.moveDot(direction == SwingConstants.EAST ? end : next.getStartOffset(),
                    direction == SwingConstants.EAST ? Position.Bias.Backward : Position.Bias.Forward);
        } else {
            int depth = caret.getDepth();
            caret.setDot(next.getStartOffset(), Position.Bias.Forward);
            caret.setDepth(depth);
            caret.moveDot(end, Position.Bias.Backward);
        }
    }
}

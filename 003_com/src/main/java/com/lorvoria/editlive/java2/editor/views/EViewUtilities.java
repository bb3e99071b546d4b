package com.lorvoria.editlive.java2.editor.views;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.Utilities;
import javax.swing.text.View;

/**
 * Caret movement shared by the editor's block, paragraph, row and table views: left and right
 * move one position through the document, up and down keep the caret's column as the pane lays
 * out the lines.
 */
public class EViewUtilities {

    private EViewUtilities() {
    }

    /**
     * @return the next position in the direction, starting from the view's edge when pos is -1;
     * -1 when there is none in the view (the parent view then asks the view beside it)
     */
    public static int getNextVisualPositionFrom(View view, int pos, Position.Bias bias, Shape allocation,
            int direction, Position.Bias[] biasRet) throws BadLocationException {
        biasRet[0] = Position.Bias.Forward;
        int next = nextPosition(view, pos, direction);
        return next < view.getStartOffset() || next >= view.getEndOffset() ? -1 : next;
    }

    private static int nextPosition(View view, int pos, int direction) throws BadLocationException {
        int length = view.getDocument().getLength();
        switch (direction) {
            case SwingConstants.WEST:
                if (pos == -1) {
                    return Math.max(0, view.getEndOffset() - 1);
                }
                return pos > 0 ? pos - 1 : -1;
            case SwingConstants.EAST:
                if (pos == -1) {
                    return view.getStartOffset();
                }
                return pos < length ? pos + 1 : -1;
            case SwingConstants.NORTH:
            case SwingConstants.SOUTH: {
                if (pos == -1) {
                    return direction == SwingConstants.NORTH ? Math.max(0, view.getEndOffset() - 1) : view.getStartOffset();
                }
                if (!(view.getContainer() instanceof JTextComponent)) {
                    return -1;
                }
                JTextComponent c = (JTextComponent) view.getContainer();
                Caret caret = c.getCaret();
                Point magic = caret == null ? null : caret.getMagicCaretPosition();
                int x;
                if (magic != null) {
                    x = magic.x;
                } else {
                    Rectangle r = c.modelToView(pos);
                    x = r == null ? 0 : r.x;
                }
                return direction == SwingConstants.NORTH ? Utilities.getPositionAbove(c, pos, x)
                        : Utilities.getPositionBelow(c, pos, x);
            }
            default:
                throw new IllegalArgumentException("Bad direction: " + direction);
        }
    }
}

package com.lorvoria.editlive.java2.editor.views;

import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * The view of an element shown as one box in the text (an image, a form field): the caret sits
 * before or after it, never inside.
 */
public abstract class LorvoriaView extends View {

    public LorvoriaView(Element elem) {
        super(elem);
    }

    /** @return a zero-width caret box at the view's left edge, or its right edge for its end */
    public Shape modelToView(int pos, Shape a, Position.Bias b) throws BadLocationException {
        int p0 = getStartOffset();
        int p1 = getEndOffset();
        if (pos >= p0 && pos <= p1) {
            Rectangle r = a.getBounds();
            if (pos == p1) {
                r.x += r.width;
            }
            r.width = 0;
            return r;
        }
        throw new BadLocationException(pos + " is not in " + p0 + ".." + p1, pos);
    }

    /** @return the view's start for a point on its left half, its end for the right half */
    public int viewToModel(float x, float y, Shape a, Position.Bias[] bias) {
        Rectangle alloc = a.getBounds();
        if (x < alloc.x + alloc.width / 2f) {
            bias[0] = Position.Bias.Forward;
            return getStartOffset();
        }
        bias[0] = Position.Bias.Backward;
        return getEndOffset();
    }
}

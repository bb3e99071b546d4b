package com.lorvoria.editlive.java2.editor.views;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * A view that takes no space and paints nothing, for an element that is not shown (a table's
 * stray child, say).
 */
public class HiddenView extends View {

    public HiddenView(Element elem) {
        super(elem);
    }

    public float getPreferredSpan(int axis) {
        return 0;
    }

    public float getMinimumSpan(int axis) {
        return 0;
    }

    public float getMaximumSpan(int axis) {
        return 0;
    }

    public void paint(Graphics g, Shape allocation) {
    }

    public Shape modelToView(int pos, Shape a, Position.Bias b) throws BadLocationException {
        Rectangle r = a.getBounds();
        return new Rectangle(r.x, r.y, 0, 0);
    }

    public int viewToModel(float x, float y, Shape a, Position.Bias[] biasReturn) {
        biasReturn[0] = Position.Bias.Forward;
        return getStartOffset();
    }

    /** No caret position is shown here: -1 lets the caret's move pass over the element. */
    public int getNextVisualPositionFrom(int pos, Position.Bias b, Shape a, int direction, Position.Bias[] biasRet) {
        return -1;
    }
}

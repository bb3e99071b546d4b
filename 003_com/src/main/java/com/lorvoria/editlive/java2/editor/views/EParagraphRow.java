package com.lorvoria.editlive.java2.editor.views;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SizeRequirements;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

import com.lorvoria.editlive.util.guiutils.ViewUtils;

/**
 * One line of a paragraph view. Its children are the pieces of the paragraph's text that the
 * paragraph flows into it; it takes the paragraph's attributes and alignment, and can show the
 * paragraph mark (at the end of the last line) or the line-break mark.
 */
public class EParagraphRow extends BoxView {

    private boolean brRow = false;
    private boolean lastRow = false;

    public EParagraphRow(Element elem) {
        super(elem, View.X_AXIS);
    }

    /** The paragraph fills the row; it loads nothing itself. */
    protected void loadChildren(ViewFactory f) {
    }

    /** Leaves beside the row the room the floats take at its height, within the span its paragraph flows text into. */
    void updateFloatInsets(int span) {
        // no more than the span: a row with no room takes no text, and its paragraph would add rows without end
        int left = Math.min(((EParagraphView) getParent()).getLeftIndentForView(this), span);
        int right = (int) Math.max(Math.min(ViewUtils.getFloatManagerForContext(this).getRightInset(this), span - left), 0);
        setInsets(getTopInset(), (short) left, getBottomInset(), (short) right);
    }

    public AttributeSet getAttributes() {
        View parent = getParent();
        return parent != null ? parent.getAttributes() : null;
    }

    public float getAlignment(int axis) {
        if (axis == View.X_AXIS && getAttributes() != null) {
            switch (StyleConstants.getAlignment(getAttributes())) {
                case StyleConstants.ALIGN_RIGHT: return 1f;
                case StyleConstants.ALIGN_CENTER: return 0.5f;
                default: return 0f;
            }
        }
        return super.getAlignment(axis);
    }

    /** The row's pieces stand on one baseline, and the row is as tall as they are. */
    protected void layoutMinorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {
        baselineLayout(targetSpan, axis, offsets, spans);
    }

    protected SizeRequirements calculateMinorAxisRequirements(int axis, SizeRequirements r) {
        return baselineRequirements(axis, r);
    }

    /**
     * A position in a text piece spans the whole line, as in a Swing paragraph row: the line keys
     * (Home, End, Up, Down) find a line by the caret's height, so a piece in larger type, an image or
     * a field would otherwise split it.
     */
    public Shape modelToView(int pos, Shape a, Position.Bias b) throws BadLocationException {
        Rectangle r = a.getBounds();
        View v = getViewAtPosition(pos, r);
        if (v != null && !v.getElement().isLeaf()) {
            return super.modelToView(pos, a, b);
        }
        r = a.getBounds();
        Rectangle bounds = super.modelToView(pos, a, b).getBounds();
        bounds.y = r.y;
        bounds.height = r.height;
        return bounds;
    }

    public int getStartOffset() {
        int offs = Integer.MAX_VALUE;
        for (int i = 0; i < getViewCount(); i++) {
            offs = Math.min(offs, getView(i).getStartOffset());
        }
        return getViewCount() == 0 ? super.getStartOffset() : offs;
    }

    public int getEndOffset() {
        int offs = 0;
        for (int i = 0; i < getViewCount(); i++) {
            offs = Math.max(offs, getView(i).getEndOffset());
        }
        return getViewCount() == 0 ? super.getEndOffset() : offs;
    }

    /** Finds the child by its offsets, as the row's element is the whole paragraph. */
    protected int getViewIndexAtPosition(int pos) {
        if (pos < getStartOffset() || pos >= getEndOffset()) {
            return -1;
        }
        for (int i = getViewCount() - 1; i >= 0; i--) {
            View v = getView(i);
            if (pos >= v.getStartOffset() && pos < v.getEndOffset()) {
                return i;
            }
        }
        return -1;
    }

    public short getLeftInset() {
        return super.getLeftInset();
    }

    public short getRightInset() {
        return super.getRightInset();
    }

    public int getOffset(int axis, int childIndex) {
        return super.getOffset(axis, childIndex);
    }

    public int getSpan(int axis, int childIndex) {
        return super.getSpan(axis, childIndex);
    }

    /** Shows the line-break mark at the end of this row. */
    public void setBRRow(boolean brRow) {
        this.brRow = brRow;
    }

    /** Shows the paragraph mark at the end of this row. */
    public void setLastRow(boolean lastRow) {
        this.lastRow = lastRow;
    }

    public void paint(Graphics g, Shape allocation) {
        super.paint(g, allocation);
        if (brRow || lastRow) {
            Rectangle r = allocation.getBounds();
            int x = r.x + getLeftInset();
            int n = getViewCount();
            if (n > 0) {
                x += getOffset(View.X_AXIS, n - 1) + getSpan(View.X_AXIS, n - 1);
            }
            Color old = g.getColor();
            g.setColor(Color.gray);
            FontMetrics fm = g.getFontMetrics();
            g.drawString(brRow ? "\u21b5" : "\u00b6", x + 1, r.y + getTopInset() + fm.getAscent());
            g.setColor(old);
        }
    }
}

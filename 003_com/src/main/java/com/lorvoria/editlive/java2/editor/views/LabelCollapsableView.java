package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * View that renders the text for its element in blue with a line
 * underneath it.
 */
public class LabelCollapsableView extends AView {

// Fields

    /**
     * Text to be displayed for the element.
     */
    private String text;

    /**
     * Cached font metrics.
     *
     */
    private FontMetrics metrics;

    /**
     * Cached string width.
     */
    private int stringWidth = -1;


// Constructors

    /**
     * Creates a new instance of LabelCollapsableView.
     *
     * @param el
     * @param text the text to be displayed for the element
     */
    public LabelCollapsableView(Element el,Object text) {
        // AView receives a null second argument here.
        super(el, null);
        // The text must be a String; any other type fails here with a ClassCastException.
        this.text = (String)text;
    }


// Methods

    /**
     * get the string for painting the view.
     *
     */
    protected String getText() {
        return text;
    }

    /**
     * This relies on setPropertiesFromAttributes having run first, because metrics is only set
     * there.
     */
    public void paint(Graphics g, Shape shape) {
        g.setColor(Color.blue);
        Rectangle bounds = ViewUtils.convertToRectangle(shape);
        // The baseline sits one maximum ascent below the top, so the tallest glyph stays inside
        // the bounds.
        int baseLine = bounds.y + metrics.getMaxAscent();
        g.setFont(getFont());
        g.drawString(getText(), bounds.x, baseLine);
        int descent = metrics.getDescent();
        // The underline sits one pixel below the point that lies one descent above the bottom
        // edge. It spans the full allocated width, not just the text width.
        int y = bounds.y + bounds.height - descent;
        int yTmp = y;
        yTmp++;
        g.drawLine(bounds.x, yTmp, bounds.x + bounds.width, yTmp);
    }

    /**
     * Sets the properties of the view.  This will cache some of the
     * state from the associated element.  If this is overriden,
     * super should be called.
     */
    protected void setPropertiesFromAttributes() {
        super.setPropertiesFromAttributes();
        Font f = getFont();
        // Metrics are rebuilt only when none are cached or the view font has changed.
        if ((metrics == null)||(!f.equals(metrics.getFont()))) {
            Component c = getContainer();
            Toolkit kit;
            if (c != null) {
                kit = c.getToolkit();
            }
            else {
                // The default toolkit is used when the view has no container yet.
                kit = Toolkit.getDefaultToolkit();
            }
            metrics = kit.getFontMetrics(f);
        }
        // The width is recomputed on every call, because the metrics may have just been replaced.
        stringWidth = SwingUtilities.computeStringWidth(metrics,getText());
    }

    /**
     * Calculates the span of the view.
     */
    public float getPreferredSpan(int axis) {
        if (axis == View.X_AXIS) {
            return stringWidth;
        }
        // The height matches paint, with maximum ascent above the baseline and maximum descent
        // below it.
        return metrics.getMaxAscent() + metrics.getMaxDescent();
    }

    /**
     * Minimum and maximum equal the preferred span, so layout never stretches or squeezes the
     * label.
     */
    public float getMinimumSpan(int axis) {
        return getPreferredSpan(axis);
    }

    public float getMaximumSpan(int axis) {
        return getPreferredSpan(axis);
    }

    /**
     * Provides a mapping from the view coordinate space to the logical
     * coordinate space of the model.  This enforces the text from being selected
     * on the label views by always making the selection go to the beginning (or end)
     * of the label in the child view
     *
     * @param fx x coordinate
     * @param fy y coordinate
     * @param a the allocated region to render into
     * @param b returned bias of the position
     * @return the offset in the model
     */
    public int viewToModel(float fx, float fy, Shape a, Position.Bias[] b) {
        Rectangle bounds = ViewUtils.convertToRectangle(a);
        // A point left of the midpoint maps to the start offset and any other point to the end
        // offset. For width 41 the midpoint is 20 (integer division), so x offsets 0 to 19 map to
        // the start.
        if ((fx- bounds.x) < bounds.width /2) {
            return getStartOffset();
        }
        return getEndOffset();
    }

}

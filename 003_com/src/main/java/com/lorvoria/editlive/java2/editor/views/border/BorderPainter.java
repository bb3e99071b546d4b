package com.lorvoria.editlive.java2.editor.views.border;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.CSS;

/**
 * Reads a view's CSS borders, margins and padding and paints its borders.
 */
public class BorderPainter extends BorderAttributes {

    protected final Element element;
    protected final View view;
    private int extraTopMargin = 0;

    public BorderPainter(Element element, View view) {
        this.element = element;
        this.view = view;
    }

    /** @return the attributes the border is read from: the view's, else the element's */
    public AttributeSet getAttributes() {
        return view != null ? view.getAttributes() : element.getAttributes();
    }

    /** Reads the view's attributes again. */
    public void update() {
        reset();
        AttributeSet attrs = view == null ? null : view.getAttributes();
        if (attrs == null) {
            return;
        }
        Object border = attrs.getAttribute(CSS.Attribute.BORDER);
        if (border != null) {
            parseShorthandBorderValue(border.toString());
        }
        parseStyles(attrs.getAttribute(CSS.Attribute.BORDER_STYLE));
        parseWidths(attrs.getAttribute(CSS.Attribute.BORDER_WIDTH));
        parseColors(attrs.getAttribute(CSS.Attribute.BORDER_COLOR));
        if (shorthand(attrs.getAttribute(CSS.Attribute.BORDER_TOP))) {
            topWidth = parsedWidth;
            topStyle = parsedStyle;
            topColor = parsedColor;
        }
        if (shorthand(attrs.getAttribute(CSS.Attribute.BORDER_RIGHT))) {
            rightWidth = parsedWidth;
            rightStyle = parsedStyle;
            rightColor = parsedColor;
        }
        if (shorthand(attrs.getAttribute(CSS.Attribute.BORDER_BOTTOM))) {
            bottomWidth = parsedWidth;
            bottomStyle = parsedStyle;
            bottomColor = parsedColor;
        }
        if (shorthand(attrs.getAttribute(CSS.Attribute.BORDER_LEFT))) {
            leftWidth = parsedWidth;
            leftStyle = parsedStyle;
            leftColor = parsedColor;
        }
        topWidth = side(attrs.getAttribute(CSS.Attribute.BORDER_TOP_WIDTH), topWidth);
        rightWidth = side(attrs.getAttribute(CSS.Attribute.BORDER_RIGHT_WIDTH), rightWidth);
        bottomWidth = side(attrs.getAttribute(CSS.Attribute.BORDER_BOTTOM_WIDTH), bottomWidth);
        leftWidth = side(attrs.getAttribute(CSS.Attribute.BORDER_LEFT_WIDTH), leftWidth);
        topStyle = style(attrs.getAttribute(CSS.Attribute.BORDER_TOP_STYLE), topStyle);
        rightStyle = style(attrs.getAttribute(CSS.Attribute.BORDER_RIGHT_STYLE), rightStyle);
        bottomStyle = style(attrs.getAttribute(CSS.Attribute.BORDER_BOTTOM_STYLE), bottomStyle);
        leftStyle = style(attrs.getAttribute(CSS.Attribute.BORDER_LEFT_STYLE), leftStyle);
        topColor = color(attrs.getAttribute(CSS.Attribute.BORDER_TOP_COLOR), topColor);
        rightColor = color(attrs.getAttribute(CSS.Attribute.BORDER_RIGHT_COLOR), rightColor);
        bottomColor = color(attrs.getAttribute(CSS.Attribute.BORDER_BOTTOM_COLOR), bottomColor);
        leftColor = color(attrs.getAttribute(CSS.Attribute.BORDER_LEFT_COLOR), leftColor);
        BorderUtils.updateMargins(getMargin(), attrs);
        BorderUtils.updatePadding(getPadding(), attrs);
    }

    /** Reads a one-side border shorthand (border-top: 1px solid red) into parsedWidth, parsedStyle and parsedColor. */
    private boolean shorthand(Object value) {
        if (value != null) {
            parseShorthand(value.toString());
        }
        return value != null;
    }

    private int side(Object value, int current) {
        int w = value == null ? -1 : getWidth(value);
        return w < 0 ? current : w;
    }

    private int style(Object value, int current) {
        int s = parseStyle(value);
        return s < 0 ? current : s;
    }

    private static Color color(Object value, Color current) {
        Color c = value == null ? null : getColor(value);
        return c == null ? current : c;
    }

    /** Shows table grid lines where the table has no border of its own; plain views have none. */
    public void updateGridLines() {
        update();
    }

    /** @return the width the side's border takes: none when its style is none or hidden */
    protected int sideWidth(int width, int style) {
        int s = resolveStyle(style);
        if (s == 0 || s == 6) {
            return 0;
        }
        int w = resolveWidth(width);
        return w < 0 ? 0 : w;
    }

    /** @return the space the margins, borders and padding take on each side */
    public Insets getInsets() {
        Insets m = getMargin();
        Insets p = getPadding();
        return new Insets(m.top + extraTopMargin + sideWidth(topWidth, topStyle) + p.top,
                m.left + sideWidth(leftWidth, leftStyle) + p.left,
                m.bottom + sideWidth(bottomWidth, bottomStyle) + p.bottom,
                m.right + sideWidth(rightWidth, rightStyle) + p.right);
    }

    public int getExtraTopMargin() {
        return extraTopMargin;
    }

    /** Adds space above the view, as a float cleared above it needs. */
    public void setExtraTopMargin(int extraTopMargin) {
        this.extraTopMargin = extraTopMargin;
    }

    public void paint(Graphics g, Shape allocation) {
        if (allocation != null) {
            paint(g, allocation.getBounds());
        }
    }

    /** Paints the four borders inside the margins of the area. */
    public void paint(Graphics g, Rectangle alloc) {
        Insets m = getMargin();
        int x = alloc.x + m.left;
        int y = alloc.y + m.top + extraTopMargin;
        int w = alloc.width - m.left - m.right;
        int h = alloc.height - m.top - m.bottom - extraTopMargin;
        if (w <= 0 || h <= 0) {
            return;
        }
        int top = sideWidth(topWidth, topStyle);
        int right = sideWidth(rightWidth, rightStyle);
        int bottom = sideWidth(bottomWidth, bottomStyle);
        int left = sideWidth(leftWidth, leftStyle);
        Color old = g.getColor();
        paintSide(g, resolveColor(topColor), resolveStyle(topStyle), x, y, w, top, true);
        paintSide(g, resolveColor(bottomColor), resolveStyle(bottomStyle), x, y + h - bottom, w, bottom, true);
        paintSide(g, resolveColor(leftColor), resolveStyle(leftStyle), x, y, left, h, false);
        paintSide(g, resolveColor(rightColor), resolveStyle(rightStyle), x + w - right, y, right, h, false);
        g.setColor(old);
    }

    private static void paintSide(Graphics g, Color color, int style, int x, int y, int w, int h, boolean horizontal) {
        if (w <= 0 || h <= 0) {
            return;
        }
        g.setColor(color);
        if ((style == 1 || style == 3) && g instanceof Graphics2D) {
            // Dashed (1) and dotted (3) borders are drawn as a broken line along the side.
            Graphics2D g2 = (Graphics2D) g;
            Stroke oldStroke = g2.getStroke();
            int thickness = horizontal ? h : w;
            float dash = style == 1 ? 3f * thickness : thickness;
            g2.setStroke(new BasicStroke(thickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
                    new float[] {dash, dash}, 0f));
            if (horizontal) {
                g2.drawLine(x, y + h / 2, x + w, y + h / 2);
            } else {
                g2.drawLine(x + w / 2, y, x + w / 2, y + h);
            }
            g2.setStroke(oldStroke);
        } else {
            g.fillRect(x, y, w, h);
        }
    }
}

package com.lorvoria.editlive.java2.editor.views.border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.css.EColorValue;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;

import java.awt.Color;
import java.awt.Insets;
import java.util.StringTokenizer;

import javax.swing.SwingConstants;

/**
 * This class holds the border style attributes of the
 * Views.
 */
public class BorderAttributes implements SwingConstants {
    /**
     * This is the logger for this class.
     */
    private static final Log logger =
            LogFactory.getLog("com.lorvoria.editlive.java2.editor.views.BorderAttributes");

    // border styles
    /**
     * The width of all borders of the element.
     */
    protected int borderWidth = -1;

    /**
     * The color of all borders of the element.
     */
    protected Color borderColor = null;

    /**
     * The style of all borders of the element.
     */
    protected int borderStyle = -1;

    /**
     * The color of the bottom border of the element.
     */
    protected Color bottomColor = null;

    /**
     * The color of the left border of the element.
     */
    protected Color leftColor = null;

    /**
     * The color of the right border of the element.
     */
    protected Color rightColor = null;

    /**
     * The color of the top border of the element.
     */
    protected Color topColor = null;

    /**
     * The style of the bottom border of the element.
     */
    protected int bottomStyle = -1;

    /**
     * The style of the left border of the element.
     */
    protected int leftStyle = -1;

    /**
     * The style of the right border of the element.
     */
    protected int rightStyle = -1;

    /**
     * The style of the top border of the element.
     */
    protected int topStyle = -1;

    /**
     * The width of the bottom border of the element.
     */
    protected int bottomWidth = -1;

    /**
     * The width of the left border of the element.
     */
    protected int leftWidth = -1;

    /**
     * The width of the right border of the element.
     */
    protected int rightWidth = -1;

    /**
     * The width of the top border of the element.
     */
    protected int topWidth = -1;

    /**
     * The margin required by this element.
     */
    private Insets margin =
            new Insets(0, 0, 0, 0);

    /**
     * The padding requireed by this element.
     */
    private Insets padding =
            new Insets(0, 0, 0, 0);

    /////////////////////////////////////////////////////////////////////////
    // PROTECTED MEMBERS
    /////////////////////////////////////////////////////////////////////////


    /**
     * Used when parsing the shorthand borser attribute.
     */
    protected int parsedWidth = -1;

    /**
     * Used when parsing the shorthand borser attribute.
     */
    protected int parsedStyle = -1;

    /**
     * Used when parsing the shorthand border attribute.
     */
    protected Color parsedColor = null;

    /////////////////////////////////////////////////////////////////////////
    // PROTECTED METHODS
    /////////////////////////////////////////////////////////////////////////

    /**
     * Resets the border styles, widths and colors, the margin
     * and the padding.
     */
    protected void reset(){
        // -1 or null means "not set", which the resolve methods treat as falling back to the
        // all-borders value.
        borderStyle = -1;
        borderWidth = -1;
        borderColor = null;
        leftStyle = -1;
        leftWidth = -1;
        leftColor = null;
        rightStyle = -1;
        rightWidth = -1;
        rightColor = null;
        topStyle = -1;
        topWidth = -1;
        topColor = null;
        bottomStyle = -1;
        bottomWidth = -1;
        bottomColor = null;

        // The Insets are zeroed in place, so any holder of the object returned by getMargin or
        // getPadding sees the reset.
        getMargin().top = 0;
        getMargin().bottom = 0;
        getMargin().left = 0;
        getMargin().right = 0;
        getPadding().top = 0;
        getPadding().bottom = 0;
        getPadding().left = 0;
        getPadding().right = 0;
    }

    /**
     * If style is -1, this returns borderStyle, or 0 (none)
     * if that is -1 too, otherwise it returns style.
     */
    protected int resolveStyle(int style){
        if (style != -1) {
            return style;
        } else if (borderStyle != -1) {
            return borderStyle;
        }
        return 0;
    }

    /**
     * Returns borderWidth, or 0 when no shorthand width was set.
     */
    public int getBorderWidth() {
        return resolveWidth(-1);
    }

    /**
     * If width is -1, this returns borderWidth, or 0 if that
     * is -1 too, otherwise it returns width.
     */
    protected int resolveWidth(int width) {
        if (width != -1) {
            return width;
        } else if (borderWidth != -1) {
            return borderWidth;
        }
        return 0;
    }

    protected Color resolveColor(Color color) {
        if (color != null) {
            return color;
        } else if (borderColor != null) {
            return borderColor;
        }
        // Black is the default when neither the side nor the shorthand gives a color.
        return Color.black;
    }

    /**
     * Parses the passed style text and returns an int
     * containing the border style constant.
     *
     * @param val Value to parse to convert into border
     *             style constant.
     * @return Border style constant, or -1 if the value is
     *          not a border style.
     */
    protected int parseStyle(Object val) {
        if (val == null) {
            return -1;
        }
        // Matching is on toString() in lower case, as CSS keywords ignore case; anything else
        // returns -1.
        val =  val.toString().toLowerCase();
        if (val.equals("dashed")){
            return 1;
        } else if (val.equals("dotted")){
            return 3;
        } else if (val.equals("double")){
            return 4;
        } else if (val.equals("groove")){
            return 5;
        } else if (val.equals("hidden")){
            return 6;
        } else if (val.equals("inset")){
            return 7;
        } else if (val.equals("none")){
            // "none" maps to 0, the same value resolveStyle falls back to.
            return 0;
        } else if (val.equals("outset")){
            return 2;
        } else if (val.equals("ridge")){
            return 8;
        } else if (val.equals("solid")){
            return 9;
        }
        return -1;
    }

    public static Color getColor(Object val) {
        return EColorValue.parseCSSValue(val);
    }

	/**
	 * This method returns an integer from a string containing
	 * an integer.
	 *
     * @param obj The string that contains the number used to set
     *          the width.
     *
     * @return The width, if one can be parsed. If one cannot be parsed
     *          -1 is returned to indicate that a width couldn't be
     *          parsed.
	 */
	public static int getWidth(Object obj) {
        // The empty-string check only matches a String; other objects go to the parser.
        if (obj == null || obj.equals("")) return -1;
        ELengthValue val = ELengthValue.parseCSSValue(obj);
        if (val != null) {
            // The cast truncates toward zero, so a value of 2.9 gives 2.
            return (int) val.getValue();
        } else {
            return -1;
        }
	}

    /**
     * Parses the shorthand border value into this instance's
     * border style, width and color.
     */
    public void parseShorthandBorderValue(String cssBorderValue){
        // Only parts actually found overwrite the fields, so "solid" alone keeps the earlier width
        // and color. An exception is logged and leaves the fields as they were.
        try {
            parseShorthand(cssBorderValue);
            if (parsedStyle != -1) {
                borderStyle = parsedStyle;
            }
            if (parsedWidth != -1) {
                borderWidth = parsedWidth;
            }
            if (parsedColor != null) {
                borderColor = parsedColor;
            }
        } catch (Exception ex) {
            logger.debug(
                "An exception occurred while parsing the border " +
                "attribute.", ex);
        }
    }

    /**
     * Parses the passed shorthand value for a border into
     * parsedStyle, parsedWidth and parsedColor. The style,
     * width and color may appear in any order.
     */
    protected void parseShorthand(String border){
        // These are cleared first so values from an earlier call never leak into this result.
        parsedStyle = -1;
        parsedWidth = -1;
        parsedColor = null;

        if (border == null || border.equals("")) return;
        StringTokenizer st = new StringTokenizer(border);
        while (st.hasMoreElements()){
            String val = st.nextToken();
            // Following tokens are appended without spaces, up to and including the first one
            // ending in ")". For example, "rgb(1, 2, 3)" becomes "rgb(1,2,3)". With no such token,
            // the rest of the value is consumed. A token that already ends in ")" is whole.
            if (val.startsWith("rgb(") && !val.endsWith(")")) {
                do {
                    if (st.hasMoreElements()) {
                        String nextVal = st.nextToken();
                        val += nextVal;
                        if (nextVal.endsWith(")")) break;
                    } else {
                        break;
                    }
                } while (true);
            }
            // Each token is tried as a style, then a width, then a color. Unrecognised tokens are
            // ignored, and a later token of the same kind wins.
            int style = parseStyle(val);
            if (style != -1){
                parsedStyle = style;
            } else {
                int width = getWidth(val);
                if (width != -1) {
                    parsedWidth = width;
                } else {
                    Color color = getColor(val);
                    if (color != null) {
                        parsedColor = color;
                    }
                }
            }
        }
    }

    /**
     * Parses the passed shorthand value specified by the
     * formats all, vertical|horizontal, top|right|bottom|left
     * into this instance's border styles.
     */
    protected void parseStyles(Object style){
        if (style == null || style.equals("")) return;

        String border = style.toString();
        // Counts above four change nothing. Consecutive spaces yield empty entries that raise the
        // count, and an entry that fails to parse stores -1.
        String[] styles = border.split(" ");
        switch(styles.length){
        case 1:
            leftStyle = bottomStyle = rightStyle = topStyle =
                parseStyle(styles[0]);
            break;
        case 2:
            // Two values mean vertical then horizontal; three mean top, horizontal, bottom; four
            // go clockwise from the top.
            rightStyle = leftStyle = parseStyle(styles[1]);
            topStyle = bottomStyle = parseStyle(styles[0]);
            break;
        case 3:
            topStyle = parseStyle(styles[0]);
            rightStyle = leftStyle = parseStyle(styles[1]);
            bottomStyle = parseStyle(styles[2]);
            break;
        case 4:
            topStyle = parseStyle(styles[0]);
            rightStyle = parseStyle(styles[1]);
            bottomStyle = parseStyle(styles[2]);
            leftStyle = parseStyle(styles[3]);
        }
    }

    /**
     * Parses the passed shorthand value specified by the
     * formats all, vertical|horizontal, top|right|bottom|left
     * into this instance's border widths.
     */
    protected void parseWidths(Object style){
        if (style == null || style.equals("")) return;

        String border = style.toString();
        // The same one-to-four rules as parseStyles apply; an unparsable entry stores -1.
        String[] widths = border.split(" ");
        switch(widths.length){
        case 1:
            bottomWidth = leftWidth = rightWidth = topWidth =
                getWidth(widths[0]);
            break;
        case 2:
            rightWidth = leftWidth = getWidth(widths[1]);
            topWidth = bottomWidth = getWidth(widths[0]);
            break;
        case 3:
            topWidth = getWidth(widths[0]);
            rightWidth = leftWidth = getWidth(widths[1]);
            bottomWidth = getWidth(widths[2]);
            break;
        case 4:
            topWidth= getWidth(widths[0]);
            rightWidth = getWidth(widths[1]);
            bottomWidth = getWidth(widths[2]);
            leftWidth = getWidth(widths[3]);
        }
    }

    /**
     * Parses the passed shorthand value specified by the
     * formats all, vertical|horizontal, top|right|bottom|left
     * into this instance's border colors.
     */
    protected void parseColors(Object style){
        if (style == null || style.equals("")) return;
        String color = style.toString();
        // An unparsable color stores null, which resolveColor then replaces with borderColor or
        // black. Spaces after commas are taken out first, so rgb(1, 2, 3) stays one colour, as
        // parseShorthand rejoins it.
        String[] colors = color.replaceAll(",\\s+", ",").split(" ");
        switch(colors.length){
        case 1:
            bottomColor = leftColor = rightColor = topColor =
                getColor(colors[0]);
            break;
        case 2:
            topColor = bottomColor = getColor(colors[0]);
            rightColor = leftColor = getColor(colors[1]);
            break;
        case 3:
            topColor = getColor(colors[0]);
            rightColor = leftColor = getColor(colors[1]);
            bottomColor = getColor(colors[2]);
            break;
        case 4:
            topColor = getColor(colors[0]);
            rightColor = getColor(colors[1]);
            bottomColor = getColor(colors[2]);
            leftColor = getColor(colors[3]);
        }
    }
    
    /**
     * Returns the padding of this element.
     *
     * @return The padding of this element.
     */
    public Insets getPadding(){
        // The live Insets is returned, so changes by callers alter this instance.
        return padding;
    }

    /**
     * Returns the margin of this element.
     *
     * @return The margin of this element.
     */
    public Insets getMargin() {
        return margin;
    }
}

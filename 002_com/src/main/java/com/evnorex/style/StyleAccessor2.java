/*
 * Declares a typed accessor contract for style and content attributes held on an Item: many
 * colors, an opacity value, an enabled flag, and text, label, tooltip and font name strings.
 * Setters take the item and a value. Getters take the item and return an object type, so a caller
 * can receive null rather than a primitive default. Getters also declare ClassCastException, which
 * signals that a stored value of the wrong type can come back as a cast failure. StyleAttributes
 * is one implementation; it backs every attribute with a keyed record on the item.
 */
package com.evnorex.style;

import com.evnorex.model.Item;

import java.awt.Color;

public interface StyleAccessor2
{

    /**
     * These three int constants are implicitly static and final and are inherited by every
     * implementer; StyleAttributes redeclares the same three values.
     */
    public static final int MINUS_ONE = -1;
    public static final int ONE = 1;
    public static final int ZERO = 0;

    public abstract void setSelectionColor(Item item, Color color);

    public abstract void setDividerColor(Item item, Color color);

    /**
     * The setter takes a primitive int but getOpacity returns Integer, so callers of the getter
     * must allow for null.
     */
    public abstract void setOpacity(Item item, int i);

    public abstract void setLabel(Item item, String s);

    public abstract void setTooltip(Item item, String s);

    public abstract void setIconColor(Item item, Color color);

    public abstract Color getHighlightColor(Item item)
        throws ClassCastException;

    public abstract Color getDividerColor(Item item)
        throws ClassCastException;

    public abstract Integer getOpacity(Item item)
        throws ClassCastException;

    public abstract void setBorderColor(Item item, Color color);

    public abstract Color getBackgroundColor(Item item)
        throws ClassCastException;

    public abstract void setHeaderColor(Item item, Color color);

    public abstract Color getIconColor(Item item)
        throws ClassCastException;

    public abstract void setCaretColor(Item item, Color color);

    public abstract void setAccentColor(Item item, Color color);

    public abstract Color getLinkColor(Item item)
        throws ClassCastException;

    public abstract void setFooterColor(Item item, Color color);

    public abstract void setFontName(Item item, String s);

    public abstract Color getSelectionColor(Item item)
        throws ClassCastException;

    public abstract void setLinkColor(Item item, Color color);

    public abstract void setTitleColor(Item item, Color color);

    public abstract void setHoverColor(Item item, Color color);

    /**
     * This is the only getter here without a throws clause; ClassCastException is unchecked, so
     * leaving it off changes nothing for callers.
     */
    public abstract String getFontName(Item item);

    public abstract void setText(Item item, String s);

    public abstract void setBackgroundColor(Item item, Color color);

    public abstract Color getHeaderColor(Item item)
        throws ClassCastException;

    public abstract void setOutlineColor(Item item, Color color);

    public abstract Color getHoverColor(Item item)
        throws ClassCastException;

    /**
     * The setter takes a primitive boolean while getEnabled returns Boolean, so a reader must
     * handle null as well as true and false.
     */
    public abstract void setEnabled(Item item, boolean flag);

    public abstract void setShadowColor(Item item, Color color);

    public abstract Color getCaretColor(Item item)
        throws ClassCastException;

    public abstract Color getBorderColor(Item item)
        throws ClassCastException;

    public abstract Color getFooterColor(Item item)
        throws ClassCastException;

    public abstract Color getAccentColor(Item item)
        throws ClassCastException;

    public abstract Color getTitleColor(Item item)
        throws ClassCastException;

    public abstract Color getShadowColor(Item item)
        throws ClassCastException;

    public abstract void setHighlightColor(Item item, Color color);

    public abstract String getLabel(Item item)
        throws ClassCastException;

    public abstract String getTooltip(Item item)
        throws ClassCastException;

    public abstract Boolean getEnabled(Item item)
        throws ClassCastException;

    public abstract String getText(Item item)
        throws ClassCastException;

    public abstract Color getOutlineColor(Item item)
        throws ClassCastException;
}

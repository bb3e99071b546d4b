/*
 * Implements StyleAccessor2 by storing each attribute as a one-entry record attached to an Item.
 * Every setter gets its key from StringDecryptor.decrypt at call time and passes the value to
 * putValue. putValue wraps the value in a TypedValueImpl inside a fresh DataRecord and attaches
 * that record to the item under the same key. Every getter gets a key the same way, reads through
 * getValue, and then applies one of the typed cast helpers. No instance state exists, so one
 * object can serve any number of items.
 */
package com.evnorex.style;

import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.model.TypedValue;
import com.evnorex.model.DataRecord;
import com.evnorex.model.Item;

import unnamed.StringDecryptor;

import java.awt.Color;

public final class StyleAttributes
    implements StyleAccessor2
{

    /**
     * These hide the inherited interface constants with identical values, so references through
     * either type give the same numbers.
     */
    public static final int MINUS_ONE = -1;
    public static final int ONE = 1;
    public static final int ZERO = 0;
    /**
     * Each attrKey field is computed once, during class initialization, through
     * StringDecryptor.decrypt.
     */
    private static final String attrKey1 = StringDecryptor.decrypt("");
    private static final String attrKey2 = StringDecryptor.decrypt("");
    private static final String attrKey3 = StringDecryptor.decrypt("");
    private static final String attrKey4 = StringDecryptor.decrypt("");
    private static final String attrKey5 = StringDecryptor.decrypt("");
    private static final String attrKey6 = StringDecryptor.decrypt("");
    private static final String attrKey7 = StringDecryptor.decrypt("");
    private static final String attrKey8 = StringDecryptor.decrypt("");
    private static final String attrKey9 = StringDecryptor.decrypt("");
    private static final String attrKey10 = StringDecryptor.decrypt("");
    private static final String attrKey11 = StringDecryptor.decrypt("");
    private static final String attrKey12 = StringDecryptor.decrypt("");
    private static final String attrKey13 = StringDecryptor.decrypt("");
    private static final String attrKey14 = StringDecryptor.decrypt("");
    private static final String attrKey15 = StringDecryptor.decrypt("");
    private static final String attrKey16 = StringDecryptor.decrypt("");
    private static final String attrKey17 = StringDecryptor.decrypt("");
    private static final String attrKey18 = StringDecryptor.decrypt("");
    private static final String attrKey19 = StringDecryptor.decrypt("");
    private static final String attrKey20 = StringDecryptor.decrypt("");

    /**
     * There is nothing to initialize, because every method works only on its arguments and on
     * static state.
     */
    public StyleAttributes()
    {
    }

    public void setSelectionColor(Item item, Color color)
    {
        // The color is stored as the object passed in, including null; putValue does no checking
        // of the value.
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public void setHoverColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public void setIconColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public void setBackgroundColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public void setDividerColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public String getText(Item item)
        throws ClassCastException
    {
        // This returns null when item is null or nothing is recorded under the key, and throws
        // ClassCastException if the stored object is not a String.
        return getString(StringDecryptor.decrypt(""), item);
    }

    public void setCaretColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public void setBorderColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public void setTitleColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public Color getSelectionColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public Color getFooterColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public void setHeaderColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public Color getDividerColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public Color getTitleColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public Color getCaretColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public Color getBorderColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public void setOpacity(Item item, int i)
    {
        // The int is boxed so the record holds an object; getOpacity later hands back that Integer
        // or null, never a primitive.
        putValue(StringDecryptor.decrypt(""), new Integer(i), item);
    }

    public void setOutlineColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public Integer getOpacity(Item item)
        throws ClassCastException
    {
        // A missing item, record or entry yields null here rather than a default number.
        return getInteger(StringDecryptor.decrypt(""), item);
    }

    public void setShadowColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public void setText(Item item, String s)
    {
        putValue(StringDecryptor.decrypt(""), s, item);
    }

    public void setLabel(Item item, String s)
    {
        putValue(StringDecryptor.decrypt(""), s, item);
    }

    public Color getBackgroundColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public void setHighlightColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public Color getOutlineColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public Color getHeaderColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public void setFontName(Item item, String s)
    {
        putValue(StringDecryptor.decrypt(""), s, item);
    }

    public void setLinkColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public Color getLinkColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public Color getHighlightColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public String getLabel(Item item)
        throws ClassCastException
    {
        return getString(StringDecryptor.decrypt(""), item);
    }

    public String getFontName(Item item)
    {
        // The declaration omits the throws clause, but getString still casts, so a non-String
        // value throws ClassCastException just as in getLabel.
        return getString(StringDecryptor.decrypt(""), item);
    }

    public void setAccentColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public void setTooltip(Item item, String s)
    {
        putValue(StringDecryptor.decrypt(""), s, item);
    }

    public Color getShadowColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public void setEnabled(Item item, boolean flag)
    {
        // The flag is boxed because the record stores objects; getEnabled returns the Boolean or
        // null.
        putValue(StringDecryptor.decrypt(""), new Boolean(flag), item);
    }

    public Boolean getEnabled(Item item)
        throws ClassCastException
    {
        return getBoolean(StringDecryptor.decrypt(""), item);
    }

    public Color getIconColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public void setFooterColor(Item item, Color color)
    {
        putValue(StringDecryptor.decrypt(""), color, item);
    }

    public String getTooltip(Item item)
        throws ClassCastException
    {
        return getString(StringDecryptor.decrypt(""), item);
    }

    public Color getAccentColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    public Color getHoverColor(Item item)
        throws ClassCastException
    {
        return getColor(StringDecryptor.decrypt(""), item);
    }

    // Returns the value stored on the item under the key, or null when any step is missing.
    private Object getValue(String key, Item item)
    {
        Object value = null;
        // A null item yields null instead of failing, unlike putValue, which dereferences item
        // unconditionally.
        if (item != null)
        {
            // The key is used twice, first to pick the record from the item and then to pick the
            // entry inside it. This matches putValue, which stores the entry under the same key it
            // attaches the record with.
            NodeMap nv = item.getMap(key);
            if (nv != null)
            {
                TypedValue gv = nv.get(key);
                if (gv != null)
                {
                    // This is reached only when the item, its record and the entry all exist;
                    // otherwise value stays null.
                    value = gv.getValue();
                }
            }
        }
        return value;
    }

    // Wraps the value in a new single-entry record and stores it on the item under the key.
    private void putValue(String key, Object value, Item item)
    {
        // A new record is made on every call rather than reusing one already on the item, so each
        // setter call hands setAttribute a record holding exactly this one entry.
        NodeMap nv = new DataRecord();
        // Every value gets the same first constructor argument whatever its Java type, so reading
        // it back depends on the casts in the typed helpers.
        TypedValue gv = new TypedValueImpl(2000, value);
        nv.put(key, gv);
        // item must be non-null here; a null item throws NullPointerException before anything is
        // attached.
        item.setAttribute(key, nv);
    }

    private Boolean getBoolean(String key, Item item)
        throws ClassCastException
    {
        // A cast of null succeeds, so a missing value comes back as null. A stored value of
        // another type, for example an Integer read through getBoolean, throws ClassCastException.
        return (Boolean)getValue(key, item);
    }

    private Integer getInteger(String key, Item item)
        throws ClassCastException
    {
        // This gives the same null pass-through as the other helpers; a stored Boolean or String
        // under this key would make the cast throw.
        return (Integer)getValue(key, item);
    }

    private String getString(String key, Item item)
        throws ClassCastException
    {
        // getText, getLabel, getTooltip and getFontName all end here, so any of them throws if the
        // stored object is not a String.
        return (String)getValue(key, item);
    }

    private Color getColor(String key, Item item)
        throws ClassCastException
    {
        // Every color getter ends here; a String or Integer stored under the key makes this cast
        // throw instead of returning a color.
        return (Color)getValue(key, item);
    }
}

/*
 * Holds a value string with a label and an int mode, and quotes text according to that mode
 * through escape.
 */
package com.evnorex.connection;

import unnamed.StringDecryptor;

public final class QuotedValue
{
    public static final String DEFAULT_SEPARATOR = StringDecryptor.decrypt("");
    public static final String PREFIX;
    public static final String SUFFIX;
    private String value;
    private String label;
    private int mode;

    public String getValue()
    {
        return value;
    }

    public String getLabel()
    {
        return label;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public int getMode()
    {
        return mode;
    }

    // For modes 1 and 12 the item is wrapped in the separator, with inner separators doubled.
    public String escape(String item, String separator)
    {
        switch (mode)
        {
            case 1:
            case 12:
                // Example with separator ' in mode 1: it's becomes 'it''s'. replaceAll reads the
                // separator as a regular expression and the doubled form as a replacement pattern,
                // so characters such as . $ or \ behave specially. Any other mode returns item
                // unchanged, and a null item throws NullPointerException in modes 1 and 12.
                item = item.replaceAll(separator, new StringBuilder(String.valueOf(separator))
                        .append(separator).toString());
                return new StringBuilder(String.valueOf(separator)).append(item)
                        .append(separator).toString();
        }
        return item;
    }

    public QuotedValue(String item, int mode, String label)
    {
        // The defaults are all overwritten by the arguments, so none survives construction.
        value = null;
        this.mode = 0;
        this.label = StringDecryptor.decrypt("");
        value = item;
        this.mode = mode;
        this.label = label;
    }

    static
    {
        PREFIX = StringDecryptor.decrypt("");
        SUFFIX = StringDecryptor.decrypt("");
    }
}

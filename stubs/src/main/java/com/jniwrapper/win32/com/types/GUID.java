// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Parameter;

/**
 * A 128-bit identifier, held in its registry text form "{xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx}".
 */
public class GUID extends Parameter
{
    private String text;

    public GUID()
    {
        this("{00000000-0000-0000-0000-000000000000}");
    }

    public GUID(String text)
    {
        setValue(text);
    }

    public GUID(GUID that)
    {
        this(that.text);
    }

    public String getValue()
    {
        return text;
    }

    /**
     * Takes the text with or without braces; a well-formed identifier is kept in upper case.
     */
    public void setValue(String text)
    {
        String s = text == null ? "" : text.trim();
        if (s.startsWith("{") && s.endsWith("}"))
        {
            s = s.substring(1, s.length() - 1);
        }
        this.text = s.matches("[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}")
                ? "{" + s.toUpperCase() + "}" : text;
    }

    public int getByteLength()
    {
        return 16;
    }

    public boolean equals(Object o)
    {
        return o instanceof GUID && String.valueOf(text).equalsIgnoreCase(String.valueOf(((GUID) o).text));
    }

    public int hashCode()
    {
        return String.valueOf(text).toUpperCase().hashCode();
    }

    public String toString()
    {
        return text;
    }

    public Object clone()
    {
        return new GUID(this);
    }
}

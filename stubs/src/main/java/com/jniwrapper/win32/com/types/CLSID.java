// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.types;

/**
 * A COM class identifier.
 */
public class CLSID extends GUID
{
    public CLSID()
    {
    }

    public CLSID(String text)
    {
        super(text);
    }

    public CLSID(GUID that)
    {
        super(that);
    }

    public static CLSID create(String text)
    {
        return new CLSID(text);
    }

    public Object clone()
    {
        return new CLSID(this);
    }
}

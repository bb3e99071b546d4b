// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.types;

/**
 * A COM interface identifier.
 */
public class IID extends GUID
{
    public IID()
    {
    }

    public IID(String text)
    {
        super(text);
    }

    public IID(GUID that)
    {
        super(that);
    }

    public static IID create(String text)
    {
        return new IID(text);
    }

    public Object clone()
    {
        return new IID(this);
    }
}

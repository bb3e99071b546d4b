// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.types;

/**
 * Describes a creatable COM class by its class identifier.
 */
public abstract class CoClass implements Cloneable
{
    protected CoClass()
    {
    }

    protected CoClass(CoClass that)
    {
    }

    public abstract CLSID getCLSID();

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.toString());
        }
    }
}

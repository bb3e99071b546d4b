// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A value passed to or from a native function. Each kind holds its own value in Java.
 */
public abstract class Parameter implements Cloneable
{
    /**
     * Byte size of the native form of this value.
     */
    public abstract int getByteLength();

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

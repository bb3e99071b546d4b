// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A pointer to a constant value passed in to a call.
 */
public class Const extends Pointer.Const
{
    public Const(Parameter referencedObject)
    {
        super(referencedObject);
    }

    public Object clone()
    {
        return new Const(getReferencedObject());
    }
}

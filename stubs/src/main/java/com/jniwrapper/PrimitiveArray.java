// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * An array of primitive parameters passed as one native array.
 */
public class PrimitiveArray extends ComplexArray
{
    public PrimitiveArray(Parameter[] elements)
    {
        super(elements);
    }

    public Object clone()
    {
        return new PrimitiveArray(getElements().clone());
    }
}

// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Parameter;

/**
 * An automation array of values.
 */
public class SafeArray extends Parameter
{
    private Parameter[] elements = new Parameter[0];

    public SafeArray()
    {
    }

    public SafeArray(Parameter[] elements)
    {
        this.elements = elements.clone();
    }

    public int getElementCount()
    {
        return elements.length;
    }

    public Parameter getElement(int index)
    {
        return elements[index];
    }

    public int getByteLength()
    {
        return 4;
    }

    public Object clone()
    {
        return new SafeArray(elements);
    }
}

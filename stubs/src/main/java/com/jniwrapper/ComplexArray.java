// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * An array of parameters passed as one native array.
 */
public class ComplexArray extends Parameter
{
    private final Parameter[] elements;

    public ComplexArray(Parameter[] elements)
    {
        this.elements = elements == null ? new Parameter[0] : elements;
    }

    public int getElementCount()
    {
        return elements.length;
    }

    public Parameter getElement(int index)
    {
        return elements[index];
    }

    public Parameter[] getElements()
    {
        return elements;
    }

    public int getByteLength()
    {
        int length = 0;
        for (int i = 0; i < elements.length; i++)
        {
            length += elements[i] == null ? 4 : elements[i].getByteLength();
        }
        return length;
    }

    public Object clone()
    {
        return new ComplexArray(elements.clone());
    }
}

// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * A pointer to another parameter: here it simply refers to that parameter.
 */
public class Pointer extends Parameter
{
    private Parameter referencedObject;

    public Pointer(Parameter referencedObject)
    {
        this.referencedObject = referencedObject;
    }

    /**
     * A pointer to a COM interface wrapper given by its interface type.
     */
    public Pointer(IUnknown referencedObject)
    {
        this((Parameter) referencedObject);
    }

    public Pointer(IUnknownImpl referencedObject)
    {
        this((Parameter) referencedObject);
    }

    public Parameter getReferencedObject()
    {
        return referencedObject;
    }

    public void setReferencedObject(Parameter referencedObject)
    {
        this.referencedObject = referencedObject;
    }

    public boolean isNull()
    {
        return referencedObject == null;
    }

    public int getByteLength()
    {
        return 4;
    }

    public Object clone()
    {
        return new Pointer(referencedObject);
    }

    /**
     * A pointer to a value that the callee does not change.
     */
    public static class Const extends Pointer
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

    /**
     * An untyped pointer: holds an address value only.
     */
    public static class Void extends Parameter
    {
        private long value;

        public Void()
        {
        }

        public Void(long value)
        {
            this.value = value;
        }

        public long getValue()
        {
            return value;
        }

        public void setValue(long value)
        {
            this.value = value;
        }

        public boolean isNull()
        {
            return value == 0;
        }

        public int getByteLength()
        {
            return 4;
        }

        public Object clone()
        {
            return new Void(value);
        }
    }
}

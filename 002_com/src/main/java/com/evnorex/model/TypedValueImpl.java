/*
 * Implements TypedValue as a plain mutable pair whose equality needs the same type code and equal
 * values. toString gives the value's own text, or an empty string when the value is null.
 */
package com.evnorex.model;

public final class TypedValueImpl implements TypedValue
{
    private int type;
    private Object value;
    
    public TypedValueImpl(int type, Object value)
    {
        setType(type);
        setValue(value);
    }
    
    @Override
    public boolean equals(Object o)
    {
        boolean equals = false;
        if (o instanceof TypedValueImpl)
        {
            TypedValueImpl that = (TypedValueImpl)o;
            if (this.type == that.type)
            {
                // this.value must be non-null when the types match; a null that.value yields false
                // for values whose equals rejects null.
                equals = this.value.equals(that.value);
            }
        }
        
        return equals;
    }
    
    @Override
    public Object getValue()
    {
        return this.value;
    }

    @Override
    public int getType()
    {
        return this.type;
    }
    
    @Override
    public void setValue(Object value)
    {
        this.value = value;
    }
    
    @Override
    public void setType(int type)
    {
        this.type = type;
    }    
    
    @Override
    public String toString()
    {
        // Stays empty when value is null, so the result is never null.
        String result = new String();
        if (this.value != null)
        {
            result = this.value.toString();
        }
        
        return result;
    }
}

/*
 * Pairs a value object with an int kind; kind 12 is the kind that TagMap.mergeFrom and
 * ThoughtNode.putText give their values.
 */
package com.evnorex.cache.links;

public final class TaggedValue implements Attribute2 {
    private int kind;
    private Object value;
    
    public void setKind(int kind) {
        this.kind = kind;
    }

    public Object getValue() {
        return value;
    }

    /**
     * A null value gives an empty string rather than "null".
     */
    public String toString() {
        String svalue = new String();
        if (value != null)
            svalue = value.toString();
        return svalue;
    }

    /**
     * Equal only to another TaggedValue with the same kind whose value is equal by the value's own
     * equals.
     */
    public boolean equals(Object other) {

        boolean bsim = false;
        if (other instanceof TaggedValue) {
            
            TaggedValue another = (TaggedValue)other;
            bsim = this.kind == another.kind;
            
            if(bsim)
                bsim = value.equals(another.value);
        }
        return bsim;
    }

    public void setValue(Object text) {
        this.value = text;
    }

    public TaggedValue(int kind, Object text) {
        setKind(kind);
        setValue(text);
    }

    public int getKind() {
        return kind;
    }

}

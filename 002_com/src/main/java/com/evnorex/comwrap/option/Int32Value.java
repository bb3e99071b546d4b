/*
 * Final Int32 subclass whose clone goes through the copy constructor, so the copy stays an
 * Int32Value.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.Int32;

public final class Int32Value extends Int32{

    public Int32Value(final Int32Value src){
        super(src);
    }

    public Int32Value() {
    }

    public Object clone() {
        return new Int32Value(this);
    }
}

/*
 * Final Int32 subclass whose clone returns an Int32Ref built from this instance through the copy
 * constructor.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.Int32;

public final class Int32Ref extends Int32{
    public Int32Ref() {
    }

    public Object clone() {
        return new Int32Ref(this);
    }

    public Int32Ref(final Int32Ref src){
    super(src);
}

}

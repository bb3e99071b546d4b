/*
 * Final Int32 subclass in which clone passes this to the copy constructor, so the copy is an
 * Int32Param and not a plain Int32.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.Int32;

public final class Int32Param extends Int32 {
    public Int32Param() {
    }

    public Object clone() {
        return new Int32Param(this);
    }

public Int32Param(final Int32Param src) {
    super(src);
}

}

/*
 * Final Int32 subclass whose clone builds a new Int32Holder from this one, so copies keep the
 * subclass type.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.Int32;

public final class Int32Holder extends Int32{
    public Int32Holder() {
    }

    public Object clone() {
        return new Int32Holder(this);
    }

public Int32Holder(final Int32Holder src) {
    super(src);
}

}

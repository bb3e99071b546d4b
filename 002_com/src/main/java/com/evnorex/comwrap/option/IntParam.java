/*
 * Final Int subclass whose clone returns a new IntParam constructed from this one.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.Int;

public final class IntParam extends Int {
    public IntParam() {
    }

    public Object clone() {
        return new IntParam(this);
    }

public IntParam(final IntParam src) {
    super(src);
}

}

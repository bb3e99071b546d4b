/*
 * Final SingleFloat subclass in which clone delegates to the copy constructor, so copies keep the
 * SingleFloatValue type rather than the base type.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.SingleFloat;

public final class SingleFloatValue extends SingleFloat{
    public SingleFloatValue(final SingleFloatValue src) {
        super(src);
    }

    public SingleFloatValue() {
    }

    public Object clone() {
        return new SingleFloatValue(this);
    }
}

/*
 * Final SingleFloat subclass with an empty constructor and a copy constructor, where clone uses
 * the copy constructor so the result stays a SingleFloatParam.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.SingleFloat;

public final class SingleFloatParam extends SingleFloat{
    public Object clone() {
        return new SingleFloatParam(this);
    }

    public SingleFloatParam(final SingleFloatParam src) {
        super(src);
    }

    public SingleFloatParam() {
    }


}

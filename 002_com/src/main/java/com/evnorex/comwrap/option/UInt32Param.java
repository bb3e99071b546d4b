/*
 * Final UInt32 subclass whose clone passes this to the copy constructor, so the copy is a
 * UInt32Param.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.UInt32;

public final class UInt32Param extends UInt32{
    public UInt32Param() {
    }

    public Object clone() {
        return new UInt32Param(this);
    }
public UInt32Param(final UInt32Param src){
    super(src);
} }

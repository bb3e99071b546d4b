/*
 * Extends BaseDispatchVTBL with three property getter/setter pairs, in this order: a FlagEnumA, a
 * 32-bit integer and a VARIANT. Each getter writes through a pointer and each setter takes the
 * value directly.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.FlagEnumA;
import unnamed.StringDecryptor;

public final class VariantDispatchVtbl extends BaseDispatchVTBL {
    public VariantDispatchVtbl(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Each getter must stay immediately before its setter, and the pairs must keep this order,
        // because callers reach every method by its position in the table rather than by name. A
        // VARIANT setter placed before the integer pair, for example, would receive calls meant
        // for the integer getter.
        this.addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new FlagEnumA())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new FlagEnumA()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant()})
        });
    }
}

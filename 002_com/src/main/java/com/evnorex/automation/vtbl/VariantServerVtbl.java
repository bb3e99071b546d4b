/*
 * Appends one slot to the inherited vtable. It takes a single Variant by value and, with no
 * return-value index, reports only an HRESULT.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public final class VariantServerVtbl
        extends DispatchImplVtbl {

    public VariantServerVtbl(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Variant()})});
    }
}

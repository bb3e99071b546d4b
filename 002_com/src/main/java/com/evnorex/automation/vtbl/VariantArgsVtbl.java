/*
 * Extends ComCallbackDispatchVTBL's table with one method that takes three Variants and returns a
 * WebBrowser through an output pointer.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.WebBrowser;
import unnamed.StringDecryptor;

public final class VariantArgsVtbl extends ComCallbackDispatchVTBL {

    public VariantArgsVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // The three Variant inputs occupy indices 0 to 2, so the output pointer index is 3.
        VirtualMethodCallback[] callbacks =  {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Variant(), new Variant(), new Pointer(new WebBrowser())}, 3)};
        addMembers(callbacks);
    }
}

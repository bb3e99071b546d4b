/*
 * Adds eight VariantBool methods after the IDispatch table, arranged as four pairs. In each pair,
 * an entry that writes the value through an output pointer at index 0 comes before an entry that
 * takes it by value. Every pair has the same signature, so only position tells the pairs apart.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

public final class VariantBoolDispatchVtbl extends IDispatchVTBL {

    public VariantBoolDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Because every pair is identical, swapping two pairs would compile and register without
        // any error. Native callers would then reach the wrong method.
        VirtualMethodCallback[] callbacks =  {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()})};
        // Registers all eight after IDispatchVTBL's own entries.
        addMembers(callbacks);
    }
}

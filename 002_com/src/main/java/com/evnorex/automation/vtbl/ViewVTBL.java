/*
 * Adds two callbacks after those of DispatchBoolVtbl. One returns a DocumentObject through a
 * Pointer at index 0, and the other takes a DocumentObject by value and returns only its HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.DocumentObject;
import unnamed.StringDecryptor;

/**
 * COM interface VTBL registering the virtual method callbacks of the interface.
 */
public final class ViewVTBL extends DispatchBoolVtbl {

    public ViewVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Native callers reach each method by position alone, so the pointer form must stay in the
        // earlier slot.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new DocumentObject())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new DocumentObject()
            }),});
    }
}

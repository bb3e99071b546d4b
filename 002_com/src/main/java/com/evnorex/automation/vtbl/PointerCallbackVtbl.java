/*
 * Extends FlagDispatchVtbl's table with one method that returns an ObjectDispatch through an
 * output pointer.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.ObjectDispatch;
import unnamed.StringDecryptor;

public final class PointerCallbackVtbl extends FlagDispatchVtbl {

    public PointerCallbackVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // The only parameter is the output, so its index is 0; this entry lands after every slot
        // the superclass registered.
        VirtualMethodCallback[] callbacks =  {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ObjectDispatch())}, 0)};
        addMembers(callbacks);
    }
}

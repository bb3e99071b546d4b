/*
 * Appends one slot to the inherited vtable. It returns an HRESULT and hands back an ObjectDispatch
 * through its out pointer, which index 0 marks as the return value.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.platform.windows.ole.automation.dispatch.ObjectDispatch;

public final class MessageServerVtbl
        extends DispatchBoolVtbl {

    public MessageServerVtbl(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new ObjectDispatch())}, 0)});
    }
}

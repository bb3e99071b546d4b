/*
 * Extends BaseDispatchVTBL with two HRESULT-returning methods that both produce a BaseObjectImpl
 * through an out-pointer. The first takes no other argument, and the second takes a ComEnumCommand
 * value before the pointer. The same two signatures appear in the same order inside
 * DocumentDispatchVtbl's table.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.automation.dispatch.BaseObjectImpl;
import unnamed.StringDecryptor;

public final class ObjectDispatchVtbl extends BaseDispatchVTBL {
    public ObjectDispatchVtbl(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        this.addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BaseObjectImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ComEnumCommand(), new Pointer(new BaseObjectImpl())}, 1)
        });
    }
}

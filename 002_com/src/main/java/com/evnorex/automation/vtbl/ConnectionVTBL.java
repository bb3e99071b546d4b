/*
 * Describes four HResult-returning callbacks appended after those of BaseDispatchVTBL. Two of them
 * hand back a BaseObjectImpl pointer, and two pass a StateEnumeration out or in.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.ole.automation.StateEnumeration;
import unnamed.StringDecryptor;

/**
 * COM interface VTBL registering the virtual method callbacks of the interface.
 */
public final class ConnectionVTBL extends BaseDispatchVTBL {

    public ConnectionVTBL(CoClassMetaInfo metaInfo) {
        // The base constructor runs first, so any slots it registers sit before the ones added
        // here.
        super(metaInfo);
        // The second entry takes a ComEnumCommand by value and returns a BaseObjectImpl through
        // the Pointer at index 1. The third entry passes a StateEnumeration out by pointer, and
        // the fourth takes one in by value.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.BaseObjectImpl())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new ComEnumCommand(),
                new Pointer(new com.evnorex.automation.dispatch.BaseObjectImpl())
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new StateEnumeration())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new StateEnumeration()
            }),});
    }
}

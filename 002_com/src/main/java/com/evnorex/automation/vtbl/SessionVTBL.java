/*
 * Registers three out-only slots after the IDispatch ones. Each callback takes a single Pointer at
 * index 0: the first points to an AutomationObject, the other two to a BStr.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.AutomationObject;
import unnamed.StringDecryptor;

/**
 * COM interface VTBL registering the virtual method callbacks of the interface.
 */
public final class SessionVTBL extends IDispatchVTBL {

    public SessionVTBL(CoClassMetaInfo metaInfo) {
        // IDispatchVTBL sets up the inherited slots first, so these three follow them.
        super(metaInfo);

        // The two BStr entries have identical signatures, so only their order distinguishes them.
        // The first names the type by its full package path, but it is the same class as the
        // imported BStr.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new AutomationObject())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.jniwrapper.win32.automation.types.BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0)
        });
    }
}

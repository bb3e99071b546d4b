/*
 * Builds a COM dispatch vtable that adds a single slot to the IDispatchVTBL layout; its native
 * call takes one pointer to a 32-bit integer and reports an HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecoder;

public final class Int32DispatchVTBL extends IDispatchVTBL {
    public  Int32DispatchVTBL(CoClassMetaInfo cMInfo) {
        super(cMInfo);
        // Out index 0 marks the pointer, the only parameter, as the value handed back to the
        // caller.
        addMembers((Parameter[])new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer((Parameter)new Int32())}, 0)});
    }
}

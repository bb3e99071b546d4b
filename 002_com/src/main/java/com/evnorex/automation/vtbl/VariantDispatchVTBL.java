/*
 * Appends one Variant read/write pair to the DispatchBoolVtbl layout. The first slot returns a
 * Variant through a pointer marked as out value 0, the second accepts a Variant by value, and both
 * report an HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecoder;

public final class VariantDispatchVTBL extends DispatchBoolVtbl {
    public VariantDispatchVTBL(CoClassMetaInfo cMInfo) {
        super(cMInfo);
        // These two slots come after every slot DispatchBoolVtbl sets up, so their offsets shift
        // whenever that layout changes.
        addMembers((Parameter[])new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer((Parameter)new Variant())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Variant()})
        });
    }
}

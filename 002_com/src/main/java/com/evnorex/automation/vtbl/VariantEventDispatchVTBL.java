/*
 * Extends the IDispatchVTBL layout with seven COM methods, whose position in the addMembers array
 * fixes their vtable slot. Three of them take an input and return a StringPropertyDispatch through
 * a pointer. The others return an Int32 or an IUnknownImpl, take a Variant, or take nothing, and
 * all of them report an HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.StringPropertyDispatch;
import unnamed.StringDecoder;

public final class VariantEventDispatchVTBL extends IDispatchVTBL {
    public VariantEventDispatchVTBL(CoClassMetaInfo cMInfo) {
        super(cMInfo);
        // In entries 2 to 4 the pointer is the second parameter, so out index 1 marks it as the
        // result while index 0 stays an input: a Variant for entries 2 and 3, an IDispatchImpl for
        // entry 4. Entries 2 and 3 declare the same signature, so only their slot and method name
        // tell them apart. Entry 5 passes a Variant with no out index, entry 6 takes no arguments,
        // and entry 7 returns an IUnknownImpl through its pointer.
        addMembers((Parameter[])new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer((Parameter)new Int32())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Variant(), new Pointer((Parameter)new StringPropertyDispatch())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Variant(), new Pointer((Parameter)new StringPropertyDispatch())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new IDispatchImpl(), new Pointer((Parameter)new StringPropertyDispatch())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(),
                                                  new Parameter[]{new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(),
                                                  new Parameter[]{}),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new IUnknownImpl())}, 0)
            				 });
    }
}

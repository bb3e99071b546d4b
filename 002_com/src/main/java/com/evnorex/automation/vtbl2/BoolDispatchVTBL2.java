/*
 * Builds a COM virtual method table for an automation object. The base class supplies the standard
 * IDispatch slots, and eleven native callbacks are appended as slots 7 through 17. Each callback
 * returns an HResult and carries a Parameter list whose instances fix the native type expected in
 * that slot. Entries with a single Pointer pass index 0, which makes that pointer the parameter
 * that receives the result. After four object-pointer reads come read-then-write pairs for a
 * VariantBool, a BStr and a ViewType2: each is first read through a Pointer and then taken by
 * value. Slot 13 reads a ComEnumErrorCode with no by-value partner.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.ComEnumErrorCode;
import com.evnorex.ole.automation2.ViewType2;

/**
 * Final and holds no state of its own; the whole layout is set in the constructor.
 */
public final class BoolDispatchVTBL2 extends IDispatchVTBL {
    public BoolDispatchVTBL2(CoClassMetaInfo coClassMetaInfo) {
        // Must run before addMembers, because the base table places the fixed slots 0 to 6 and the
        // appended entries continue from there.
        super(coClassMetaInfo);
        // Array order is slot order: the first element lands at slot 7, so the fifth, the
        // VariantBool read, is slot 7+4 = 11. Inserting or reordering entries shifts every later
        // slot and breaks callers that reach the table by native position. Entries without a
        // trailing index, such as 12, 15 and 17, take their value in and return only the HResult.
        addMembers((new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl()) }, 0), // 7
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.ole.automation2.CollectionObject()) }, 0), // 8
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject()) }, 0), // 9
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), // 10
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0), // 11
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new VariantBool() }), // 12
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new ComEnumErrorCode()) }, 0), // 13
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 14
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 15
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new ViewType2()) }, 0), // 16
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] {  new ViewType2() }), // 17
        }));
    }

}

/*
 * Builds an IDispatch-based virtual table with eleven appended callbacks, slots 7 to 17, most of
 * them reads through a Pointer. After the four object-pointer entries it exposes a ChartType2 read
 * and a BStr read. Next come an Int32 and a VariantBool, each read through a Pointer and then
 * written by value in the following slot. The table ends with a read of an ItemDispatch4. Every
 * Pointer entry passes index 0, and the two by-value entries pass none, so they return only the
 * HResult.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public final class PointerDispatchVTBL extends IDispatchVTBL {
    /**
     * Keeps no field; coClassMetaInfo is passed on unchanged to the base table.
     */
    public PointerDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Position sets the slot. Counting from 7, the Int32 read is slot 13 and its by-value
        // counterpart is 14. A new member belongs at the end, after slot 17, so existing slots
        // keep their numbers for native callers.
        addMembers((new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl()) }, 0), // 7
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.ole.automation2.CollectionObject()) }, 0), // 8
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject()) }, 0), // 9
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), // 10
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.ole.automation2.ChartType2()) }, 0), // 11
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 12
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), // 13
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Int32() }), // 14
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.jniwrapper.win32.automation.types.VariantBool()) }, 0), // 15
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new com.jniwrapper.win32.automation.types.VariantBool() }), // 16
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ItemDispatch4()) }, 0), // 17

        }));
    }

}

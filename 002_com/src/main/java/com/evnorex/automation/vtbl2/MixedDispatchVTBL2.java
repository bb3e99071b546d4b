/*
 * Builds an IDispatch-based virtual table with eleven callbacks at slots 7 to 17 that mix reads,
 * lookups with inputs, and writes. Slots 7 to 11 each write one result through a lone Pointer.
 * Slots 12 and 13 take inputs first and put the Pointer to an AutomationCollection last, so their
 * result index is 1 and 2, matching that pointer's position. Slots 14 and 15 each take a Variant
 * and return only the HResult. Slots 16 and 17 read and then write a VariantBool.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public final class MixedDispatchVTBL2 extends IDispatchVTBL {
    public MixedDispatchVTBL2(CoClassMetaInfo coClassMetaInfo) {
        // The base constructor fills slots 0 to 6 first, which is why the appended entries are
        // numbered from 7.
        super(coClassMetaInfo);
        // The trailing index must track the Pointer's position. In slot 13 the list is BStr,
        // ComEnumToggle, Pointer, so the index is 2; moving a parameter without changing the index
        // would aim the result at an input. Entries with no index, such as 14, 15 and 17, have no
        // out parameter. Reordering entries renumbers every later slot.
        addMembers((new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl())}, 0), // 7: ContainerDispatchImpl
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.ole.automation2.CollectionObject())}, 0), // 8: CollectionObject
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject())}, 0), // 9: ComDispatchObject
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), // 10
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), // 11
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new com.jniwrapper.win32.automation.types.Variant(), new Pointer(new com.evnorex.automation.dispatch2.AutomationCollection())}, 1), // 12
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new BStr(), new com.evnorex.ole.automation2.ComEnumToggle(), new Pointer(new com.evnorex.automation.dispatch2.AutomationCollection())}, 2), // 13
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new com.jniwrapper.win32.automation.types.Variant()}), // 14
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new com.jniwrapper.win32.automation.types.Variant()}), // 15
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), // 16
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new VariantBool()}), // 17
        }));
    }

}

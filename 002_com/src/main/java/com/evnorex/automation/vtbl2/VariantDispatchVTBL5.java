/*
 * Builds an IDispatch-based virtual table with six appended callbacks, slots 7 to 12, each
 * returning an HResult. Slots 7 to 11 write one result through a lone Pointer selected by index 0,
 * the last of them an Int32. Slot 12 takes a Variant in first and returns a WorkbookSheetWrapper
 * through the Pointer in second place, so its result index is 1.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public final class VariantDispatchVTBL5 extends IDispatchVTBL {
    public VariantDispatchVTBL5(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // The array's sixth element is slot 7+5 = 12. If its parameters are rearranged, the index
        // 1 there must still equal the Pointer's position.
        addMembers((new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl()) }, 0), // 7
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.ole.automation2.CollectionObject()) }, 0), // 8
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject()) }, 0), // 9
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), // 10
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), // 11
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new com.evnorex.automation.dispatch2.WorkbookSheetWrapper()) }, 1), // 12
        }));
    }

}

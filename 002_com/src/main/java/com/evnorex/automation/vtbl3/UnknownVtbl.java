/*
 * Declares five slots after those of IDispatchServerVTBL. The first takes five Variants and
 * returns a ComDocument through the Pointer at index 5. The third takes one Variant and returns a
 * ComDocument at index 1. The other slots return an Int, an IUnknownImpl and a ConnectionDispatch,
 * each through its only Pointer.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.ComDocument;
import com.evnorex.ole.automation.Workbook;
import unnamed.XORStringCrypter;

public final class UnknownVtbl extends IDispatchServerVTBL {
    public UnknownVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Each trailing index must track its Pointer's position. In the first entry, adding a
        // sixth Variant before the Pointer would move the Pointer to position 6. The 5 would then
        // need to become 6, or the index would mark a Variant instead of the ComDocument result.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Pointer(new ComDocument()),
                }, 5),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new ComDocument()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IUnknownImpl()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new com.evnorex.automation.dispatch.ConnectionDispatch()),
                }, 0),
        });
    }
}

/*
 * Declares five slots after those of IDispatchServerVTBL. One slot yields an IDispatchImpl, one
 * takes an Int and yields a BStr through the Pointer at index 1, one yields an Int, and two each
 * take a single BStr.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.XORStringCrypter;

public final class StringVtbl extends IDispatchServerVTBL {
    public StringVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // The last two entries have identical signatures, so swapping them would pass every type
        // check yet change which slot each client call reaches. In the second entry the result
        // index 1 must stay aligned with the Pointer-to-BStr placed after the Int.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Int(),
                        new Pointer(new BStr()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                }),
        });
    }
}

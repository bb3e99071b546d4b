/*
 * Declares four slots directly on IDispatchVTBL rather than IDispatchServerVTBL, so they follow
 * only the slots that IDispatchVTBL lays down. Two slots take a pair of BStr values and two take a
 * single BStr, and every slot returns only an HRESULT.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.XORStringCrypter;

/**
 * Final, so these four slots are the last entries in the table.
 */
public final class StringPairVtbl extends IDispatchVTBL {
    public StringPairVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // No entry here carries a result index, so no parameter is marked as output. The order
        // still sets each slot's place in the native table, and the entries in each matching pair
        // are distinguishable only by position and name.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                        new BStr(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                        new BStr(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                }),
        });
    }
}

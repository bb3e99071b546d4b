/*
 * Extends DispatchVtbl with two more slots, one returning an IDispatchImpl and one returning an
 * Int32, each through a Pointer marked by index 0.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.XORStringCrypter;

public class PointerDispatchVtbl extends DispatchVtbl {
    public PointerDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
        // DispatchVtbl's constructor finishes appending its twenty-one slots before this line
        // returns, so the two entries below take the next positions after them.
        super(coClassMetaInfo);
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32()),
                }, 0),
        });
    }
}

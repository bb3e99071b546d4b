/*
 * Declares a three-slot COM dispatch interface whose slots follow those supplied by
 * IDispatchServerVTBL, and each slot returns an HRESULT. Two slots take an input value, a
 * HandleValue or a LocaleId, and hand back an Int or a VariantBool through the Pointer at index 1.
 * The third slot returns an IDispatchImpl through its only parameter.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.com.interop.HandleValue;
import com.evnorex.com.interop.LocaleId;
import unnamed.XORStringCrypter;

public final class ItemLookupVtbl extends IDispatchServerVTBL {

    public ItemLookupVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Array order fixes each slot's position in the native table, so it must not change apart
        // from the interface definition.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new HandleValue(),
                        new Pointer(new Int()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new LocaleId(),
                        new Pointer(new VariantBool()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl()),
                }, 0),
        });
    }
}

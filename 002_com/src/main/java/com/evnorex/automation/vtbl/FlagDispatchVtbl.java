/*
 * Sets up a three-method callback table on IDispatchVTBL: a getter that writes an EnumParameter
 * through a pointer, then a getter and setter pair for a VARIANT_BOOL property. Unlike the sibling
 * tables, this class is not final. Any subclass constructor runs this one first, so these three
 * slots come before anything a subclass adds.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.EnumParameter;
import unnamed.StringDecryptor;

public class FlagDispatchVtbl extends IDispatchVTBL {
    public FlagDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        this.addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new EnumParameter())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()})
        });
    }
}

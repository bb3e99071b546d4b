/*
 * Describes eight methods added after the IDispatch table. They include two with identical
 * signatures that take an Int32 and return a StringDispatch2, a count-style Int32 output, and one
 * that takes a BStr plus three Variants. There is also a setter, a method with no arguments, and
 * outputs for an AutomationObject and an IUnknownImpl. Each is an HResult-returning callback
 * descriptor, and its array position gives its slot.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.AutomationObject;
import com.evnorex.automation.dispatch.StringDispatch2;
import unnamed.StringDecryptor;

public final class UnknownDispatchVtbl extends IDispatchVTBL {

    public UnknownDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Where a trailing number is given, it is the index of the final Pointer. For the two
        // Int32 lookups, index 0 is the input and index 1 the output. For the fourth entry, the
        // BStr and three Variants fill indices 0 to 3, so the output is index 4. The first two
        // entries share a signature and are told apart only by name and slot, so their order must
        // not change.
        VirtualMethodCallback[] callbacks =  {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32(), new Pointer(new StringDispatch2())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32(), new Pointer(new StringDispatch2())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Variant(), new Variant(), new Variant(), new Pointer(new StringDispatch2())}, 4),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new AutomationObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0)};
        addMembers(callbacks);
    }
}

/*
 * Lays out the vtable through which a COM server exposes a single rule condition. It holds the
 * common getters, then an enabled flag, a condition type and a text value. Where a property is
 * writable, reads and writes come in pairs: the getter fills a Pointer at position 0, and the
 * setter takes the value directly and fills nothing.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class RuleConditionVtbl extends IDispatchVTBL {

    public RuleConditionVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
         // getConditionType has no setter, so the condition type can only be read through this
         // table. The text travels as a Variant in both directions rather than as a BStr. Each
         // setter sits right after its getter, and moving either one shifts every later slot.
         addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, "getConditionType", new HResult(), new Parameter[]{new Pointer(new ConditionType())}, 0),
                new VirtualMethodCallback(this, "getText", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback(this, "setText", new HResult(), new Parameter[]{new Variant()})
        });
    }       
}

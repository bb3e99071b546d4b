/*
 * Describes the COM vtable for a condition object: nine callbacks, each returning an HRESULT,
 * appended in interface order after the inherited IUnknown and IDispatch slots. Property reads
 * hand back their value through a Pointer out parameter, and writes take the value directly.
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
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class ConditionVTBL extends IDispatchVTBL {

    /**
     * Passes the coclass meta info straight to the base class, which owns the inherited dispatch
     * slots; this constructor only adds the entry list.
     */
    public ConditionVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Enabled and FromRssFeed are read and write pairs in adjacent slots, while ConditionType
        // is read only. FromRssFeed travels as a Variant rather than a VariantBool, so its getter
        // and setter marshal whatever variant type the caller sends. Slots run from 7 for
        // getApplication to 15 for setFromRssFeed.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback( this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback( this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback( this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback( this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback( this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback( this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback( this, "getConditionType", new HResult(), new Parameter[]{new Pointer(new ConditionType())}, 0),
                new VirtualMethodCallback( this, "getFromRssFeed", new HResult(), new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback( this, "setFromRssFeed", new HResult(), new Parameter[]{new Variant()}),
        });
    }
}

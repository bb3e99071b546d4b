/*
 * Registers the native call layout for a single user-defined property of an Outlook item, so that
 * a Java object can serve the getters, setters and delete that clients invoke through this
 * interface. The constructor hands the metadata to IDispatchVTBL and then appends the callbacks in
 * the order the interface defines.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

// Server-side virtual method table for the UserProperty dispatch interface.
public class UserPropertyVTBL extends IDispatchVTBL
{
    /**
     * Every entry is registered here, in one step, after the base table has been set up from the
     * given metadata.
     */
    public UserPropertyVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // Slot positions follow this array order, so reordering entries misroutes client calls.
        // The first four entries, getApplication, getClassProperty, getSession and getParent,
        // match those at the top of the other tables. getValue and setValue use Variant, so the
        // stored value is not limited to one automation type. getName and getType have no setter
        // and are read-only through this table. The trailing 0 marks the Pointer argument that
        // each getter fills.
        addMembers(new VirtualMethodCallback[] { 
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0), 
            new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0), 
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0), 
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), 
            new VirtualMethodCallback(this, "getFormula", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, "setFormula", new HResult(), new Parameter[] { new BStr() }), 
            new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] { new Pointer(new PropertyType()) }, 0), 
            new VirtualMethodCallback(this, "getValidationFormula", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, "setValidationFormula", new HResult(), new Parameter[] { new BStr() }), 
            new VirtualMethodCallback(this, "getValidationText", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, "setValidationText", new HResult(), new Parameter[] { new BStr() }), 
            new VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[] { new Pointer(new Variant()) }, 0), 
            new VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[] { new Variant() }), 
            new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]), 
            new VirtualMethodCallback(this, "getIsUserProperty", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0)
        });
    }
}

/*
 * Builds the COM function table for a Java-served rule condition object. After the inherited
 * IDispatch slots, it appends the common application, class, session and parent getters, an
 * enabled flag, a condition type, and a readable and writable address list. Each slot returns an
 * HResult, and getters write their value through a Pointer argument.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.OfficeFolder;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

//+---------------------------------------------------------------------------
//
//  Class:      _SenderInAddressListRuleConditionVTBL
//
//  Synopsis:   Virtual function table for the class 
//        _SenderInAddressListRuleCondition COM server implementation
//
//----------------------------------------------------------------------------
public class _SenderInAddressListRuleConditionVTBL extends IDispatchVTBL
{
    /**
     * Hands the served class's metadata to the superclass, which sets up the IDispatch portion
     * before any custom slots exist.
     */
    public _SenderInAddressListRuleConditionVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);

        // getAddressList and setAddressList share the AddressListImpl prototype. The getter wraps
        // it in a Pointer with out-index 0, while the setter passes it directly as an input.
        // getConditionType has no setter, so that value can only be read through this table.
        // Entries must keep this order because callers address them by position.
        addMembers( new Parameter[]{
            new VirtualMethodCallback(this, "getApplication", 
                new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", 
                new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", 
                new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", 
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getEnabled", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setEnabled", 
                new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getConditionType", 
                new HResult(), new Parameter[]{new Pointer(new ConditionType())}, 0),
            new VirtualMethodCallback(this, "getAddressList", 
                new HResult(), new Parameter[]{new Pointer(new OfficeFolder())}, 0),
            new VirtualMethodCallback(this, "setAddressList", 
                new HResult(), new Parameter[]{new OfficeFolder()}),
        });
    }
}

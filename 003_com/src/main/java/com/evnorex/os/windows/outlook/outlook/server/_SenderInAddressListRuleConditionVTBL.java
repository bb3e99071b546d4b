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
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlRuleConditionType;
import com.evnorex.os.windows.outlook.outlook.impl.AddressListImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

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
                new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", 
                new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
            new VirtualMethodCallback(this, "getSession", 
                new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
            new VirtualMethodCallback(this, "getParent", 
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getEnabled", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setEnabled", 
                new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getConditionType", 
                new HResult(), new Parameter[]{new Pointer(new OlRuleConditionType())}, 0),
            new VirtualMethodCallback(this, "getAddressList", 
                new HResult(), new Parameter[]{new Pointer(new AddressListImpl())}, 0),
            new VirtualMethodCallback(this, "setAddressList", 
                new HResult(), new Parameter[]{new AddressListImpl()}),
        });
    }
}

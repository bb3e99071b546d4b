/*
 * Builds the native function table through which COM clients call a Java-implemented dialog object
 * that exposes a caption, recipient labels, selection options and a display action. The superclass
 * constructor lays down the inherited IDispatch slots, and addMembers then appends one
 * VirtualMethodCallback per extra slot, each binding a method name to its native signature. Every
 * slot returns an HResult status code. Getters deliver their value through a Pointer argument,
 * while setters take the value directly. Native callers reach methods by slot position, so the
 * order of entries is part of the contract.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.os.windows.outlook.outlook.OlDefaultSelectNamesDisplayMode;
import com.evnorex.os.windows.outlook.outlook.OlObjectClass;
import com.evnorex.os.windows.outlook.outlook.OlRecipientSelectors;
import com.evnorex.os.windows.outlook.outlook.impl.AddressListImpl;
import com.evnorex.os.windows.outlook.outlook.impl.RecipientsImpl;
import com.evnorex.os.windows.outlook.outlook.impl._ApplicationImpl;
import com.evnorex.os.windows.outlook.outlook.impl._NameSpaceImpl;

//+---------------------------------------------------------------------------
//
//  Class:      _SelectNamesDialogVTBL
//
//  Synopsis:   Virtual function table for the class 
//        _SelectNamesDialog COM server implementation
//
//----------------------------------------------------------------------------
public class _SelectNamesDialogVTBL extends IDispatchVTBL
{
    /**
     * Receives the metadata of the COM class being served and passes it upward. The table is
     * complete once this constructor returns, so there is no separate setup call.
     */
    public _SelectNamesDialogVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Creates the inherited IDispatch slots first. The entries added below are therefore
        // positioned after them, not at the start of the table.
        super(classMetaInfo);

        // Each entry pairs a method name with the HResult return type and prototype parameter
        // objects describing native argument types. On getters, the trailing 0 points to the only
        // array element, the Pointer out-argument that receives the result. Setters such as
        // setCaption omit that index because they pass a value in and return only a status.
        // setDefaultDisplayMode has no matching getter, so the pairs are not uniform. Inserting,
        // removing or reordering any entry shifts every later slot and sends native calls to the
        // wrong method.
        addMembers( new Parameter[]{
            new VirtualMethodCallback(this, "getApplication", 
                new HResult(), new Parameter[]{new Pointer(new _ApplicationImpl())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", 
                new HResult(), new Parameter[]{new Pointer(new OlObjectClass())}, 0),
            new VirtualMethodCallback(this, "getSession", 
                new HResult(), new Parameter[]{new Pointer(new _NameSpaceImpl())}, 0),
            new VirtualMethodCallback(this, "getParent", 
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getCaption", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setCaption", 
                new HResult(), new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "display", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "getRecipients", 
                new HResult(), new Parameter[]{new Pointer(new RecipientsImpl())}, 0),
            new VirtualMethodCallback(this, "setRecipients", 
                new HResult(), new Parameter[]{new RecipientsImpl()}),
            new VirtualMethodCallback(this, "getBccLabel", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setBccLabel", 
                new HResult(), new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getCcLabel", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setCcLabel", 
                new HResult(), new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getToLabel", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setToLabel", 
                new HResult(), new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getAllowMultipleSelection", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setAllowMultipleSelection", 
                new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getForceResolution", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setForceResolution", 
                new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getShowOnlyInitialAddressList", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setShowOnlyInitialAddressList", 
                new HResult(), new Parameter[]{new VariantBool()}),
            new VirtualMethodCallback(this, "getNumberOfRecipientSelectors", 
                new HResult(), new Parameter[]{new Pointer(new OlRecipientSelectors())}, 0),
            new VirtualMethodCallback(this, "setNumberOfRecipientSelectors", 
                new HResult(), new Parameter[]{new OlRecipientSelectors()}),
            new VirtualMethodCallback(this, "getInitialAddressList", 
                new HResult(), new Parameter[]{new Pointer(new AddressListImpl())}, 0),
            new VirtualMethodCallback(this, "setInitialAddressList", 
                new HResult(), new Parameter[]{new AddressListImpl()}),
            new VirtualMethodCallback(this, "setDefaultDisplayMode", 
                new HResult(), new Parameter[]{new OlDefaultSelectNamesDisplayMode()}),

        });
    }
}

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
import com.evnorex.personal.outlook.api.DefaultMode;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NumberOfRecipientSelectors;
import com.evnorex.personal.outlook.OfficeFolder;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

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
                new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", 
                new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", 
                new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", 
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getCaption", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setCaption", 
                new HResult(), new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "display", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "getRecipients", 
                new HResult(), new Parameter[]{new Pointer(new CollectionDispatch4())}, 0),
            new VirtualMethodCallback(this, "setRecipients", 
                new HResult(), new Parameter[]{new CollectionDispatch4()}),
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
                new HResult(), new Parameter[]{new Pointer(new NumberOfRecipientSelectors())}, 0),
            new VirtualMethodCallback(this, "setNumberOfRecipientSelectors", 
                new HResult(), new Parameter[]{new NumberOfRecipientSelectors()}),
            new VirtualMethodCallback(this, "getInitialAddressList", 
                new HResult(), new Parameter[]{new Pointer(new OfficeFolder())}, 0),
            new VirtualMethodCallback(this, "setInitialAddressList", 
                new HResult(), new Parameter[]{new OfficeFolder()}),
            new VirtualMethodCallback(this, "setDefaultDisplayMode", 
                new HResult(), new Parameter[]{new DefaultMode()}),

        });
    }
}

/*
 * Builds the COM function table for a Java-served message store object. After the inherited
 * IDispatch slots, it appends getters for the store's name, ID, type, file path, state flags, root
 * and search folders, rules, underlying MAPI object and property accessor. It also adds one
 * parameterised lookup, getSpecialFolder. None of these slots accepts a new value: each returns an
 * HResult and writes its result through a Pointer argument.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ExchangeStoreType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.FolderType;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.Folders;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.RulesWrapper;

//+---------------------------------------------------------------------------
//
//  Class:      _StoreVTBL
//
//  Synopsis:   Virtual function table for the class 
//        _Store COM server implementation
//
//----------------------------------------------------------------------------
public class _StoreVTBL extends IDispatchVTBL
{
    /**
     * Passes the served class's metadata to the superclass, which sets up the IDispatch entries
     * that the slots below follow.
     */
    public _StoreVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Completes the inherited part of the table before any store-specific entries are
        // appended.
        super(classMetaInfo);

        // Most entries take one Pointer at index 0 to receive their value. getMAPIOBJECT returns a
        // plain IUnknown-typed interface rather than an Outlook type. getSpecialFolder differs:
        // its array holds an OlSpecialFolders input first and the MAPIFolderImpl Pointer second,
        // so its out-index is 1. If its parameters were reordered without changing that index, the
        // wrong argument would be treated as the result. getIsInstantSearchEnabled is last, so new
        // members belong after it to keep existing slot positions.
        addMembers( new Parameter[]{
            new VirtualMethodCallback(this, "getApplication", 
                new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", 
                new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", 
                new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", 
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getDisplayName", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "getStoreID", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "getExchangeStoreType", 
                new HResult(), new Parameter[]{new Pointer(new ExchangeStoreType())}, 0),
            new VirtualMethodCallback(this, "getFilePath", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "getIsCachedExchange", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "getIsDataFileStore", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "getRootFolder", 
                new HResult(), new Parameter[]{new Pointer(new OutlookFolder())}, 0),
            new VirtualMethodCallback(this, "getSearchFolders", 
                new HResult(), new Parameter[]{new Pointer(new Folders())}, 0),
            new VirtualMethodCallback(this, "getIsOpen", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "getMAPIOBJECT", 
                new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
            new VirtualMethodCallback(this, "getRules", 
                new HResult(), new Parameter[]{new Pointer(new RulesWrapper())}, 0),
            new VirtualMethodCallback(this, "getPropertyAccessor", 
                new HResult(), new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0),
            new VirtualMethodCallback(this, "getSpecialFolder", 
                new HResult(), new Parameter[]{new FolderType(), new Pointer(new OutlookFolder())}, 1),
            new VirtualMethodCallback(this, "getIsInstantSearchEnabled", 
                new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
        });
    }
}

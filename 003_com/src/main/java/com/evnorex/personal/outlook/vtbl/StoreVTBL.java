/*
 * Builds the COM virtual method table for a store object. It exposes read-only properties for the
 * store's name, identifier, type, file path and state flags, its root and search folders, the
 * underlying MAPI object, rules and a property accessor, plus a lookup of special folders. The
 * constructor lets IDispatchVTBL set up the base table and then appends the callbacks in one array
 * whose order fixes the slots. Apart from getSpecialFolder, every member is a getter with a single
 * out Pointer at index 0.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ExchangeStoreType;
import com.evnorex.personal.outlook.api.FolderType;
import com.evnorex.personal.outlook.api.Folders;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.RulesWrapper;

public class StoreVTBL extends IDispatchVTBL
{
    public StoreVTBL(CoClassMetaInfo coClassInfo) {
        // Passing the metadata up first sets the inherited dispatch slots before the ones appended
        // next.
        super(coClassInfo);
        
        // Four VariantBool flags are written through their Pointers: caching, data-file store,
        // open state and instant search. getMAPIOBJECT hands out a raw IUnknownImpl rather than a
        // dispatch type. getSearchFolders names com.evnorex.personal.outlook.Folders in full
        // because the simple name Folders is already imported from the api package.
        // getSpecialFolder takes a FolderType value first, so its result Pointer sits at index 1,
        // not 0. Reordering any entry moves the slots of every member after it.
        addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getApplication", new HResult(), 
        			new Parameter[]{new Pointer(new com.evnorex.personal.outlook.OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), 
                	new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), 
                		new Parameter[]{new Pointer(new com.evnorex.personal.outlook.SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), 
        			new Parameter[]{new Pointer(new IDispatchImpl())}, 0),

                
                new VirtualMethodCallback(this, "getDisplayName", new HResult(), 
        			new Parameter[]{new Pointer(new BStr())}, 0),

                new VirtualMethodCallback(this, "getStoreID", new HResult(), 
    				new Parameter[]{new Pointer(new BStr())}, 0),

                new VirtualMethodCallback(this, "getExchangeStoreType", new HResult(), 
        			new Parameter[]{new Pointer(new ExchangeStoreType())}, 0),

                new VirtualMethodCallback(this, "getFilePath", new HResult(), 
        			new Parameter[]{new Pointer(new BStr())}, 0),

                new VirtualMethodCallback(this, "getIsCachedExchange", new HResult(), 
        			new Parameter[]{new Pointer(new VariantBool())}, 0),

                new VirtualMethodCallback(this, "getIsDataFileStore", new HResult(), 
        			new Parameter[]{new Pointer(new VariantBool())}, 0),

                new VirtualMethodCallback(this, "getRootFolder", new HResult(), 
        			new Parameter[]{new Pointer(new com.evnorex.personal.outlook.OutlookFolder())}, 0),

                new VirtualMethodCallback(this, "getSearchFolders", new HResult(), 
        			new Parameter[]{new Pointer(new com.evnorex.personal.outlook.Folders())}, 0),

                new VirtualMethodCallback(this, "getIsOpen", new HResult(), 
        			new Parameter[]{new Pointer(new VariantBool())}, 0),

                new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), 
        			new Parameter[]{new Pointer(new IUnknownImpl())}, 0),

                new VirtualMethodCallback(this, "getRules", new HResult(), 
        			new Parameter[]{new Pointer(new RulesWrapper())}, 0),

                new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), 
        			new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0),
        			
        			
                new VirtualMethodCallback(this, "getSpecialFolder", new HResult(), 
            		new Parameter[]{new FolderType(), new Pointer(new com.evnorex.personal.outlook.OutlookFolder())}, 1),

                new VirtualMethodCallback(this, "getIsInstantSearchEnabled", new HResult(), 
        			new Parameter[]{new Pointer(new VariantBool())}, 0),
		});
        
    }
    
}

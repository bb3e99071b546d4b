/*
 * Builds the COM virtual method table for a collection whose elements are written out as Explorer
 * objects. It offers the common four getters, a count, an item lookup, add, single removal and
 * removeAll. After IDispatchVTBL's setup, the constructor appends one callback per slot. Because
 * the array order is the slot order, entries must keep their positions.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;

public class ItemsVTBL3 extends IDispatchVTBL 
{
	public ItemsVTBL3(CoClassMetaInfo classInfo) 
	{
		super(classInfo);
		
		// add here takes just a BStr and returns the new Explorer through the Pointer at index 1,
		// while item takes a Variant key before its Pointer. remove takes a Variant. removeAll has
		// an empty parameter list, so both report their outcome only through the HRESULT.
		addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getApplication", new HResult(), 
        			new Parameter[]{new Pointer(new com.evnorex.personal.outlook.OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), 
                	new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), 
                		new Parameter[]{new Pointer(new com.evnorex.personal.outlook.SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), 
                		new Parameter[]{new Pointer(new IDispatchImpl())}, 0),

                
                new VirtualMethodCallback(this, "getCount", new HResult(), 
        			new Parameter[]{new Pointer(new Int32())}, 0),

                new VirtualMethodCallback(this, "item", new HResult(), 
            		new Parameter[]{new Variant(), new Pointer(new com.evnorex.personal.outlook.Explorer())}, 1),
                new VirtualMethodCallback(this, "add", new HResult(), 
                		new Parameter[]{new BStr(), new Pointer(new com.evnorex.personal.outlook.Explorer())}, 1),
                new VirtualMethodCallback(this, "remove", new HResult(), 
                		new Parameter[]{new Variant()}),
                new VirtualMethodCallback(this, "removeAll", new HResult(), 
                		new Parameter[]{}),

		});
		
	}

}

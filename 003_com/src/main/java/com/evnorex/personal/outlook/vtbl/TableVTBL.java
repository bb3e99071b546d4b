/*
 * Builds the COM virtual method table for a table object. It supports access by index and through
 * first, last, next and previous getters, column selection and reset, sorting, and a default item
 * type property. The constructor runs the IDispatchVTBL setup, then appends the callbacks, and
 * their array order is the slot order.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DefaultItemType;

public class TableVTBL extends IDispatchVTBL 
{
	public TableVTBL(CoClassMetaInfo classInfo) 
	{
		// The base constructor prepares the inherited IDispatch portion before these members are
		// appended after it.
		super(classInfo);
		
		// The first, last, next and previous results come back as generic IDispatchImpl objects
		// through a Pointer at index 0. item returns one at index 1 because its Variant key comes
		// first. getRawTable yields an IUnknownImpl instead. resetColumns, setColumns and sort
		// return only their HRESULT: setColumns takes one BStr, and sort takes a BStr followed by
		// a Variant, with no out Pointer. getDefaultItemType and setDefaultItemType are the
		// table's only get/set pair and share the DefaultItemType type.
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
                		new Parameter[]{new Variant(), new Pointer(new IDispatchImpl())}, 1),
        		new VirtualMethodCallback(this, "getRawTable", new HResult(), 
        				new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
        		new VirtualMethodCallback(this, "getFirst", new HResult(), 
        				new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
        		new VirtualMethodCallback(this, "getLast", new HResult(), 
        				new Parameter[]{new Pointer(new IDispatchImpl())}, 0),		
        		new VirtualMethodCallback(this, "getNext", new HResult(), 
        				new Parameter[]{new Pointer(new IDispatchImpl())}, 0),		
                new VirtualMethodCallback(this, "getPrevious", new HResult(), 
        				new Parameter[]{new Pointer(new IDispatchImpl())}, 0),		
                new VirtualMethodCallback(this, "resetColumns", new HResult(), 
        				new Parameter[]{}),		

                new VirtualMethodCallback(this, "setColumns", new HResult(), 
        				new Parameter[]{new BStr()}),		
                new VirtualMethodCallback(this, "sort", new HResult(), 
        				new Parameter[]{new BStr(), new Variant()}),		

                new VirtualMethodCallback(this, "getDefaultItemType", new HResult(), 
        				new Parameter[]{new Pointer(new DefaultItemType())}, 0),		
                new VirtualMethodCallback(this, "setDefaultItemType", new HResult(), 
        				new Parameter[]{new DefaultItemType()}),		

		});
		
	}
	

}

/*
 * Builds the COM virtual method table for a read-only collection. It offers the application,
 * class, session and parent getters, a count getter and an indexed item lookup. The constructor
 * runs the IDispatchVTBL setup first and then appends the callbacks in slot order.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OfficeFolder;

public class ColumnCollectionVTBL extends IDispatchVTBL 
{
	public ColumnCollectionVTBL(CoClassMetaInfo classInfo) 
	{
		super(classInfo);
		
		// Every entry here returns its value through a Pointer. item takes a Variant key first, so
		// its result index is 1 rather than 0, and the object it writes out is typed as
		// OfficeFolder.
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
                		new Parameter[]{new Variant(), new Pointer(new OfficeFolder())}, 1),

		});
		
	}

}

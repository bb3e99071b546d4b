/*
 * Builds the COM virtual method table for a collection that can be read, grown and shrunk. It
 * offers the common application, class, session and parent getters, a count, an indexed item
 * lookup, and add and remove operations. The constructor passes the metadata to IDispatchVTBL and
 * appends the callbacks, and their array order fixes each slot.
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
import com.evnorex.personal.outlook.NameDispatch;

public class ItemCollectionVTBL3 extends IDispatchVTBL 
{
	public ItemCollectionVTBL3(CoClassMetaInfo classInfo) 
	{
		super(classInfo);
		
		// The trailing number is the index of the Pointer that receives the result. It is 1 for
		// item, whose Variant key comes first. It is 3 for add, whose Variant, BStr and Variant
		// inputs come before the out NameDispatch. remove takes only a Variant, so it has no
		// result index and reports only through its HRESULT.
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
                		new Parameter[]{new Variant(), new Pointer(new NameDispatch())}, 1),
                
                new VirtualMethodCallback(this, "add", new HResult(), 
                		new Parameter[]{new Variant(), new BStr(), new Variant(), new Pointer(new NameDispatch())}, 3),
                new VirtualMethodCallback(this, "remove", new HResult(), 
                		new Parameter[]{new Variant()}),

		});
		
	}

}

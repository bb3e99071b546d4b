/*
 * Declares, for COM clients, the virtual method table of a dispatch interface whose own slots are
 * eight get/set property pairs and a parameterless dropDown action. The constructor hands the
 * class metadata to IDispatchVTBL and then appends one VirtualMethodCallback per slot, so the slot
 * layout is fixed once construction finishes. Each callback ties a slot to a Java method through
 * its name string and declares an HRESULT result. Its Parameter objects describe how the native
 * arguments are marshalled.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.AppointmentTime;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.MousePointer;

public class AppointmentControlVTBL extends IDispatchVTBL 
{
	public AppointmentControlVTBL(CoClassMetaInfo classInfo) 
	{
		// The base constructor sets up the inherited IDispatch part of the table, so the members
		// added below come after it.
		super(classInfo);
		
		// Array order is the slot order that clients rely on, so moving an entry shifts every
		// later slot. In this table each getter sits directly before its setter. A getter's single
		// Pointer parameter is where the value is written, and the trailing 0 marks that
		// parameter's index. Setters and dropDown pass no index because they have no Pointer. For
		// example, getSelectedTimeZoneIndex writes an Int32 through its pointer, while
		// setSelectedTimeZoneIndex receives the Int32 by value.
		addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getAppointmentTimeField", new HResult(), 
                	new Parameter[]{new Pointer(new AppointmentTime())}, 0),
                new VirtualMethodCallback(this, "setAppointmentTimeField", new HResult(), 
                	new Parameter[]{new AppointmentTime()}),
                new VirtualMethodCallback(this, "getBorderStyle", new HResult(), 
	                new Parameter[]{new Pointer(new BorderStyle())}, 0),
                new VirtualMethodCallback(this, "setBorderStyle", new HResult(), 
	                new Parameter[]{new BorderStyle()}),
                new VirtualMethodCallback(this, "getEnabled", new HResult(), 
	                new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, "setEnabled", new HResult(), 
	                new Parameter[]{new VariantBool()}),
	                
        		new VirtualMethodCallback(this, "getLocked", new HResult(), 
        			new Parameter[]{new Pointer(new VariantBool())}, 0),
        		new VirtualMethodCallback(this, "setLocked", new HResult(), 
        			new Parameter[]{new VariantBool()}),
        			
        		new VirtualMethodCallback(this, "getMouseIcon", new HResult(), 
        			new Parameter[]{new Pointer(new MouseIcon())}, 0),
        		new VirtualMethodCallback(this, "setMouseIcon", new HResult(), 
        			new Parameter[]{new MouseIcon()}),
        			
        		new VirtualMethodCallback(this, "getMousePointer", new HResult(), 
        			new Parameter[]{new Pointer(new MousePointer())}, 0),
        		new VirtualMethodCallback(this, "setMousePointer", new HResult(), 
        			new Parameter[]{new MousePointer()}),
        			
        		new VirtualMethodCallback(this, "getSelectedTimeZoneIndex", new HResult(), 
        			new Parameter[]{new Pointer(new Int32())}, 0),
        		new VirtualMethodCallback(this, "setSelectedTimeZoneIndex", new HResult(), 
        			new Parameter[]{new Int32()}),
        			
        		new VirtualMethodCallback(this, "getValue", new HResult(), 
        			new Parameter[]{new Pointer(new Variant())}, 0),
        		new VirtualMethodCallback(this, "setValue", new HResult(), 
        			new Parameter[]{new Variant()}),
        			
        		new VirtualMethodCallback(this, "dropDown", new HResult(), 
        			new Parameter[]{}),
        			
		});
		
	}

}

/*
 * Registers the COM dispatch table for a single rule. It holds the four common entries, an enabled
 * flag that can be read and set, a read-only condition type, and an address list that can be read
 * and set. Getters hand back their value through a Pointer flagged as the result by index 0, while
 * setters take the value directly and give no index.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OfficeFolder;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Declares no fields, so the table is defined entirely by what the constructor registers on top of
 * IDispatchVTBL.
 */
public class RuleVtbl2 extends IDispatchVTBL {

	public RuleVtbl2(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		
		// The address list is typed as OfficeFolder in both directions. getAddressList returns one
		// through a Pointer, and setAddressList receives one by value. Order here is slot order,
		// so new members go after setAddressList.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			    new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), //0
					    new Parameter[] {
			            	new Pointer(new OutlookApplication())	    		
					    }, 0),
		    
					new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), //1
						   	  new Parameter[] {
								new Pointer(new ClassProperty())	         
					    }, 0),
		    
				   	new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), //2
							new Parameter[] {
					    		new Pointer(new SessionObject())   // out[IDispatch].
					}, 0), 
		        
		    		new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), //3
							new Parameter[] {
					    		new Pointer(new IDispatchImpl())   // out[IDispatch].
					}, 0), 
		      
		            new CoInterfaceVTBL.VirtualMethodCallback(this,"getEnabled", new HResult(), 
								new Parameter[] {
		                new Pointer(new VariantBool())
		    }, 0),
		    
		            new CoInterfaceVTBL.VirtualMethodCallback(this,"setEnabled", new HResult(), 
								new Parameter[] {
		                new VariantBool()
		    }),
		    
		            new CoInterfaceVTBL.VirtualMethodCallback(this,"getConditionType", new HResult(), 
								new Parameter[] {
                 new Pointer(new ConditionType())
		    }, 0),
		    
		            new CoInterfaceVTBL.VirtualMethodCallback(this,"getAddressList", new HResult(), 
								new Parameter[] {
		            new Pointer(new OfficeFolder())
		    }, 0),
		    
		            new CoInterfaceVTBL.VirtualMethodCallback(this,"setAddressList", new HResult(), 
								new Parameter[] {
		            new OfficeFolder()
		    })		  
		    
		  });		
	}

}

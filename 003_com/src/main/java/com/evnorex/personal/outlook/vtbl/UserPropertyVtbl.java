/*
 * Registers the COM dispatch table for a user-defined property. After the four common entries it
 * lists a formula, a name, a type, a validation formula and text, a value, a delete action and an
 * IsUserProperty flag. The formula, validation formula, validation text and value can be both read
 * and set, while the name, type and flag are read-only. String members pass BStr, the value passes
 * a Variant so it can carry any automation type, and the type is reported as PropertyType.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Declares no fields, and its constructor registers sixteen callback entries in a single
 * addMembers call.
 */
public class UserPropertyVtbl extends IDispatchVTBL {

	public UserPropertyVtbl(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		
		// Getters return through a Pointer marked by index 0 and come just before their setters,
		// which take the value directly. delete registers an empty parameter array and returns
		// only an HResult. Because COM callers reach members by slot, the array order fixes the
		// interface layout, so new members must be appended after getIsUserProperty, never
		// inserted before it.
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

	           
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"getFormula", new HResult(), 
						new Parameter[] {
	            	new Pointer(new BStr())    
	          }, 0),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"setFormula", new HResult(), 
						new Parameter[] {
	            	new BStr()
	          }),
	        
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"getName", new HResult(), 
						new Parameter[] {
	                new Pointer(new BStr())    
	          }, 0),
			    
			    new CoInterfaceVTBL.VirtualMethodCallback(this,"getType", new HResult(), 
						new Parameter[] {
	                new Pointer(new PropertyType())    
	          }, 0),
			   
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"getValidationFormula", new HResult(), 
						new Parameter[] {
	             	new Pointer(new BStr())    
	          }, 0),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "setValidationFormula", new HResult(), 
						new Parameter[] {
	              new BStr()
	          }),

	            new CoInterfaceVTBL.VirtualMethodCallback(this,"getValidationText", new HResult(), 
	    				new Parameter[] {
	                    new Pointer(new BStr())    
	              }, 0),
	            		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "setValidationText", new HResult(), 
						new Parameter[] {
	                new BStr()
	          }),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "getValue", new HResult(), 
						new Parameter[] {
	                new Pointer(new Variant())    
	          }, 0),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "setValue", new HResult(), 
						new Parameter[] {
	                 new Variant()
	          }),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"delete", new HResult(), 
						new Parameter[0]),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsUserProperty", new HResult(), 
						new Parameter[] {
	                new Pointer(new VariantBool())    
	          }, 0)
			
		    
		    
		  });   
		
	}

}

/*
 * Registers the COM dispatch table for a collection of RSS rules. It holds the four common
 * entries, a count, indexed lookup, creation, save, removal, and a flag that enables rule
 * processing. item takes a Variant key and returns a Rule through the Pointer at index 1. create
 * takes a BStr and a RuleType and returns the new Rule through the Pointer at index 2. save and
 * remove each take a single Variant and return only an HResult.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.RuleType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.Rule;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Rules come back typed as Rule rather than as a bare IDispatch, while the parent still uses
 * IDispatchImpl.
 */
public class RssRulesVtbl extends IDispatchVTBL {

	public RssRulesVtbl(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		
		// The result index must point at the Pointer in each array. For create it is 2 because the
		// BStr and RuleType come first, so adding an input ahead of the Pointer means raising that
		// number too. Array order is also the slot order callers depend on, with the processing
		// flag's getter before its setter.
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
		      
 		      	new CoInterfaceVTBL.VirtualMethodCallback(this,"getCount", new HResult(), 
						new Parameter[] {
		                new Pointer(new Int32())
		          }, 0),      		     

            new CoInterfaceVTBL.VirtualMethodCallback(this,"item", new HResult(), 
					new Parameter[] {
              new Variant(),
              new Pointer(new Rule())	    
               }, 1),
		
            new CoInterfaceVTBL.VirtualMethodCallback(this,"create", new HResult(), 
					new Parameter[] {
              new BStr(),
              new RuleType(),
              new Pointer(new Rule())
          }, 2),

            new CoInterfaceVTBL.VirtualMethodCallback(this,"save", new HResult(), 
					new Parameter[] {
              new Variant()
          }),
	    
            new CoInterfaceVTBL.VirtualMethodCallback(this,"remove", new HResult(), 
					new Parameter[] {
              new Variant()
          }),
            
           
            new CoInterfaceVTBL.VirtualMethodCallback(this,"getIsRssRulesProcessingEnabled", new HResult(), 
					new Parameter[] {
              new Pointer(new VariantBool())
          }, 0),
		    
            new CoInterfaceVTBL.VirtualMethodCallback(this,"setIsRssRulesProcessingEnabled", new HResult(), 
					new Parameter[] {
              new VariantBool()
          })
		    
		  });   
  
	}

	
}

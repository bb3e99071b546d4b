/*
 * Registers the COM dispatch table for an item collection. It holds the four common entries, a
 * count, lookup by a Variant key, a raw table getter and a recurrence flag. After those come
 * methods that add, search, step through, remove, filter, choose columns and sort. Lookups and
 * creators take their input first and return an IDispatch-typed object through the Pointer at
 * index 1. Cursor methods such as getFirst and getNext take only that Pointer, at index 0.
 * restrict is the one call that yields another OutlookItems collection rather than a single item.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookItems;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Declares no fields, so the collection's interface is defined entirely by the callback list and
 * the inherited IDispatch entries.
 */
public class ItemsVtbl extends IDispatchVTBL {

	/**
	 * find and findNext are registered as a pair, and so are the four cursor calls getFirst,
	 * getLast, getNext and getPrevious. None of the cursor calls takes an argument besides its
	 * result pointer.
	 */
	public ItemsVtbl(CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// Slot order follows array order, so new members go after sort. remove takes a plain Int32
		// while item and add take a Variant, so the two key forms are not interchangeable at this
		// boundary. resetColumns registers an empty parameter array. setColumns, sort and remove
		// give no result index because they return only the HResult.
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
	        
	      	new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), //4
					new Parameter[] {
	         		new Pointer(new Int32())
	        }, 0), 

    	new CoInterfaceVTBL.VirtualMethodCallback(this,"item", new HResult(), 
				new Parameter[] {
	            new Variant(),
	            new Pointer(new IDispatchImpl())	    
	    }, 1),

	      	new CoInterfaceVTBL.VirtualMethodCallback(this, "getRawTable", new HResult(),
					new Parameter[] {
	         		new Pointer(new IUnknownImpl())
	        }, 0),

	   	new CoInterfaceVTBL.VirtualMethodCallback(this,"getIncludeRecurrences", new HResult(), 
				new Parameter[] {
					new Pointer(new VariantBool())
	    }, 0),
	    
	   	new CoInterfaceVTBL.VirtualMethodCallback(this,"setIncludeRecurrences", new HResult(), 
				new Parameter[] {
					new VariantBool()
	    }),
	    
	    new CoInterfaceVTBL.VirtualMethodCallback(this,"add", new HResult(), 
				new Parameter[] {
					new Variant(),
					new Pointer(new IDispatchImpl())	    
	    }, 1),
		
    	new CoInterfaceVTBL.VirtualMethodCallback(this,"find", new HResult(), 
				new Parameter[] {
					new BStr(),
					new Pointer(new IDispatchImpl())	    
	    }, 1),
   
	   	new CoInterfaceVTBL.VirtualMethodCallback(this,"findNext", new HResult(), 
				new Parameter[] {
					new Pointer(new IDispatchImpl())	    
	    }, 0),
	    
	   	new CoInterfaceVTBL.VirtualMethodCallback(this,"getFirst", new HResult(), 
				new Parameter[] {
					new Pointer(new IDispatchImpl())	    
	    }, 0),
	    
  	   	new CoInterfaceVTBL.VirtualMethodCallback(this,"getLast", new HResult(), 
				new Parameter[] {
					new Pointer(new IDispatchImpl())	    
	    }, 0),
	    
  	   	new CoInterfaceVTBL.VirtualMethodCallback(this,"getNext", new HResult(), 
				new Parameter[] {
					new Pointer(new IDispatchImpl())	    
	    }, 0),
	    
	   	new CoInterfaceVTBL.VirtualMethodCallback(this,"getPrevious", new HResult(), 
				new Parameter[] {
					new Pointer(new IDispatchImpl())	    
	    }, 0),
	    
	    new CoInterfaceVTBL.VirtualMethodCallback(this,"remove", new HResult(), 
				new Parameter[] {
					new Int32()
	    }),
	    
	    new CoInterfaceVTBL.VirtualMethodCallback(this,"resetColumns", new HResult(), 
				new Parameter[0]),
	    
	    new CoInterfaceVTBL.VirtualMethodCallback(this,"restrict", new HResult(), 
				new Parameter[] {
					new BStr(), 
					new Pointer(new OutlookItems())
	    }, 1),
	    
	    new CoInterfaceVTBL.VirtualMethodCallback(this,"setColumns", new HResult(), 
				new Parameter[] {
					new BStr()
	    }),
	    
	    new CoInterfaceVTBL.VirtualMethodCallback(this,"sort", new HResult(), 
				new Parameter[] {
					new BStr(), 
					new Variant()
	    })
	    
	  });   
	}


}

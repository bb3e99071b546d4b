/*
 * Builds the COM dispatch table for an account object by registering callbacks for its properties,
 * in slot order, alongside the inherited IDispatch entries. The first four entries (application,
 * class, session, parent) are shared with the other tables in this package. After them come the
 * account type and three BStr string properties. Every entry returns an HResult and hands its
 * value back through a single Pointer parameter, and the trailing 0 marks that pointer as the
 * result.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.AccountType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * There are no setter entries, since every member registered here only reads a value; no account
 * field can be changed through this table.
 */
public class AccountVtbl extends IDispatchVTBL {

	public AccountVtbl(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
	
		// Callers reach these members by position, so the array order is the slot order. Inserting
		// or reordering an entry shifts every later slot, so new members belong at the end.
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
		 
		      	new CoInterfaceVTBL.VirtualMethodCallback(this,"getAccountType", new HResult(), 
						new Parameter[] {
		       	     new Pointer(new AccountType())
		      }, 0),
		    
	          	new CoInterfaceVTBL.VirtualMethodCallback(this,"getDisplayName", new HResult(), 
						  new Parameter[] {
		          new Pointer(new BStr())
		      }, 0),
		    
		      	new CoInterfaceVTBL.VirtualMethodCallback(this,"getUserName", new HResult(), 
						new Parameter[] {
		          new Pointer(new BStr())
		      }, 0),
		    
		          new CoInterfaceVTBL.VirtualMethodCallback(this,"getSmtpAddress", new HResult(), 
						new Parameter[] {
	              new Pointer(new BStr())
		      }, 0)
		    
	  });		
		
	}

	
	
}

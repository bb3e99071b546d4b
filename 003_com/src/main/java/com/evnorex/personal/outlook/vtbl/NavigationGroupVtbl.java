/*
 * Registers the COM dispatch table for a navigation group. After the four common entries it
 * exposes the group type and its folder collection as read-only. It also exposes a BStr name and
 * an Int32 position, and both can be read and set. Getters return through a Pointer flagged by
 * index 0, while setters take the value directly.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.GroupType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.NavigationFoldersImpl;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * The folder collection is typed as NavigationFoldersImpl, while getParent uses a generic
 * IDispatchImpl.
 */
public class NavigationGroupVtbl extends IDispatchVTBL {

	/**
	 * Members are registered only in this constructor, once, right after the base class receives
	 * the metadata.
	 */
	public NavigationGroupVtbl(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
			
		// Each getter sits immediately before its setter. Because slots are taken in array order,
		// adding a member anywhere but the end shifts getPosition, setPosition and every later
		// slot seen by COM callers.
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
 
		      	new CoInterfaceVTBL.VirtualMethodCallback(this,"getGroupType", new HResult(), 
						new Parameter[] {
		         		new Pointer(new GroupType())
		      }, 0),
		    
	        	new CoInterfaceVTBL.VirtualMethodCallback(this,"getNavigationFolders", new HResult(), 
						new Parameter[] {
		        		new Pointer(new NavigationFoldersImpl())   //out[NavigationFolders]
		      }, 0),
		    
	        	new CoInterfaceVTBL.VirtualMethodCallback(this,"getName", new HResult(), 
						new Parameter[] {
		         	    new Pointer(new BStr())
		      }, 0),
		    
	        	new CoInterfaceVTBL.VirtualMethodCallback(this,"setName", new HResult(), 
						new Parameter[] {
		    			new BStr()
		      }),   
		    
		      	new CoInterfaceVTBL.VirtualMethodCallback(this,"getPosition", new HResult(), 
							new Parameter[] {
		         		new Pointer(new Int32())
		      }, 0),
		    
		      	new CoInterfaceVTBL.VirtualMethodCallback(this,"setPosition", new HResult(), 
						  new Parameter[] {
		         		new Int32()
		      })
		    
	  });		
		
	}

}

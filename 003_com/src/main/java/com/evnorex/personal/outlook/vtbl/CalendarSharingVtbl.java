/*
 * Declares the COM dispatch table for a calendar-sharing object. After the four common entries it
 * registers two export actions, then paired get and set callbacks for the sharing options and the
 * date range. Getters receive a Pointer to the value type and name index 0 as the result, while
 * setters receive the bare value and give no result index. The two actions differ: saveAsICal
 * takes only a BStr and returns just the HResult. forwardAsICal takes a MailFormat and yields a
 * MailItem through the Pointer at index 1.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.MailFormat;
import com.evnorex.personal.outlook.api.CalendarDetail;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.MailItem;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Declares no fields of its own, so everything it exposes comes from the IDispatchVTBL base and
 * the callback list built in the constructor.
 */
public class CalendarSharingVtbl extends IDispatchVTBL {

	/**
	 * The metadata is handed straight to the base class, and the table is filled in the same
	 * constructor, so no separate setup call follows construction.
	 */
	public CalendarSharingVtbl(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		
		// Array order is the slot order seen by COM callers, and each property's getter sits
		// directly before its setter, so moving either one shifts every later slot. Four options
		// are VariantBool flags: include attachments, include private details, restrict to working
		// hours and include whole calendar. Start and end dates use Date, and the detail level
		// uses CalendarDetail. The folder is the only property with a getter and no setter, and it
		// is typed as OutlookFolder rather than a bare IDispatch.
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

	            new CoInterfaceVTBL.VirtualMethodCallback(this,"saveAsICal", new HResult(), 
	    				new Parameter[] {
	            	    new BStr()
	    }),
	    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"forwardAsICal", new HResult(), 
						new Parameter[] {
	                new MailFormat(),
	                new Pointer(new MailItem())
            }, 1),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCalendarDetail", new HResult(), 
						new Parameter[] {
	                new Pointer(new CalendarDetail())    
	          }, 0),

	            new CoInterfaceVTBL.VirtualMethodCallback(this,"setCalendarDetail", new HResult(), 
						new Parameter[] {
	                new CalendarDetail()
	          }),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"getEndDate", new HResult(), 
						new Parameter[] {
	                new Pointer(new Date())
	          }, 0),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "setEndDate", new HResult(), 
						new Parameter[] {
	                new Date()
	          }),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"getFolder", new HResult(), 
						new Parameter[] {
	                new Pointer(new OutlookFolder()) 
	          }, 0),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "getIncludeAttachments", new HResult(), 
						new Parameter[] {
	                new Pointer(new VariantBool())    
	          }, 0),	    
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "setIncludeAttachments", new HResult(), 
						new Parameter[] {
	                new VariantBool()
	          }),

	            new CoInterfaceVTBL.VirtualMethodCallback(this, "getIncludePrivateDetails", new HResult(), 
						new Parameter[] {
	                new Pointer(new VariantBool())    
	          }, 
	          0),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "setIncludePrivateDetails", new HResult(), 
						new Parameter[] {
	                new VariantBool()
	          }),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRestrictToWorkingHours", new HResult(), 
						new Parameter[] {
	                new Pointer(new VariantBool())    
	          }, 
	          0),

	            new CoInterfaceVTBL.VirtualMethodCallback(this, "setRestrictToWorkingHours", new HResult(), 
						new Parameter[] {
	                new VariantBool()
	          }),		    
	    
	    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"getStartDate", new HResult(), 
						new Parameter[] {
	                new Pointer(new Date())
	          }, 0),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"setStartDate", new HResult(), 
						new Parameter[] {
	                new Date()
	          }),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"getIncludeWholeCalendar", new HResult(), 
						new Parameter[] {
	                new Pointer(new VariantBool())    
	          }, 0),
		    
	            new CoInterfaceVTBL.VirtualMethodCallback(this,"setIncludeWholeCalendar", new HResult(), 
						new Parameter[] {
	                new VariantBool()
	          })
		    
	  });		
	
	}

}

/*
 * Builds the COM virtual method table for a message-like item. It covers identity and timestamp
 * getters, save and delete actions, and body, subject and creator accessors. It also has getters
 * for attachments, size, user properties and a property accessor. The constructor initialises the
 * IDispatchVTBL base and then appends the callbacks in one array, and that order becomes the slot
 * order clients call through. Each entry names the Java method it dispatches to and declares an
 * HRESULT result.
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;

public class MailItemVTBL10 extends IDispatchVTBL 
{
	public MailItemVTBL10(CoClassMetaInfo classInfo) 
	{
		super(classInfo);
		
		// Getters pass a Pointer, and index 0 marks where the value is written. For example,
		// getSize writes an Int32 and getCreationTime writes a Date. The three setters take their
		// BStr by value, with no index. save and delete have empty parameter lists, so their only
		// result is the HRESULT. The blank lines only group entries visually: the table has no
		// gaps, so inserting a member anywhere shifts all later slots and breaks callers compiled
		// against the old layout.
		addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getApplication", new HResult(), 
        			new Parameter[]{new Pointer(new com.evnorex.personal.outlook.OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), 
                	new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), 
                		new Parameter[]{new Pointer(new com.evnorex.personal.outlook.SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), 
                		new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCreationTime", new HResult(), 
                		new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), 
                		new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, "getEntryID", new HResult(), 
                		new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, "save", new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{}),

                
                new VirtualMethodCallback(this, "getBody", new HResult(), 
        			new Parameter[]{new Pointer(new BStr())}, 0),

                new VirtualMethodCallback(this, "setBody", new HResult(), 
        			new Parameter[]{new BStr()}),

                new VirtualMethodCallback(this, "getAttachments", new HResult(), 
        			new Parameter[]{new Pointer(new com.evnorex.personal.outlook.AttachmentCollection())}, 0),

                
                new VirtualMethodCallback(this, "getSize", new HResult(), 
        			new Parameter[]{new Pointer(new Int32())}, 0),

                new VirtualMethodCallback(this, "getUserProperties", new HResult(), 
        			new Parameter[]{new Pointer(new com.evnorex.personal.outlook.UserPropertyCollection())}, 0),

                new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), 
        			new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0),
        			
        		
                new VirtualMethodCallback(this, "getSubject", new HResult(), 
           			new Parameter[]{new Pointer(new BStr())}, 0),

                new VirtualMethodCallback(this, "setSubject", new HResult(), 
           			new Parameter[]{new BStr()}),
           			

                new VirtualMethodCallback(this, "getCreator", new HResult(), 
           			new Parameter[]{new Pointer(new BStr())}, 0),

                new VirtualMethodCallback(this, "setCreator", new HResult(), 
           			new Parameter[]{new BStr()}),

		});
		
	}

}

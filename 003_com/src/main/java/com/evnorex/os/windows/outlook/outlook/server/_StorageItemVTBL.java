/*
 * Builds the COM function table for a Java-served storage item. After the inherited IDispatch
 * slots, it appends accessors for owner objects, timestamps, an entry ID, body, subject, creator,
 * size, attachments, user properties and a property accessor, along with save and delete actions.
 * Values flow out through Pointer arguments and in through direct arguments, and every slot
 * reports an HResult.
 */
package com.evnorex.os.windows.outlook.outlook.server;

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
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.UserPropertiesImpl;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;

//+---------------------------------------------------------------------------
//
//  Class:      _StorageItemVTBL
//
//  Synopsis:   Virtual function table for the class 
//        _StorageItem COM server implementation
//
//----------------------------------------------------------------------------
public class _StorageItemVTBL extends IDispatchVTBL
{
    /**
     * Takes the metadata of the COM class being served. The superclass uses it to build the
     * dispatch entries that precede the ones added here.
     */
    public _StorageItemVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Runs first so the custom entries below are appended after the inherited IDispatch slots
        // rather than replacing them.
        super(classMetaInfo);

        // save and delete use an empty parameter array and no out-index, so they return only a
        // status. getCreationTime and getLastModificationTime return Date values, and getSize
        // returns an Int32, each through a Pointer at index 0. Subject, body and creator each have
        // a setter beside their getter, while timestamps, entry ID and size are read-only. Keeping
        // this exact order matters because each entry's slot follows from its position in the
        // array.
        addMembers( new Parameter[]{
            new VirtualMethodCallback(this, "getApplication", 
                new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
            new VirtualMethodCallback(this, "getClassProperty", 
                new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
            new VirtualMethodCallback(this, "getSession", 
                new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
            new VirtualMethodCallback(this, "getParent", 
                new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getCreationTime", 
                new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, "getLastModificationTime", 
                new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, "getEntryID", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "save", 
                new HResult(), new Parameter[]{}),
            new VirtualMethodCallback(this, "delete", 
                new HResult(), new Parameter[]{}),
            new VirtualMethodCallback(this, "getBody", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setBody", 
                new HResult(), new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getAttachments", 
                new HResult(), new Parameter[]{new Pointer(new AttachmentCollection())}, 0),
            new VirtualMethodCallback(this, "getSize", 
                new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, "getUserProperties", 
                new HResult(), new Parameter[]{new Pointer(new UserPropertiesImpl())}, 0),
            new VirtualMethodCallback(this, "getPropertyAccessor", 
                new HResult(), new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0),
            new VirtualMethodCallback(this, "getSubject", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setSubject", 
                new HResult(), new Parameter[]{new BStr()}),
            new VirtualMethodCallback(this, "getCreator", 
                new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, "setCreator", 
                new HResult(), new Parameter[]{new BStr()}),
        });
    }
}

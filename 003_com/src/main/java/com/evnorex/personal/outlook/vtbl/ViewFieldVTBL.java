/*
 * Describes, for a Java-implemented object, the native layout of calls on one field of an Outlook
 * view: its label, its numeric format, its width, its alignment and its field type. IDispatchVTBL
 * receives the metadata first. The constructor then appends the callbacks, and clients reach each
 * one by its position.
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.FieldAlignment;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

// Server-side virtual method table for a view field's column format dispatch interface.
public class ViewFieldVTBL extends IDispatchVTBL
{
    /**
     * Completes the table in a single pass, so no members need to be added after construction.
     */
    public ViewFieldVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // Entry order fixes the slot each client call lands on, so new members belong at the end.
        // getFieldFormat, setFieldFormat, getWidth and setWidth pass plain Int32 values, while
        // alignment travels as FieldAlignment. getFieldType, like the four shared entries at the
        // top, has no matching setter. Each getter carries a trailing 0 because its only argument,
        // index 0, is the Pointer it fills.
        addMembers(new VirtualMethodCallback[] { 
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0), 
            new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0), 
            new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0), 
            new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), 
            new VirtualMethodCallback(this, "getLabel", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, "setLabel", new HResult(), new Parameter[] { new BStr() }), 
            new VirtualMethodCallback(this, "getFieldFormat", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), 
            new VirtualMethodCallback(this, "setFieldFormat", new HResult(), new Parameter[] { new Int32() }), 
            new VirtualMethodCallback(this, "getWidth", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), 
            new VirtualMethodCallback(this, "setWidth", new HResult(), new Parameter[] { new Int32() }), 
            new VirtualMethodCallback(this, "getAlign", new HResult(), new Parameter[] { new Pointer(new FieldAlignment()) }, 0), 
            new VirtualMethodCallback(this, "setAlign", new HResult(), new Parameter[] { new FieldAlignment() }), 
            new VirtualMethodCallback(this, "getFieldType", new HResult(), new Parameter[] { new Pointer(new PropertyType()) }, 0)
        });
    }
}

/*
 * Describes the COM vtable for an attachment object served from Java. Each of its 18 entries binds
 * one interface slot to a named callback, with an HRESULT return and a fixed parameter layout. The
 * base IDispatchVTBL supplies the IUnknown and IDispatch slots, and the constructor appends these
 * entries behind them, so the array order is the binary layout that COM clients call through.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.Attachment;
import com.evnorex.personal.outlook.api.AttachmentType;
import com.evnorex.personal.outlook.api.ClassProperty;

/**
 * Holds no state of its own; all its behaviour comes from the entries registered in the
 * constructor and from the dispatch part of the base class.
 */
public class AttachmentVTBL extends IDispatchVTBL {

    /**
     * The meta info describes the coclass this table belongs to and is handed on unchanged to the
     * base class before any entry is added.
     */
    public AttachmentVTBL(CoClassMetaInfo cc) {
        // Runs first so the inherited slots are laid down before the added entries are placed
        // after them.
        super(cc);

        // Entries must keep the interface's declared order. With the seven IUnknown and IDispatch
        // slots ahead of them, getApplication lands in slot 7 and getBlockLevel in slot 24, and
        // moving any entry shifts every later slot. Getters pass a Pointer that the callee fills,
        // marked by the trailing 0. setDisplayName, setPosition and saveAsFile take one in value,
        // and delete takes none.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback( this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback( this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback( this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback( this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback( this, "getDisplayName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback( this, "setDisplayName", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback( this, "getFileName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback( this, "getIndex", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback( this, "getMAPIOBJECT", new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback( this, "getPathName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback( this, "getPosition", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback( this, "setPosition", new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback( this, "getType", new HResult(), new Parameter[]{new Pointer(new AttachmentType())}, 0),
                new VirtualMethodCallback( this, "delete", new HResult(), new Parameter[0]),
                new VirtualMethodCallback( this, "saveAsFile", new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback( this, "getPropertyAccessor", new HResult(), new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0),
                new VirtualMethodCallback( this, "getSize", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback( this, "getBlockLevel", new HResult(), new Parameter[]{new Pointer(new Attachment())}, 0),
        });
    }

}

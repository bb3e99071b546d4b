/*
 * Builds the COM method table for an explorer-pane object served from Java through JNIWrapper,
 * layered on the IDispatch base. Of its thirteen callbacks, the first four return the application,
 * class, session and parent objects. The rest expose the pane's folder, three read/write
 * properties (selection, side-by-side and position) and two read-only ones (removability and
 * display name).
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
import com.jniwrapper.Int32;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Adds no state; its only work is the member registration done once in the constructor.
 */
public class ExplorerPaneVTBL extends IDispatchVTBL {
    public ExplorerPaneVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // Each setter sits directly after its getter and takes the bare VariantBool or Int32 with
        // no trailing index, while the getter wraps the same type in a Pointer and marks it with
        // 0, that Pointer's position in its one-element parameter array. Because slots follow
        // array order, keeping each pair adjacent and in this sequence keeps every later entry at
        // its expected position.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getFolder", new HResult(), new Parameter[]{new Pointer(new OutlookFolder())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsSelected", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setIsSelected", new HResult(), new Parameter[]{new VariantBool()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsSideBySide", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setIsSideBySide", new HResult(), new Parameter[]{new VariantBool()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[]{new Int32()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsRemovable", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0)});
    }
}

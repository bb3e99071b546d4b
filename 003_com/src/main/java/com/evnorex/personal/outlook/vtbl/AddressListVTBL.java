/*
 * Declares, for a JNIWrapper COM server, the custom method slots that an address-list object
 * exposes to COM callers on top of the IDispatch base. The constructor passes the class metadata
 * to IDispatchVTBL and then appends fourteen callbacks, each binding a method name to an HResult
 * return and a parameter layout. All fourteen are getters, so this table offers no setter for any
 * address-list property.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.AddressListType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.ViewCollection2;

/**
 * Declares no fields of its own; everything it describes is fixed by the constructor, so every
 * instance gets the same fourteen entries.
 */
public class AddressListVTBL extends IDispatchVTBL {
    public AddressListVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // Entries are positional: the array order is the order in which slots are appended, so
        // inserting, removing or reordering one shifts every later slot. Each getter returns its
        // value through a Pointer wrapping the result type, such as BStr for getID and getName or
        // Int32 for getIndex and getResolutionOrder, and the trailing 0 matches that Pointer's
        // index in the one-element parameter array. Method names are plain strings, which the
        // compiler does not check against any method.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getAddressEntries", new HResult(), new Parameter[]{new Pointer(new ViewCollection2())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getID", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getIndex", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsReadOnly", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getContactsFolder", new HResult(), new Parameter[]{new Pointer(new OutlookFolder())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getAddressListType", new HResult(), new Parameter[]{new Pointer(new AddressListType())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getResolutionOrder", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsInitialAddressList", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0)});
    }
}

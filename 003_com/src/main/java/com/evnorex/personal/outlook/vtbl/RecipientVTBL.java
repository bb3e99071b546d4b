/*
 * Describes the COM method table that a recipient object served from Java through JNIWrapper
 * exposes beyond IDispatch. The constructor appends twenty-five callbacks in one array: the shared
 * application, class, session and parent getters, the recipient's property getters and setter
 * pairs, and three action methods, delete, freeBusy and resolve. Each callback reports its outcome
 * through an HResult, and values come back through a Pointer parameter.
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
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DisplayType;
import com.evnorex.personal.outlook.api.ResponseStatus;
import com.evnorex.personal.outlook.api.TrackingStatus;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.RecipientDispatch2;
import com.evnorex.personal.outlook.SessionObject;

/**
 * No fields are declared; the table is fully fixed once the constructor returns.
 */
public class RecipientVTBL extends IDispatchVTBL {
   public RecipientVTBL(CoClassMetaInfo classMetaInfo) {
      super(classMetaInfo);
      // Every out value sits in a Pointer whose position the trailing integer matches. It is 0 for
      // each one-parameter getter and for resolve, and 3 for freeBusy, whose parameters are a
      // Date, an Int32, a Variant and then Pointer(BStr) at index 3. Entries with no Pointer,
      // which are every setter and delete with its empty parameter array, pass no index. Each
      // setter mirrors its getter's type: RecipientDispatch2 for the address entry, BStr for the
      // auto response, TrackingStatus and the JNIWrapper COM Date for tracking, and Int32 for
      // type. The Date here is com.jniwrapper.win32.com.types.Date, not java.util.Date.
      this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getAddress", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getAddressEntry", new HResult(), new Parameter[]{new Pointer(new RecipientDispatch2())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setAddressEntry", new HResult(), new Parameter[]{new RecipientDispatch2()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getAutoResponse", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setAutoResponse", new HResult(), new Parameter[]{new BStr()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayType", new HResult(), new Parameter[]{new Pointer(new DisplayType())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getEntryID", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getIndex", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getMeetingResponseStatus", new HResult(), new Parameter[]{new Pointer(new ResponseStatus())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getResolved", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getTrackingStatus", new HResult(), new Parameter[]{new Pointer(new TrackingStatus())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setTrackingStatus", new HResult(), new Parameter[]{new TrackingStatus()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getTrackingStatusTime", new HResult(), new Parameter[]{new Pointer(new Date())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setTrackingStatusTime", new HResult(), new Parameter[]{new Date()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "getType", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setType", new HResult(), new Parameter[]{new Int32()}), new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, "freeBusy", new HResult(), new Parameter[]{new Date(), new Int32(), new Variant(), new Pointer(new BStr())}, 3), new CoInterfaceVTBL.VirtualMethodCallback(this, "resolve", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[]{new Pointer(new PropertyAccessorDispatch())}, 0)});
   }
}

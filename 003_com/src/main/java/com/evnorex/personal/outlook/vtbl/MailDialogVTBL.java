/*
 * Describes, for JNIWrapper's COM server support, the dispatch table of a mail dialog interface.
 * The constructor hands the class meta-information to the IDispatch base table and then appends
 * one callback entry per interface method. Each entry pairs a Java method name with an HResult
 * return and the native parameter types, which binds each table slot to the method name it gives.
 * Application, class, session and parent have getters only, while the default display mode has a
 * setter only.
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DefaultMode;
import com.evnorex.personal.outlook.api.NumberOfRecipientSelectors;
import com.evnorex.personal.outlook.CollectionDispatch4;
import com.evnorex.personal.outlook.OfficeFolder;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * A getter entry takes one Pointer-wrapped value that the Java side fills in, and a setter takes
 * the bare value. display is not a setter: it also reports a VariantBool through an out-parameter
 * at index 0.
 */
public class MailDialogVTBL
  extends IDispatchVTBL
{
  /**
   * Array order is the slot order that native callers index by. Inserting, dropping or moving an
   * entry shifts every later method into a different slot, so the order must match the interface's
   * declared method order.
   */
  public MailDialogVTBL(CoClassMetaInfo classMetaInfo)
  {
    // Base construction runs first so the inherited IUnknown and IDispatch slots come ahead of the
    // mail dialog entries appended below.
    super(classMetaInfo);
    // The trailing index marks the out-parameter that carries the return value.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setCaption", new HResult(), new Parameter[] { new BStr() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "display", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipients", new HResult(), new Parameter[] { new Pointer(new CollectionDispatch4()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setRecipients", new HResult(), new Parameter[] { new CollectionDispatch4() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "getBccLabel", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setBccLabel", new HResult(), new Parameter[] { new BStr() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "getCcLabel", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setCcLabel", new HResult(), new Parameter[] { new BStr() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "getToLabel", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setToLabel", new HResult(), new Parameter[] { new BStr() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "getAllowMultipleSelection", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setAllowMultipleSelection", new HResult(), new Parameter[] { new VariantBool() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "getForceResolution", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setForceResolution", new HResult(), new Parameter[] { new VariantBool() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "getShowOnlyInitialAddressList", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setShowOnlyInitialAddressList", new HResult(), new Parameter[] { new VariantBool() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "getNumberOfRecipientSelectors", new HResult(), new Parameter[] { new Pointer(new NumberOfRecipientSelectors()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setNumberOfRecipientSelectors", new HResult(), new Parameter[] { new NumberOfRecipientSelectors() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "getInitialAddressList", new HResult(), new Parameter[] { new Pointer(new OfficeFolder()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, "setInitialAddressList", new HResult(), new Parameter[] { new OfficeFolder() }), new CoInterfaceVTBL.VirtualMethodCallback(this, "setDefaultDisplayMode", new HResult(), new Parameter[] { new DefaultMode() }) });
  }
}

/*
 * Declares a COM dispatch method table that appends 60 custom methods to the standard IDispatch
 * slots for one server class. The constructor passes the class metadata to the base table, then
 * registers every callback in a single array whose order fixes each method's slot. Most entries
 * are property accessors: a getter takes a Pointer flagged by index 0 as the returned value, and a
 * setter, where one exists, follows with the bare value. From entry 42 onward the pattern is
 * broken in places. There are methods with no parameters, one with two inputs, and two that take
 * an input followed by an out value. Each callback returns an HResult.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch2.AppointmentImpl;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;
import com.evnorex.automation.dispatch2.AutomationWrapper;
import com.evnorex.automation.dispatch2.BrowserPageProxy;
import com.evnorex.automation.dispatch2.CollectionDispatchImpl;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchItem;
import com.evnorex.automation.dispatch2.DocumentDispatch;
import com.evnorex.automation.dispatch2.ExplorerDispatchImpl;
import com.evnorex.automation.dispatch2.FrameDispatch3;
import com.evnorex.automation.dispatch2.NodeListDispatch;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.wrappers.impl.RangeObject;
import com.evnorex.ole.automation2.ViewKind;
import unnamed.StringDecryptor;

/**
 * Traced from the array, 39 entries are single-Pointer getters with index 0, 14 take one bare
 * input value, four take no parameters and three take two. The first four entries use the same
 * parameter types, in the same order, as the first four of BasicDispatchVTBL2. From the fifth the
 * tables differ, with ExplorerDispatchImpl here where BasicDispatchVTBL2 has a VariantBool getter.
 * Several getters stand alone, such as the BStr getters at entries 15 and 16 and the VariantBool
 * getters at 57 and 58. Slot positions therefore cannot be worked out by assuming getter and
 * setter pairs.
 */
public final class FullDispatchVTBL2 extends IDispatchVTBL {
   /**
    * classInfo is the only input and the class holds no fields. The whole table is the base
    * IDispatch entries plus the callbacks added in this constructor, and nothing is added later.
    */
   public FullDispatchVTBL2(CoClassMetaInfo classInfo) {
      // Runs before addMembers, as Java requires. This also puts the IUnknown and IDispatch slots
      // ahead of the appended ones, which is what the slot numbers below rely on.
      super(classInfo);
      // Slots follow array order after the base's seven, so entry 1 is zero-based slot 7 and entry
      // 60 is slot 66; inserting one entry shifts every later slot by one for existing clients.
      // The trailing int names the parameter written back as the result. It is 0 for the
      // single-Pointer getters and 1 for the AutomationDocumentImpl and VariantBool entries, whose
      // first parameter is an input and whose second is a Pointer out value. Entries with
      // Parameter[0] take nothing beyond the implicit interface pointer. The BStr plus Variant
      // entry, like every entry without an index, returns only its HResult. Each method name comes
      // from StringDecryptor.decrypt.
      this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OfficeConstants())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ExplorerDispatchImpl())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new AppointmentImpl())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Date())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BrowserPageProxy())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentDispatch())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ViewKind())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ViewKind()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Date())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ItemKind())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ItemKind()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionDispatchImpl())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new AlignmentKind()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new AutomationDocumentImpl(), new Pointer(new IDispatchImpl())}, 1), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Variant()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(), new Pointer(new AutomationWrapper())}, 1), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new NodeListDispatch())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new RangeObject())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new FrameDispatch3())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComEnumG())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ComEnumG()}), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DispatchItem())}, 0), 
         new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Session())}, 0)
      });
   }
}

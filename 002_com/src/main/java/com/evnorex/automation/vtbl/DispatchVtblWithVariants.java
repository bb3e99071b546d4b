/*
 * Registers fifteen COM callbacks for a dispatch object whose methods mostly take BSTR, VARIANT or
 * integer inputs and hand back an interface pointer through a final out-parameter. The superclass
 * constructor receives the class meta information first, and the array then fixes the order of the
 * added slots, which native clients address by position. Each entry returns an HRESULT, and each
 * entry that has a return index marks its last parameter as the one that carries the result to the
 * caller.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.ItemCollection;
import com.evnorex.automation.dispatch.ShellDispatch;
import com.evnorex.automation.dispatch.WebBrowser;
import com.evnorex.automation.dispatch.WorkbookDispatch2;
import unnamed.StringDecoder;

/**
 * Final, so no subclass can append further members after the slot layout set in the constructor.
 */
public final class DispatchVtblWithVariants extends IDispatchVTBL {
  /**
   * Creates a new instance of the  <code>VTBL</code> with specified
   * <code>info</code>.
   *
   * @param info meta information about the COM class this VTBL associated with
   */
  public DispatchVtblWithVariants(CoClassMetaInfo info) {
    // Must run before addMembers, since the added callbacks are bound to this table and follow the
    // slots the base class sets up. In every indexed entry the index equals the parameter count
    // minus one. The seven-parameter entry (a BStr, five Variants and a ShellDispatch pointer)
    // uses 6, and two-parameter entries use 1. The fourth entry takes a WorkbookDispatch2 by value
    // and has no index, so it writes nothing back.
    super(info);
    // the last argument is the index of the parameter that receives the return value
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new WorkbookDispatch2())}, 1),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Variant(), new Pointer(new WorkbookDispatch2())}, 2),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new WorkbookDispatch2())}, 0),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new WorkbookDispatch2()         }),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr(), new Variant(), new Variant(), new Pointer(new ShellDispatch())}, 3),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr(), new Pointer(new WorkbookDispatch2())}, 1),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new WorkbookDispatch2())}, 0),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Int32(), new Pointer(new WebBrowser())}, 1),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl())}, 0),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new Int32())}, 0),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new WorkbookDispatch2())}, 1),
      new VirtualMethodCallback(this,               StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr(), new Variant(), new Pointer(new WorkbookDispatch2())}, 2),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl())}, 0),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new ItemCollection())}, 0),
      new VirtualMethodCallback(this,                   StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr(), new Variant(), new Variant(), new Variant(), new Variant(), new Variant(), new Pointer(new ShellDispatch())}, 6)
    });

  }
}

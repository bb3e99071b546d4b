/*
 * Declares eighteen COM callbacks for a dispatch object that mostly returns AutomationObject
 * pointers, either looked up by a Variant or BStr key or fetched directly, along with folder,
 * collection, application and IUnknown results. The base class is set up from the meta
 * information, and the array then adds the entries in the order native clients index them. Each
 * callback returns an HRESULT, and where an index is given it names the last parameter, the
 * out-pointer.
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
import com.evnorex.automation.dispatch.ApplicationDispatch;
import com.evnorex.automation.dispatch.AutomationObject;
import com.evnorex.automation.dispatch.FolderImpl;
import com.evnorex.automation.dispatch.ItemCollection;
import unnamed.StringDecoder;

/**
 * Unlike the other tables here, this class is not final, so a subclass may call addMembers after
 * super(info) to place further entries after these eighteen.
 */
public class GenericDispatchVtbl extends IDispatchVTBL {
  /**
   * Creates a new instance of the  <code>VTBL</code> with specified
   * <code>info</code>.
   *
   * @param info meta information about the COM class this VTBL associated with
   */
  public GenericDispatchVtbl(CoClassMetaInfo info) {
    // Runs first so the inherited dispatch slots exist before the members below are added.
    super(info);
    // Two entries take only inputs and have no return index: the eleventh (an Int32 and a Variant)
    // and the last (two Variants). Neither writes a result back through a parameter. The four
    // consecutive entries that return an AutomationObject pointer with no inputs are separate
    // slots despite identical signatures. Only their position tells them apart, so they must not
    // be merged or swapped.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new Int32())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new FolderImpl())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new AutomationObject())}, 1),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new AutomationObject())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new AutomationObject())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new AutomationObject())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new AutomationObject())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new AutomationObject())}, 1),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new AutomationObject())}, 1),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Int32(), new Variant()}),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new ItemCollection())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new AutomationObject())}, 1),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr(), new Pointer(new AutomationObject())}, 1),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new AutomationObject())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr(), new Pointer(new ApplicationDispatch())}, 1),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Variant(), new Variant()})
    });
  }
}

/*
 * Sets up seven COM callbacks for a dispatch object that reports an integer, returns TimeInfoImpl
 * objects selected by an Int32 argument, takes an Int32 input, and returns shape, workbook and
 * IUnknown pointers.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.ShapeImpl;
import com.evnorex.automation.dispatch.TimeInfoImpl;
import com.evnorex.automation.dispatch.WorkbookDispatch2;
import unnamed.StringDecoder;

public final class IntegerDispatchVtbl extends IDispatchVTBL {
  /**
   * Creates a new instance of the  <code>VTBL</code> with specified
   * <code>info</code>.
   *
   * @param info meta information about the COM class this VTBL associated with
   */
  public IntegerDispatchVtbl(CoClassMetaInfo info) {
    super(info);
    // The second and third entries share one signature, an Int32 in and a TimeInfoImpl out at
    // index 1, and are told apart only by slot position. The fifth entry takes an Int32 by value
    // with no index, so it only consumes input. Every other entry returns its single out-pointer
    // through the last parameter.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new Int32())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Int32(), new Pointer(new TimeInfoImpl())}, 1),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Int32(), new Pointer(new TimeInfoImpl())}, 1),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new ShapeImpl()) }, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Int32()  }),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new WorkbookDispatch2()) }, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0)
    });
  }
}

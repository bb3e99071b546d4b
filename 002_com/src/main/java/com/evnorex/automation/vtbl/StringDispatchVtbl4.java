/*
 * Lists eleven COM callbacks for a dispatch object whose members are mostly read/write pairs over
 * BSTR, ShapeType and Int32 values, each returning an HRESULT. They are registered after the base
 * dispatch slots, in the fixed order native clients call them by.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ShapeType;
import unnamed.StringDecoder;

public final class StringDispatchVtbl4 extends IDispatchVTBL {
  /**
   * Creates a new instance of the  <code>VTBL</code> with specified
   * <code>info</code>.
   *
   * @param info meta information about the COM class this VTBL associated with
   */
  public StringDispatchVtbl4(CoClassMetaInfo info) {
    super(info);
    // Each pair runs getter first, a pointer with return index 0, then the setter taking the value
    // directly, for BStr, ShapeType, BStr and Int32 in that order. The ninth entry takes no
    // parameters, so its only result is the HRESULT, and the final BStr pair follows it. Moving
    // that empty entry would shift every later slot.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new ShapeType()) }, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new ShapeType()  }),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr()  }),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Int32()  }),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[0]),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() })
    });
  }
}

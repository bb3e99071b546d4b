/*
 * Builds the table of COM callbacks that a Java-implemented dispatch object exposes to native
 * callers, as nine entries that each return an HRESULT. After an Int32 out-pointer, an Int32 input
 * and an Appointment out-pointer come three pairs over VariantBool. In each pair the first entry
 * takes a pointer with 0 as its return index and the second takes the value with no index, the
 * usual getter then setter shape for a property.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.Appointment;
import unnamed.StringDecoder;

public final class BoolDispatchVtbl2 extends IDispatchVTBL {
  /**
   * Creates a new instance of the  <code>VTBL</code> with specified
   * <code>info</code>.
   *
   * @param info meta information about the COM class this VTBL associated with
   */
  public BoolDispatchVtbl2(CoClassMetaInfo info) {
    // The base constructor runs first so the standard dispatch slots exist before the entries
    // below are added after them.
    super(info);
    // Array order is slot order, and native clients bind by position, so inserting or reordering
    // an entry shifts every later slot and misroutes calls. Only the out-pointer entries carry a
    // return index; the value-only Int32 and VariantBool entries pass none, so nothing is written
    // back through their parameters.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new Int32())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Int32()}),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new Appointment())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new VariantBool())  }, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new VariantBool()  }),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new VariantBool())  }, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new VariantBool()  }),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new VariantBool())  }, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new VariantBool()  })
    });
  }
}

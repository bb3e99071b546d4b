/*
 * Lays out a six-slot dispatch interface after the IDispatchVTBL methods as three pairs, for
 * VariantBool, DispatchImplBase and ErrorCode. Each pair is an entry returning the value through a
 * pointer, followed by one taking that type by value. Unlike the other tables here, it has no
 * four-entry opening prefix.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.automation.items.DispatchImplBase;
import unnamed.StringDecryptor;

// Virtual method table of a COM automation interface; the last argument counts the leading input parameters.
public final class VariantBoolDispatchVTBL3 extends IDispatchVTBL {

  /**
   * Only the coclass metadata passes in; every parameter object is built fresh on each call.
   */
  public VariantBoolDispatchVTBL3(CoClassMetaInfo coClassInfo) {
    // The inherited dispatch slots come from the metadata first, so the six entries below follow
    // them.
    super(coClassInfo);

    // Within each pair, the pointer entry with index 0 returns the value and the by-value entry
    // marks no result. Keeping each pair's pointer entry first preserves the slot positions that
    // callers depend on.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  VariantBool())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DispatchImplBase ())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new DispatchImplBase ()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  ErrorCode())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ErrorCode()})

    });
  }
}

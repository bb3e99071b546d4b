/*
 * Lays out an eight-slot dispatch interface after the IDispatchVTBL methods, each callback
 * returning an HRESULT. It opens with the four object-returning entries shared with
 * DataDispatchVTBL. It then has a VariantBool returned through a pointer and a VariantBool taken
 * by value, and ends with two more values returned through pointers.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ValueDispatchImpl;
import com.evnorex.ole.automation2.ComEnumErrorCode;
import com.evnorex.ole.automation2.OfficeConstants;
import unnamed.StringDecryptor;

// Virtual method table of a COM automation interface; the last argument counts the leading input parameters.
public final class FlagDispatchVTBL extends IDispatchVTBL {

  /**
   * The coclass metadata is the only input; the parameter objects are created afresh on each call.
   */
  public FlagDispatchVTBL(CoClassMetaInfo coClassInfo) {
    // Setting up the base first keeps the inherited dispatch slots ahead of the eight entries
    // appended below.
    super(coClassInfo);

    // Every entry here has at most one parameter. Those with a trailing 0 fill their single
    // pointer as the result, and the by-value VariantBool entry marks no result. Slot order is
    // what the native side relies on, so swapping the ComEnumErrorCode and ValueDispatchImpl
    // entries would swap which callback each native slot reaches.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OfficeConstants())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  IDispatchImpl())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  ComEnumErrorCode())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  ValueDispatchImpl())}, 0)

    });
  }
}

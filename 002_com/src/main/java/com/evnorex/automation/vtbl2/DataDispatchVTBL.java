/*
 * Declares the native layout of a COM dispatch interface by appending sixteen callbacks, each
 * returning an HRESULT, after the slots that IDispatchVTBL supplies. The first four entries match
 * the opening of every other table here except VariantBoolDispatchVTBL3, and each returns one
 * object through a pointer. Three pairs follow the same shape, for BStr, Int32 and VariantBool: an
 * entry that returns a value through a pointer, then one that takes that type by value. The table
 * ends with an entry taking four Variants and three entries that each return an object through a
 * pointer.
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
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComDispatchProxy;
import com.evnorex.automation.dispatch2.ComDocument;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.ole.automation2.ComEnumToggle;
import com.evnorex.ole.automation2.OfficeConstants;
import unnamed.StringDecryptor;

// Virtual method table of a COM automation interface; the last argument counts the leading input parameters.
public final class DataDispatchVTBL extends IDispatchVTBL {

  /**
   * Only the coclass metadata varies between instances; the method list is fixed, and each call
   * builds fresh parameter objects for every entry.
   */
  public DataDispatchVTBL(CoClassMetaInfo coClassInfo) {
    // The base table is built from the coclass metadata first, so the entries added below come
    // after the inherited dispatch slots rather than replacing them.
    super(coClassInfo);

    // Array order fixes slot order after the inherited methods, so inserting, removing or
    // reordering an entry moves every later callback to a different native slot, and callers would
    // reach the wrong one. Entries with a trailing 0 return their value through the single pointer
    // at index 0. The entries just before and after the by-value VariantBool both return a
    // VariantBool, as do the last two, which both return a ComDocument, so only their positions
    // tell them apart. The four-Variant entry passes all its arguments in and marks no result.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OfficeConstants())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  IDispatchImpl())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  BStr())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  Int32())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  ComEnumToggle())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Variant(), new Variant(), new Variant()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchProxy())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDocument())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDocument())}, 0)

    });
  }
}

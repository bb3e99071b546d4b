/*
 * Lays out a dispatch interface of fourteen HRESULT callbacks appended after the IDispatchVTBL
 * slots, starting with the same four object-returning entries as DataDispatchVTBL. Unlike the
 * other tables here, most of its entries take one or two inputs and then return a result through a
 * trailing pointer, using BStr, Variant and Date values. Only two entries take inputs alone: one
 * takes a BStr with a Variant, the other a lone BStr.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringDecryptor;

// Virtual method table of a COM automation interface; the last argument counts the leading input parameters.
public final class DateVariantDispatchVTBL extends IDispatchVTBL {

  /**
   * Only the coclass metadata varies between instances; each call builds new parameter objects for
   * all fourteen entries.
   */
  public DateVariantDispatchVTBL(CoClassMetaInfo coClassInfo) {
    // The inherited dispatch slots are set up from the metadata before the entries below are
    // appended after them.
    super(coClassInfo);

    // The trailing number equals how many inputs come before the returned value. For example,
    // {Variant, Variant, Pointer(Variant)} with 2 reads two Variants and writes the result at
    // index 2, while {Date, Pointer(Date)} with 1 reads one Date and writes one back. The two Date
    // entries are identical, as are the fifth and eleventh entries (BStr in, Variant out), so only
    // slot order separates them. The last entry passes its Variant input through a Pointer.Const
    // rather than by value.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OfficeConstants())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new  IDispatchImpl())}, 0),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Pointer(new Variant())}, 1),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Variant()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new Variant())}, 1),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Variant(), new Pointer(new Variant())}, 2),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date(), new Pointer(new Date())}, 1),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date(), new Pointer(new Date())}, 1),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Pointer(new Variant())}, 1),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new BStr())}, 1),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
          new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer.Const(new Variant()), new Pointer(new Variant())}, 1)

    });
  }
}

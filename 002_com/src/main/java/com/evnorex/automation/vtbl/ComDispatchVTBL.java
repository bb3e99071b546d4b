/*
 * Defines a final IDispatchVTBL subclass whose constructor appends six callbacks after the
 * inherited dispatch slots; each callback is bound to this table and returns an HRESULT.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecryptor;

public final class ComDispatchVTBL extends IDispatchVTBL
{
  public ComDispatchVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    // The second and third entries share the signature Int32, Pointer(BStr) with index 1, so at
    // the native level only their array position tells them apart. Moving any entry shifts the
    // slot of every later callback. The last entry takes a BStr by value and has no Pointer
    // parameter, so it carries no index.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32(), new Pointer(new BStr()) }, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32(), new Pointer(new BStr()) }, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() }) });
  }
}

/*
 * Lays out a fourteen-callback COM vtable on top of IDispatchVTBL, each callback returning an
 * HRESULT, with several slots taking pointers to the dispatch package's ControlProxy,
 * ItemCollection and FolderImpl types. The Parameter instances serve as templates that describe
 * each callback's native argument types for marshaling.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.ControlProxy;
import com.evnorex.automation.dispatch.ItemCollection;
import com.evnorex.automation.dispatch.FolderImpl;
import unnamed.StringDecryptor;

public final class ComMappedVTBL extends IDispatchVTBL
{
  public ComMappedVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    // Must come before addMembers, so the inherited dispatch slots come first and the fourteen
    // appended ones follow in array order.
    super(coClassMetaInfo);
    // Four consecutive entries share the Pointer(ControlProxy) signature with index 0, and the
    // last two share Variant, Pointer(ControlProxy) with index 1. Only slot position tells these
    // apart, so reordering them would send calls to the wrong callbacks. The Variant-only entry
    // and the empty-parameter entry have no index. Where an index is given, it matches the
    // position of the entry's Pointer, for example 1 for BStr, Pointer(ControlProxy).
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant() }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr(), new Pointer(new ControlProxy()) }, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ItemCollection()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new FolderImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ControlProxy()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ControlProxy()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ControlProxy()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ControlProxy()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new ControlProxy()) }, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new ControlProxy()) }, 1) });
  }
}

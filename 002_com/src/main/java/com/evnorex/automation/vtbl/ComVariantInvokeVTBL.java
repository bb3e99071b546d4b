/*
 * Declares a nine-callback COM vtable over IDispatchVTBL whose slots mix Variant, BStr and Int32
 * arguments with pointers to IUnknownImpl, FolderImpl, IntValueDispatch and DispatchObject. Every
 * callback is bound to this table and returns an HRESULT, and slot order follows array order.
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
import com.evnorex.automation.dispatch.FolderImpl;
import com.evnorex.automation.dispatch.IntValueDispatch;
import com.evnorex.automation.dispatch.DispatchObject;
import unnamed.StringDecryptor;

public class ComVariantInvokeVTBL extends IDispatchVTBL
{
  public ComVariantInvokeVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    // Registers the inherited dispatch slots before the nine appended ones.
    super(coClassMetaInfo);
    // Three entries carry index 2 because their Pointer comes third, for example IUnknownImpl,
    // Int32, Pointer(DispatchObject). The Variant, Variant pair, the single Variant and the empty
    // list have no Pointer and so no index. Inserting a callback in the middle of the array shifts
    // every later slot, which changes what existing native callers reach.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr(), new Variant(), new Pointer(new Int32()) }, 2), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new Variant()) }, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant(), new Variant() }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32(), new Variant(), new Pointer(new IntValueDispatch()) }, 2), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new IUnknownImpl(), new Int32(), new Pointer(new DispatchObject()) }, 2), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant() }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new FolderImpl()) }, 0) });
  }
}

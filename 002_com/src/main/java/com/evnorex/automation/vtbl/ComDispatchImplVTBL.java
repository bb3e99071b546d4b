/*
 * Builds a COM vtable on JNIWrapper's IDispatchVTBL by appending six callbacks after the inherited
 * dispatch slots, each returning an HRESULT.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecryptor;

public class ComDispatchImplVTBL extends IDispatchVTBL
{
  public ComDispatchImplVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    // Runs first, so the inherited slots fill the start of the table and the appended callbacks
    // follow them.
    super(coClassMetaInfo);
    // Array order fixes each callback's native slot, because COM callers reach methods by offset.
    // The trailing number equals the position of the entry's single Pointer parameter, for example
    // 2 for BStr, Variant, Pointer(Int32). Entries with no Pointer leave it out.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new IDispatchImpl() }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32(), new Pointer(new Variant()) }, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32(), new Variant() }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr(), new Variant(), new Pointer(new Int32()) }, 2), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0) });
  }
}

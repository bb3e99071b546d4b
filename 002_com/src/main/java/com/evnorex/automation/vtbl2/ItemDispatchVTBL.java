/*
 * Builds a COM virtual-method table for a second dispatch interface. It passes the coclass
 * metadata to the IDispatchVTBL base and appends fourteen callbacks, each naming itself through
 * StringDecryptor.decrypt and returning an HResult. Its first four entries have the same pointer
 * parameter types, in the same order, as the first four in EventDispatchVTBL. The remaining
 * entries take BStr, ResultEnumeration, ColorEnum2 and UInt32Param values.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ResultEnumeration;
import com.evnorex.ole.automation2.ColorEnum2;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;

public final class ItemDispatchVTBL extends IDispatchVTBL {
  public ItemDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    // Array position fixes each slot, so entries must keep this order. Three entries take their
    // argument by value: BStr, ResultEnumeration and ColorEnum2. Each of these comes directly
    // after a pointer entry of the same type. Only the pointer entries carry the trailing 0, which
    // is the index of their single Pointer argument. The last three entries have identical
    // UInt32Param pointer layouts, so only their position tells them apart. Swapping them would
    // route calls to the wrong handler without any change in signature.
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ContainerDispatchImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new CollectionObject()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ComDispatchObject()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer((Parameter)new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { (Parameter)new BStr() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ResultEnumeration()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { (Parameter)new ResultEnumeration() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer((Parameter)new ColorEnum2()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { (Parameter)new ColorEnum2() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new UInt32Param()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new UInt32Param()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new UInt32Param()) }, 0) });
  }
}

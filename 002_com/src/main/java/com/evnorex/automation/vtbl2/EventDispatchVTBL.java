/*
 * Builds a COM virtual-method table for a dispatch interface. The constructor hands the coclass
 * metadata to the IDispatchVTBL base, then appends nine callbacks in a fixed order. Each callback
 * pairs a name from StringDecryptor.decrypt with an HResult result and an array giving the shape
 * of its arguments.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComNode;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.FontObject;
import unnamed.StringDecryptor;

public final class EventDispatchVTBL extends IDispatchVTBL {
  public EventDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    // Array order sets slot order, and COM callers reach methods by slot position, so moving or
    // dropping an entry shifts every later slot. Where a trailing number is given, it equals the
    // index of the array's final Pointer: 0 for single-pointer lists, 1 for the
    // Variant-then-ComNode pair, and 4 for the BStr, FontObject, Variant, Variant, ComNode list.
    // The last entry takes an Int32 by value and has no number.
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ContainerDispatchImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new CollectionObject()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ComDispatchObject()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer((Parameter)new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant(), new Pointer((Parameter)new ComNode()) }, 1), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer((Parameter)new IUnknownImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr(), (Parameter)new FontObject(), new Variant(), new Variant(), new Pointer((Parameter)new ComNode()) }, 4), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { (Parameter)new Int32() }) });
  }
}

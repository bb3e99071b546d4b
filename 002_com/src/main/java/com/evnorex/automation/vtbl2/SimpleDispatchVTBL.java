/*
 * Registers a six-method dispatch interface layout with the JNIWrapper COM server support. After
 * IDispatchVTBL receives the class metadata, the constructor appends callbacks that all return
 * HResult. The first five each take one pointer, and the last takes a Variant plus a pointer to an
 * IDispatchImpl.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringDecryptor;

public final class SimpleDispatchVTBL extends IDispatchVTBL
{
  public SimpleDispatchVTBL(CoClassMetaInfo classMetaInfo)
  {
    super(classMetaInfo);
    // Slot order follows array order, so entries must not be reordered. Every entry passes a
    // trailing index naming its pointer parameter: 0 for the one-parameter entries, and 1 for the
    // final entry, where the pointer follows the Variant.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] { new Pointer(new ContainerDispatchImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] { new Pointer(new OfficeConstants()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] { new Pointer(new ComDispatchObject()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new IDispatchImpl()) }, 1) });
  }
}

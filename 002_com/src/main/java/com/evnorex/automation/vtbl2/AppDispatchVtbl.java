/*
 * Defines the native method table for one COM dispatch interface served from Java: the constructor
 * registers fourteen callbacks, each returning an HResult, with argument lists built from
 * JNIWrapper parameter types. Native callers reach the callbacks by their position, so the array
 * order is the interface layout. Entries that carry an index hand a value back through a Pointer
 * argument.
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
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentDispatch14;
import com.evnorex.automation.dispatch2.ElementDispatch2;
import com.evnorex.automation.dispatch2.ElementDispatch5;
import com.evnorex.ole.automation2.CollectionObject;
import unnamed.StringDecryptor;

/**
 * Final and holds no fields; its whole content is the callback list the constructor passes to the
 * base table.
 */
public final class AppDispatchVtbl extends IDispatchVTBL {
   /**
    * metaInfo goes unchanged to the IDispatchVTBL base; the class reads nothing from it itself.
    */
   public AppDispatchVtbl(CoClassMetaInfo metaInfo) {
      // Each callback is given this table as its first argument. Example: the fifth entry takes a
      // BStr and a Pointer to DocumentDispatch14 with index 1, so the BStr is the input and the
      // pointer receives the result. The twelfth entry takes a BStr and a Variant with no index,
      // so it returns nothing but its HResult.
      super(metaInfo);
      // Callbacks in vtable order; the trailing index marks the returned parameter.
      this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Pointer(new DocumentDispatch14())}, 1), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentDispatch14())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32(), new Pointer(new Variant())}, 1), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentDispatch14())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Pointer(new ElementDispatch5())}, 1), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Variant()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ElementDispatch2())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0)});
   }
}

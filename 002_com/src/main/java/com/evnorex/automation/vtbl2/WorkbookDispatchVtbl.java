/*
 * Builds the largest of these dispatch method tables, twenty-eight HResult-returning callbacks
 * registered in order on the IDispatchVTBL base. Its first four entries use the same
 * Pointer-wrapped types as the first four in AppDispatchVtbl, and each returns a single object
 * through index 0. The later entries mix argument-free calls, read/write pairs that take a Pointer
 * for the read and the bare type for the write, and a few reads or writes with no partner.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComDispatchSession2;
import com.evnorex.automation.dispatch2.ComElement;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ComStateFlags;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.wrappers.Orientation;
import unnamed.StringDecryptor;

/**
 * Final and field-free; all it contributes is the callback list built in the constructor.
 */
public final class WorkbookDispatchVtbl extends IDispatchVTBL {
   /**
    * metaInfo goes unchanged to IDispatchVTBL, and no other input shapes the table.
    */
   public WorkbookDispatchVtbl(CoClassMetaInfo metaInfo) {
      // The sixth entry is the only one with both two inputs and a result: it takes a BStr and an
      // OrientKind, and index 2 names the third argument, the Pointer to ComElement, as the
      // output. Entries five, seven, eight and nine take Parameter[0] and use the constructor form
      // without an index, so they report only an HResult. The OrientKind, VariantBool and
      // BorderStyle reads in entries sixteen to eighteen have no write after them. The Date in
      // entry twenty-one is a write with no read before it.
      super(metaInfo);
      // Callbacks in vtable order; the trailing index marks the returned parameter.
      this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new OrientKind(), new Pointer(new ComElement())}, 2), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OrientKind())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BorderStyle())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchSession2())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Orientation())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Orientation()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComStateFlags())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ComStateFlags()})});
   }
}

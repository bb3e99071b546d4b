/*
 * Builds a two-entry dispatch method table whose callbacks both return an HResult: the first
 * passes a ViewMode4 out through a Pointer marked by index 0, and the second takes a ViewMode4 by
 * value.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.ViewMode4;
import unnamed.StringDecryptor;

public final class ItemDispatchVtbl extends IDispatchVTBL {
   public ItemDispatchVtbl(CoClassMetaInfo metaInfo) {
      // Order matters: swapping the two entries would give callers the write where they expect the
      // read.
      super(metaInfo);
      // Callbacks in vtable order; the trailing index marks the returned parameter.
      this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ViewMode4())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ViewMode4()})});
   }
}

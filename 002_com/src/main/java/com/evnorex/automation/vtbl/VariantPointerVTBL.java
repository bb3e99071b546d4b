/*
 * Adds two HRESULT-returning methods on top of the DispatchBoolVtbl layout. The first fills a
 * Variant through a pointer and the second takes a Variant by value.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public final class VariantPointerVTBL extends DispatchBoolVtbl {
  public VariantPointerVTBL(CoClassMetaInfo oCoClassMetaInfo) {
    super(oCoClassMetaInfo);
    // Only the pointer entry has index 0. The by-value entry uses the constructor form that takes
    // no index.
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new Variant())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Variant()})});
  }
}

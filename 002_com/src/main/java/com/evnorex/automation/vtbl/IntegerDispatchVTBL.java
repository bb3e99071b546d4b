/*
 * Appends six HRESULT-returning methods to the IDispatchVTBL slots. In order they are an Int32
 * read through a pointer, a Variant passed by value, two methods that take an Int32 and fill a
 * WebBrowser pointer, an Int32 passed by value, and an IUnknownImpl filled through a pointer. Only
 * the entries with a pointer have a trailing index, and it gives that pointer's position.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public final class IntegerDispatchVTBL extends IDispatchVTBL {
  public IntegerDispatchVTBL(CoClassMetaInfo oCoClassMetaInfo) {
    super(oCoClassMetaInfo);
    // The two Int32-plus-WebBrowser entries have identical signatures, so array order alone ties
    // each to its slot. Their index of 1 selects the second argument, the WebBrowser pointer. The
    // by-value Variant and Int32 entries use the constructor form without an index.
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Variant()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Int32(), new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Int32(), new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Int32()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new IUnknownImpl())}, 0)});
  }
}

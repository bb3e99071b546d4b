/*
 * Describes a dispatch-derived COM vtable that appends seven HRESULT-returning methods to the
 * IDispatchVTBL slots. One returns an Int32 through a pointer, and two take an Int32 and fill a
 * DateDocumentWrapper pointer. One fills an IUnknownImpl pointer, and three each fill a Date
 * pointer. The super call runs first, so these slots follow the ones the base constructor
 * registers.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;

public final class DateDispatchVTBL4 extends IDispatchVTBL {
  public DateDispatchVTBL4(CoClassMetaInfo oCoClassMetaInfo) {
    super(oCoClassMetaInfo);
    // The trailing number is the position of the pointer argument in each parameter array. In the
    // two-argument entries the Int32 sits at position 0 and the DateDocumentWrapper pointer at 1,
    // hence index 1. The three Date entries share one signature, so only their order here decides
    // which slot each occupies.
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Int32(), new Pointer(new com.evnorex.automation.dispatch.DateDocumentWrapper())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Int32(), new Pointer(new com.evnorex.automation.dispatch.DateDocumentWrapper())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new IUnknownImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new Date())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new Date())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new Date())}, 0)});
  }
}

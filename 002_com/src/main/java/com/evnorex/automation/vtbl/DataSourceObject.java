/*
 * Builds a COM vtable layout that adds six HRESULT-returning methods after those registered by
 * BaseDispatchVTBL. The entries come in three pairs, one per type: WindowFlags, Int32 and Variant.
 * In each pair the first method takes a pointer to the type, marked by index 0. The second takes
 * the same type by value and has no index.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.WindowFlags;

public final class DataSourceObject extends BaseDispatchVTBL {
  public DataSourceObject(CoClassMetaInfo oCoClassMetaInfo) {
    super(oCoClassMetaInfo);
    // Keep each pair adjacent and in this order. An entry's position in the array is its slot
    // after the base slots, so inserting or moving one shifts every later slot by one.
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new WindowFlags())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new WindowFlags()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Int32()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new Variant())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Variant()})});
  }
}

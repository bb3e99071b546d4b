/*
 * Defines a large IDispatch-based COM vtable of 35 extra methods, each declared to return an
 * HRESULT and described by an array of jniwrapper parameter types. The constructor first lets
 * IDispatchVTBL register its own slots, then appends all 35 callbacks in one addMembers call, so
 * slot numbers continue from the base ones in array order. Arguments mix by-value BStr, Variant,
 * VariantBool, Int32, IUnknownImpl and the two enumeration types with pointers to dispatch wrapper
 * types. Five entries fill a WebBrowser pointer and three fill a Document2 pointer. Since the
 * class is final, no subclass can append slots after these.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.ComFlagsEnumeration;
import com.evnorex.ole.automation.ComStatusEnumeration;

/**
 * Every entry that has a trailing index has exactly one Pointer parameter, and it is the last one,
 * so the index equals the parameter count minus one. For example, the entry taking a BStr, two
 * Variants and a Document2 pointer has four parameters and index 3. The entry taking a BStr, four
 * Variants and a ShellDispatch pointer has six parameters and index 5. Entries built without an
 * index take only by-value arguments. These include the one with an empty parameter array and the
 * ones taking six Variants or two Int32 values.
 */
public final class ExtendedDispatchVTBL extends IDispatchVTBL {
  /**
   * When adding or editing an entry, keep the index aimed at its Pointer argument. An index
   * pointing at a by-value BStr or Variant would mark the wrong argument as the out parameter.
   * Several entries share a signature, such as the three that each take a single BStr pointer and
   * the two that take a BStr, two Variants and a Document2 pointer. Swapping such a pair leaves
   * every signature valid but sends each call to the other method. Inserting anywhere shifts every
   * later slot.
   */
  public ExtendedDispatchVTBL(CoClassMetaInfo oCoClassMetaInfo) {
    // The base constructor must finish before addMembers, because the appended slots are numbered
    // after whatever IDispatchVTBL has already registered. Java's rule that the super call comes
    // first guarantees this order. The CoClassMetaInfo is passed straight through unchanged. Each
    // callback receives this as its first argument, binding it to this vtable instance rather than
    // to a shared one.
    super(oCoClassMetaInfo);
    // Methods are registered in vtable order; the trailing index marks the out parameter.
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new IUnknownImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new IUnknownImpl()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Variant(), new Variant(), new Variant(), new Variant(),
                            new Variant(), new Variant()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new BStr(), new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new com.evnorex.automation.dispatch.DocumentWrapper())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new ComFlagsEnumeration(), new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new com.evnorex.automation.dispatch.WorkbookDispatch())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr(), new Variant(), new Variant(),
                            new Pointer(new com.evnorex.automation.dispatch.Document2())}, 3),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr(), new Variant(), new Variant(),
                            new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 3),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr(), new Variant(),
                            new Pointer(new com.evnorex.automation.dispatch.WorkbookDispatch2())}, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr(), new Variant(),
                            new Pointer(new com.evnorex.automation.dispatch.DocumentDispatch2())}, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new com.evnorex.automation.dispatch.DocumentDispatch2())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr(), new BStr(), new Pointer(new VariantBool())}, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr(), new Variant(),
                            new Pointer(new com.evnorex.automation.dispatch.DocumentObject())}, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Variant(), new ComFlagsEnumeration(),
                            new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Variant(), new Pointer(new com.evnorex.automation.dispatch.WorkbookDispatch2())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new com.evnorex.automation.dispatch.VariantDispatch())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr(), new VariantBool(),
                            new Pointer(new com.evnorex.automation.dispatch.Document2())}, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new BStr(), new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new com.evnorex.automation.dispatch.ApplicationImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new com.evnorex.automation.dispatch.StreamDispatch())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Int32(), new Int32()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new ComStatusEnumeration())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new BStr(), new Variant(), new Variant(),
                    new Pointer(new com.evnorex.automation.dispatch.Document2())}, 3),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new BStr(), new Variant(), new Variant(), new Variant(), new Variant(),
                    new Pointer(new com.evnorex.automation.dispatch.ShellDispatch())}, 5),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new com.evnorex.automation.dispatch.DocumentDispatch2())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new BStr(), new BStr(), new Variant(), new Variant(), new Variant(),
                    new Variant()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Variant(), new Variant(), new Variant(), new Variant(), new Variant(),
                    new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 5)});
  }
}

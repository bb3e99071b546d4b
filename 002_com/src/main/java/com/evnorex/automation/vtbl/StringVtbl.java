/*
 * Lays out a 29-method automation interface for the JNIWrapper COM server, registered in slot
 * order once the ComVariantInvokeVTBL constructor has run. Most entries return one value through
 * an out pointer. These values are strings, integers, booleans, a FlagEnumB, or dispatch objects
 * such as WebBrowser, ApplicationDispatch, WorksheetDispatch, ExtendedFacadeDispatch, PropertyBag
 * and ItemDispatch2. Several reads are followed by a write that takes the same type by value, the
 * shape COM uses for property get and put, and one entry takes no parameters at all. Every method
 * reports an HRESULT.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.FlagEnumB;
import unnamed.StringDecryptor;

/**
 * Not final, unlike the other tables here, so subclasses share this constructor and its member
 * list, and changing the array changes the layout any subclass is built on.
 */
public class StringVtbl extends ComVariantInvokeVTBL {

    /**
     * objectClass describes the coclass whose instance answers these calls and is passed unchanged
     * to the base.
     */
    public StringVtbl(CoClassMetaInfo objectClass) {
        // The base part must exist before addMembers registers the callbacks, each of which names
        // this table as its owner.
        super(objectClass);
        // Slot order comes straight from the array, so the first six entries, two BStr reads
        // followed by a BStr write, repeated twice, take the first six positions of this list, and
        // moving any entry renumbers every later one. Index 0 marks the single out pointer of each
        // read. The 12th entry has Parameter[0] and takes nothing. The 13th takes a WebBrowser by
        // value and returns another WebBrowser through the Pointer at index 1. Boolean pairs use
        // VariantBool in both directions, as an out pointer for the read and as a value for the
        // write.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new com.evnorex.automation.dispatch.WebBrowser())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new com.evnorex.automation.dispatch.ApplicationDispatch())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new com.evnorex.automation.dispatch.WorksheetDispatch())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new com.evnorex.automation.dispatch.WebBrowser(),
                                new Pointer(
                                        new com.evnorex.automation.dispatch.WebBrowser())},
                        1),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new com.evnorex.automation.dispatch.ApplicationDispatch())},
                        0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new com.evnorex.automation.dispatch.ExtendedFacadeDispatch())},
                        0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new VariantBool())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new VariantBool())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new com.evnorex.automation.dispatch.PropertyBag())},
                        0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new FlagEnumB())},
                        0),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(
                                        new com.evnorex.automation.dispatch.ItemDispatch2())},
                        0)});
    }

}

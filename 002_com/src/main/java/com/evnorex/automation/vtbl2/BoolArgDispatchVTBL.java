/*
 * Builds an eleven-entry COM dispatch table on IDispatchVTBL for methods that pass interface
 * pointers, strings, 32-bit integers and VARIANT_BOOL flags. Each entry returns an HResult and has
 * its argument layout fixed by the prototype parameters given. The constructor hands the coclass
 * metadata to the base, then appends the callbacks in array order. The first four entries carry
 * the same pointer types, in the same order, as the other tables in this package.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.ItemDispatch4;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.TextFrameObject;
import unnamed.StringDecryptor;

/**
 * Stateless beyond what the base keeps; the constructor is the whole of its behaviour.
 */
final public class BoolArgDispatchVTBL extends IDispatchVTBL {
    /**
     * typeInfo only flows up to IDispatchVTBL.
     */
    public BoolArgDispatchVTBL(CoClassMetaInfo typeInfo) {
        // Runs before addMembers, so the entries below follow anything the base registers.
        super(typeInfo);

        // Entries that take a Pointer end with 0, marking that pointer as the out slot the result
        // comes back through. The Int32 and VariantBool entries follow the pointer-to-Int32 and
        // pointer-to-VariantBool entries: the first of each pair hands a value back, the second
        // takes one in by value and has no result index. Position alone tells these slots apart,
        // so moving an entry shifts every later slot. The last entry returns an ItemDispatch4
        // through its pointer.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ContainerDispatchImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new OfficeConstants()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ComDispatchObject()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new IDispatchImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new TextFrameObject()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new BStr()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new Int32()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Int32(), }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new VariantBool()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new VariantBool(), }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ItemDispatch4()), }, 0),
        });
    }
}

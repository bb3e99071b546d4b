/*
 * Describes a COM interface's virtual method table so that a Java object can be served to native
 * clients through JNIWrapper. The constructor first hands the co-class metadata to the IDispatch
 * table base class. It then builds one VirtualMethodCallback per interface method and registers
 * the whole array with addMembers. Each callback names its method, declares an HResult status as
 * its native return value, and lists its arguments as Parameter instances. Where a callback also
 * gets an index, that index gives the position of the pointer argument that carries the method's
 * result back to the caller.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.platform.windows.ole.automation.ComEnum;
import com.evnorex.ole.automation2.ComEnumMode;
import com.evnorex.ole.automation2.OrientEnum;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComElement;
import com.evnorex.automation.dispatch2.ComWindow;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchCollection;
import com.evnorex.platform.windows.ole.automation.dispatch.DocumentDispatch9;
import com.evnorex.automation.dispatch2.DocumentImpl;
import com.evnorex.automation.dispatch2.ElementDispatch3;
import com.evnorex.automation.dispatch2.ElementDispatch5;
import com.evnorex.platform.windows.ole.automation.dispatch.Item;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.automation.dispatch2.ViewDispatch5;
import com.evnorex.automation.dispatch2.WindowImpl2;
import com.evnorex.automation.dispatch2.WorkbookSheetWrapper;
import unnamed.StringDecryptor;

/**
 * Final and stateless apart from what the base table keeps, so the only job is the fixed layout
 * built in the constructor. Any change to an interface method's signature must be made here too,
 * or native callers will read arguments of the wrong size and type.
 */
public final class DispatchServerVTBL extends IDispatchVTBL {

    /**
     * Callbacks come in three shapes. A getter takes one Pointer and has index 0, so its result is
     * written through that pointer. A setter takes a plain value such as BStr, VariantBool or
     * OrientEnum and has no index. An action takes an empty Parameter array and reports only its
     * HResult. Getter and setter pairs sit next to each other, for example Pointer(VariantBool)
     * followed by VariantBool. Multi-argument entries put their inputs first and the output
     * pointer last. With BStr, ComEnumMode and Pointer(DocumentDispatch9), the index is 2,
     * matching that third position. With Item and Pointer(Item), it is 1.
     */
    public DispatchServerVTBL(CoClassMetaInfo metaInfo) {
        // Java requires this call to come first, and it also has to run before addMembers so the
        // base table exists when the callbacks are added. In each callback, the Parameter objects
        // only describe the native types to marshal, such as a BStr string, a VariantBool flag or
        // a Variant. The Pointer wrappers mark arguments that are passed by address. The index is
        // needed only when a result comes back through one of those addresses. Entries that pass
        // values in, like the Variant and Variant pair, have none. Giving a setter an index, or
        // the wrong index on a getter, would make the callback treat an input as the output slot.
        super(metaInfo);
        // Callbacks listed in the interface's vtable order
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComEnum())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WindowImpl2())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Item(), new Pointer(new Item())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new DispatchCollection())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Item()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Variant()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComElement())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ViewDispatch5())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OrientEnum())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new OrientEnum()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookSheetWrapper())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new ComEnumMode(), new Pointer(new DocumentDispatch9())}, 2),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Variant(), new Pointer(new ElementDispatch5())}, 2),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Session())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ElementDispatch3())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComWindow())}, 0)
        };

        // Registers the callbacks in array order, which fixes each method's slot in the table
        // after the base-class entries. A client calling the slot for the Int32 getter reaches
        // whichever callback sits at that position. So inserting, removing or reordering an
        // element shifts every later slot and sends existing calls to the wrong method with the
        // wrong argument layout. New methods belong at the point in the array that matches the
        // interface's declaration. Appending them at the end is correct only if the interface also
        // adds them there.
        addMembers(callbacks);
    }
}

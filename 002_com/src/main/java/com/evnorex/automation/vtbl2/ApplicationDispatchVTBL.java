/*
 * Builds the native method table through which COM clients call a Java-side automation object,
 * using JNIWrapper's IDispatchVTBL as the base. The constructor first passes the coclass meta info
 * to the base class. It then registers one VirtualMethodCallback per interface slot; each callback
 * is bound to this table and declared to return an HResult. An entry's position in the array fixes
 * its slot, so a caller reaches each callback only by its index. The class keeps no fields of its
 * own; everything it holds lives in the base class after construction.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.automation.dispatch2.AutomationObject3;
import com.evnorex.automation.dispatch2.ComDispatchBase2;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComDispatchView;
import com.evnorex.automation.dispatch2.ComSession;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentDispatch3;
import com.evnorex.automation.dispatch2.ItemDispatch2;
import com.evnorex.automation.dispatch2.WindowDispatch2;
import com.evnorex.automation.dispatch2.WindowProxy;
import com.evnorex.automation.dispatch2.WorkbookObjectWrapper;
import com.evnorex.automation.dispatch2.WorkbookProxy;
import unnamed.StringDecryptor;

/**
 * The class is final, so no subclass can add to or reorder the slot layout; its whole behaviour
 * comes from the entries registered in the constructor.
 */
public final class ApplicationDispatchVTBL extends IDispatchVTBL {

    /**
     * Registers 31 entries. The first four each take one out pointer, to ContainerDispatchImpl,
     * CollectionObject, ComDispatchObject and IDispatchImpl in that order, which is the same
     * opening run as the other tables in this package. The fifth hands back an Int32. The sixth
     * takes an Int32 followed by a WorkbookObjectWrapper pointer and passes 1; that is the
     * zero-based position of the pointer, as the final index is in every entry here. All the rest
     * take a single out pointer and pass 0. Inserting, removing or swapping any entry shifts every
     * later slot, so callers built against the current layout would reach the wrong callback.
     */
    public ApplicationDispatchVTBL(CoClassMetaInfo metaInfo) {
        // Java requires the base constructor to run first. It receives the coclass meta info, and
        // only after it returns are the callbacks below added, each created with this table as its
        // owner.
        super(metaInfo);
        // Registers the interface methods in vtable order.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32(), new Pointer(new WorkbookObjectWrapper())}, 1), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComSession())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookProxy())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WindowProxy())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WindowProxy())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new AutomationObject3())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentDispatch3())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchBase2())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WindowProxy())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WindowDispatch2())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WindowDispatch2())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ItemDispatch2())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WindowProxy())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchBase2())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new WorkbookObjectWrapper())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchView())}, 0)});
    }
}

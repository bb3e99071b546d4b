/*
 * Declares the dispatch-based vtable for a COM server object: fifteen callbacks are appended after
 * the IDispatch slots, each returning an HRESULT. Most hand back an integer or an object through
 * an out pointer flagged as the return value. The returned types include PageDispatch, WebBrowser,
 * FolderImpl, ItemCollection and IUnknownImpl, so a client reaches all of those objects through
 * this one table.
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
import com.evnorex.automation.dispatch.FolderImpl;
import com.evnorex.automation.dispatch.ItemCollection;
import com.evnorex.automation.dispatch.PageDispatch;
import com.evnorex.automation.dispatch.WebBrowser;

/**
 * Final, so no subclass can append slots after these.
 */
public final class ComCallbackServerVtbl
        extends IDispatchVTBL {

    /**
     * The Parameter objects in each entry are type templates that tell the marshaller how to read
     * arguments. For example, the entry with {Int32, Pointer(PageDispatch)} and index 1 takes an
     * integer in and returns the page through the second parameter.
     */
    public ComCallbackServerVtbl(CoClassMetaInfo metaInfo) {
        // Must run first, because the IDispatch slots it registers come before the entries below.
        // Each later entry's position is the slot number a COM client calls, so reordering,
        // inserting or removing an entry shifts every slot after it.
        super(metaInfo);
        // the trailing int is the index of the [out, retval] parameter
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Int32(), new Pointer(new PageDispatch())}, 1),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Int32(), new Pointer(new PageDispatch())}, 1),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new PageDispatch())}, 1),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new WebBrowser())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new FolderImpl())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new ItemCollection())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new PageDispatch())}, 1),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new PageDispatch())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new PageDispatch())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new PageDispatch())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new PageDispatch())}, 0)
        });
    }
}

/*
 * Builds the vtable for another dispatch-based COM server: fifteen HRESULT-returning callbacks
 * follow the IDispatch slots. They hand back FolderImpl, IDispatchImpl, ItemCollection,
 * IUnknownImpl and DispatchElement objects, or integers, through out pointers. One entry takes no
 * parameters and one takes a single Int32 with no return-value index, so those two report only
 * through their HRESULT.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.DispatchElement;
import com.evnorex.automation.dispatch.FolderImpl;
import com.evnorex.automation.dispatch.ItemCollection;

/**
 * Final, so these fifteen entries end the table.
 */
public final class ComDispatchServerVtbl
        extends IDispatchVTBL {

    /**
     * In the entry with four Variant inputs and a Pointer to DispatchElement, index 4 is
     * zero-based and selects the fifth parameter. The four Variants are therefore inputs, and the
     * element is the result handed back to the caller.
     */
    public ComDispatchServerVtbl(CoClassMetaInfo metaInfo) {
        // The base constructor registers the IUnknown and IDispatch slots first. The entries below
        // take the following slots in array order, so their sequence must match the interface
        // declaration exactly or calls land on the wrong callback.
        super(metaInfo);
        // the trailing int is the index of the [out, retval] parameter
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new FolderImpl())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Variant(), new Variant(), new Variant(), new Variant(), new Pointer(new DispatchElement())}, 4),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new DispatchElement())}, 1),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new DispatchElement())}, 1),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new ItemCollection())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new DispatchElement())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new DispatchElement())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new DispatchElement())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new DispatchElement())}, 0)
        });
    }
}

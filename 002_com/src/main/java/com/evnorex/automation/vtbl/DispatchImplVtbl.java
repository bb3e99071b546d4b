/*
 * Extends the IDispatch method table with fifteen callbacks that pass IDispatchImpl, IUnknownImpl,
 * Int32, ComDispatchObject and ItemCollection values across the COM boundary. The base constructor
 * runs first, then addMembers registers the entries, and the array order fixes which slot each
 * native call reaches. Several entries have the same signature, so position alone tells them
 * apart.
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
import com.evnorex.automation.dispatch.ComDispatchObject;
import com.evnorex.automation.dispatch.ItemCollection;

/**
 * Not final, so a subclass that calls this constructor gets these fifteen slots in this order.
 */
public class DispatchImplVtbl extends IDispatchVTBL {

    /**
     *   Constructs the table of method callbacks for a COM class.
     * @param metaInfo The meta information for the COM class
     */
    public DispatchImplVtbl(CoClassMetaInfo metaInfo) {

        super(metaInfo);

        // Seven entries take only a pointer to an IDispatchImpl, and they differ only by their
        // position and decoded name. Two take a pointer to an Int32, one takes a pointer to an
        // IUnknownImpl, and the last takes a pointer to an ItemCollection; all of these use index
        // 0. Three entries take a Variant followed by a ComDispatchObject pointer and use index 1,
        // because the pointer comes second in {Variant, Pointer}. The only entry without a pointer
        // takes an Int32 by value and has no index. Reordering any of them silently rebinds slots
        // that native callers use by number.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer(new IDispatchImpl()) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer(new Int32()) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer(new Int32()) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer(new IDispatchImpl()) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer(new IUnknownImpl()) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Pointer(new IDispatchImpl() ) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Variant(), new Pointer(new ComDispatchObject() ) }, 1 ),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Pointer(new IDispatchImpl() ) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Pointer(new IDispatchImpl() ) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Pointer(new IDispatchImpl() ) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Pointer(new IDispatchImpl() ) }, 0),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Variant(), new Pointer(new ComDispatchObject() ) }, 1 ),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Int32() }),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Variant(), new Pointer(new ComDispatchObject() ) }, 1 ),

                new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                        new Parameter[] {new Pointer(new ItemCollection() ) }, 0)
        });
    }
}

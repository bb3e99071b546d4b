/*
 * Builds a dispatch-interface method table of eighteen callbacks placed after the inherited
 * dispatch slots. Every entry returns an HResult and delivers its result through the pointer
 * parameter named by its index; none is a by-value setter. Sixteen entries take only that pointer
 * at index 0. The second and third take an Int32 input first and write a DispatchFlag through the
 * pointer at index 1. Several result types recur in separate slots, so those slots differ only by
 * position and by the method name each gets from StringDecryptor.decode.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.ChannelProxy;
import com.evnorex.automation.dispatch.ComArrayHolder;
import com.evnorex.automation.dispatch.ComCollectionWrapper;
import com.evnorex.automation.dispatch.ComItemCollection;
import com.evnorex.automation.dispatch.ComRangeHandle;
import com.evnorex.automation.dispatch.DispatchFlag;
import com.evnorex.automation.dispatch.SessionDispatch;
import com.evnorex.automation.dispatch.StringProperty;
import com.evnorex.automation.dispatch.StringPropertyWrapper;
import com.evnorex.automation.dispatch.ValueProxy;
import unnamed.StringDecryptor;

/**
 * Virtual method table of a dispatch interface; the trailing number of a
 * callback is the index of its return value parameter.
 */
public final class ElementDispatchVTBL extends IDispatchVTBL {
    /**
     * Forwards the metadata and registers the callbacks; nothing is cached on the instance, so
     * each construction builds fresh parameter objects for every entry.
     */
    public ElementDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Runs before the array is built so the inherited dispatch slots exist first; addMembers
        // then appends after them, which fixes where this table's own first slot lies.
        super(coClassMetaInfo);

        // For the second entry the parameters are an Int32 then a pointer to DispatchFlag with
        // index 1, so the Int32 comes from the caller and the flag is written back; an index of 0
        // there would mark the Int32 as the output instead. The remaining entries have a single
        // parameter, so 0 is the only valid index for them. Entries with the same result type,
        // such as the three returning SessionDispatch or the three returning DispatchFlag through
        // their only parameter, are told apart only by position and name, so reordering them
        // silently swaps behaviour.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new Int32())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Int32(),
                    new Pointer(new DispatchFlag())
                },
                1
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Int32(),
                    new Pointer(new DispatchFlag())
                },
                1
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ComCollectionWrapper())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ComCollectionWrapper())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new SessionDispatch())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new SessionDispatch())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new DispatchFlag())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new SessionDispatch())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ComArrayHolder())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new DispatchFlag())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new StringPropertyWrapper())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ValueProxy())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ChannelProxy())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new DispatchFlag())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new StringProperty())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ComRangeHandle())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ComItemCollection())
                },
                0
            )
        };
        // Registers the eighteen callbacks after the inherited slots in the order written, which
        // is the order clients index them by.
        addMembers(callbacks);
    }
}

/*
 * Defines a smaller dispatch table. It sets up the base from the meta info, then appends four
 * slots that return objects through pointers, the same four types in the same order that lead
 * ComDispatchVtblWide and VariantDispatchVtbl. Seven getter/setter pairs follow, over booleans, a
 * string, an integer and a cell type.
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
import com.evnorex.ole.automation2.CellType;
import com.evnorex.ole.automation2.CollectionObject;

/**
 * The class has no fields of its own, so all of its state lives in the base table that the
 * constructor fills.
 */
public final class SimpleDispatchVtbl extends IDispatchVTBL {

    /**
     * The whole slot list is built here, and nothing in this class adds or changes slots
     * afterwards.
     */
    public SimpleDispatchVtbl(CoClassMetaInfo p_metaInfo) {
        super(p_metaInfo);
        // Each getter slot has a Pointer as its only argument, so it carries index 0; each setter
        // takes the bare value and no index. Because order fixes the offsets that clients call
        // through, a new pair added anywhere but after the CellType pair would move every slot
        // behind it.
        addMembers((Parameter[]) new VirtualMethodCallback[] {

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new CollectionObject())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Int32()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new CellType())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new CellType()}),
            
            
        });
    }
}

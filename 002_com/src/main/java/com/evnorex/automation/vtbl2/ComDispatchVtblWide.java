/*
 * Builds a COM IDispatch virtual method table whose custom slots all come from the constructor.
 * The base table is first set up from the class meta info. One ordered array of callbacks is then
 * handed to addMembers, each declaring an HResult return and the native parameter types of one
 * slot. The first four slots hand objects back through pointers, many later slots come in
 * read/write pairs over strings, booleans, integers and wrapper types, and the table ends with
 * four more object-returning slots.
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.Axis;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.BoundsObject;

/**
 * A slot taking a Pointer to a type, directly followed by one taking the bare type (the BStr,
 * VariantBool and Int32 pairs, for example), has the shape of a property getter then setter. The
 * lone Pointer slots for Axis, BoundsObject, the session type and the command, document and mail
 * types have no matching setter slot. The class is final, and its whole layout is fixed in the
 * constructor.
 */
public final class ComDispatchVtblWide extends IDispatchVTBL {

    /**
     * The meta info goes only to the base constructor. The callbacks are added after that call
     * returns, so they follow whatever the base table sets up for itself.
     */
    public ComDispatchVtblWide(CoClassMetaInfo p_metaInfo) {
        // This has to be the first statement, as Java requires. Nothing else in the constructor
        // reads p_metaInfo.
        super(p_metaInfo);
        // Slots are positional: a COM client reaches each one by its offset in the table, so
        // inserting, removing or reordering an entry shifts every later slot. Each entry is bound
        // to this table, and its fresh Parameter instances act as type templates for its
        // arguments. The trailing integer matches the position of the entry's Pointer argument. It
        // is 0 when the Pointer is the only argument and 2 in the entry taking a BStr, an Axis and
        // then a Pointer. Entries with no Pointer leave it out, including the four with no
        // arguments and the one taking a Date.
        addMembers((Parameter[]) new VirtualMethodCallback[] {

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new CollectionObject())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {
                    new BStr(),new Axis(),
                    new Pointer(new com.evnorex.automation.dispatch2.ComElement()),
                    }, 2),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new Axis())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BoundsObject())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Date()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.ComDispatchSession2())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Int32()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Int32()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.CommandDispatch())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.DocumentObjectWrapper())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.DocumentObjectWrapper())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.MailItemImpl())}, 0),
            
        });
    }
}

/*
 * Defines a dispatch table made almost entirely of getter/setter pairs. The getter takes a Pointer
 * to a type and the setter the bare type, over strings, style and flag enums, unsigned integers,
 * booleans, an error code, a Variant and an object type. The base is set up from the meta info
 * first, and the pairs are then appended in one ordered array.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.wrappers.StyleEnum;
import com.evnorex.comwrap.option.UInt32Param;

/**
 * Unlike the other tables in this package, it starts with no object-returning slots; its first
 * slot is a string getter.
 */
public final class StringDispatchVtbl extends IDispatchVTBL {

    /**
     * As in the sibling tables, the meta info goes only to the base constructor, and the slot
     * array is added once afterwards.
     */
    public StringDispatchVtbl(CoClassMetaInfo p_metaInfo) {
        super(p_metaInfo);
        // The order of entries fixes each slot's offset, so pairs must stay adjacent and in place.
        // The DispatchImplBase setter receives the object type itself rather than a pointer to it,
        // and the Variant setter takes a whole Variant by value. The DispatchImplFinal getter
        // stands alone with no setter. Blank lines only group entries visually; they add no slots.
        // Every Pointer slot here has the Pointer as its only argument, so each carries index 0.
        addMembers((Parameter[]) new VirtualMethodCallback[] {

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new StyleEnum())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new StyleEnum()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new UInt32Param())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new UInt32Param()}),

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new FlagEnum())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new FlagEnum()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.items.DispatchImplFinal())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new UInt32Param())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new UInt32Param()}),

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new BStr()}),

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.items.DispatchImplBase())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new com.evnorex.automation.items.DispatchImplBase()}),

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new ErrorCode())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new ErrorCode()}),

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new Variant())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Variant()}),

            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, unnamed.Strings.decode(""), new HResult(), new Parameter[] {new VariantBool()})


        });
    }
}

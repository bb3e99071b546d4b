/*
 * Defines the largest native method table in this group: after the IDispatchVTBL entries it
 * registers twenty-eight HResult-returning callbacks, which occupy vtable indices 7 through 34 as
 * the inline comments record. Each Parameter array lists the argument types in call order, mixing
 * IUnknownImpl interface pointers with Int32, BStr, Variant, VariantBool and Date values. Results
 * come back through Pointer-wrapped objects such as DispatchProxy, ApplicationDispatch3,
 * ComDispatchObject, DispatchObject, EventObject and IntValueDispatch. All the work happens in the
 * constructor, which only describes signatures and declares no state of its own.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.ApplicationDispatch3;
import com.evnorex.automation.dispatch.ComDispatchObject;
import com.evnorex.automation.dispatch.DispatchObject;
import com.evnorex.automation.dispatch.DispatchProxy;
import com.evnorex.automation.dispatch.EventObject;
import com.evnorex.automation.dispatch.IntValueDispatch;
import unnamed.StringDecryptor;

/**
 * Declared final, so no subclass can append slots after index 34. Several neighbouring entries
 * mirror one another: 17 returns an IUnknownImpl through a pointer and 18 takes one, 19 and 31
 * return a BStr while 20 and 32 take one, and 24 turns a Variant into a BStr while 25 turns a BStr
 * into a Variant. Entries 26 and 27 share one Date-in, Date-out signature, so only their position
 * separates them.
 */
public final class DispatchServerVtbl extends IDispatchVTBL {

    /**
     * clazz is only passed on to the base constructor, and no field keeps it. Every Parameter
     * below is created fresh, so two tables built from the same metadata share no parameter
     * objects.
     */
    public DispatchServerVtbl(final CoClassMetaInfo clazz) {
        // Must run first, as Java requires, and it is why the first appended entry lands at index
        // 7: IUnknown contributes three slots and IDispatch four, so 0 to 6 are taken before
        // addMembers runs. A base class with a different slot count would move every index and
        // leave the index comments wrong.
        super(clazz);

        // The trailing integer is the zero-based position of the entry's Pointer parameter, the
        // value the callback hands back. Index 11 has nine Variant inputs and then a DispatchProxy
        // pointer, hence 9, and index 22 takes BStr, VariantBool and Int32 before its EventObject
        // pointer, hence 3. Entries without a trailing number (10, 13, 15, 18, 20, 32) take no
        // Pointer. Indices 8 and 9 differ only in their second argument, Int32 versus BStr.
        // Inserting or removing an entry shifts every later index, so a client built against the
        // old order would reach the wrong method.
        addMembers(new VirtualMethodCallback[]{

            // index == 7
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new IUnknownImpl(),
                        new Int32(),
                        new Pointer(new Variant())
                    },
                    2),

            // index == 8
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new IUnknownImpl(),
                        new Int32(),
                        new Variant(),
                        new VariantBool(),
                        new Pointer(new Int32())
                    },
                    4),

            // index == 9
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new IUnknownImpl(),
                        new BStr(),
                        new Variant(),
                        new VariantBool(),
                        new Pointer(new Int32())
                    },
                    4),

            // index == 10
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Int32(),
                        new Int32()
                    }),

            // index == 11
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Variant(),
                        new Pointer(new DispatchProxy())
                    },
                    9),

            // index == 12
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr(),
                        new BStr(),
                        new Pointer(new VariantBool())
                    },
                    2),

            // index == 13
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr()
                    }),

            // index == 14
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr(),
                        new Pointer(new ApplicationDispatch3())
                    },
                    1),

            // index == 15
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{

                    }),

            // index == 16
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

            // index == 17
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new IUnknownImpl())
                    },
                    0),

            // index == 18
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new IUnknownImpl()
                    }),

            // index == 19
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

            // index == 20
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr()
                    }),

            // index == 21
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr(),
                        new Variant(),
                        new Pointer(new ComDispatchObject())
                    },
                    2),

            // index == 22
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr(),
                        new VariantBool(),
                        new Int32(),
                        new Pointer(new EventObject())
                    },
                    3),

            // index == 23
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

            // index == 24
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Variant(),
                        new Pointer(new BStr())
                    },
                    1),

            // index == 25
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr(),
                        new Pointer(new Variant())
                    },
                    1),

            // index == 26
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new com.jniwrapper.win32.com.types.Date(),
                        new Pointer(new com.jniwrapper.win32.com.types.Date())
                    },
                    1),

            // index == 27
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new com.jniwrapper.win32.com.types.Date(),
                        new Pointer(new com.jniwrapper.win32.com.types.Date())
                    },
                    1),

            // index == 28
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new IUnknownImpl(),
                        new Int32(),
                        new Pointer(new DispatchObject())
                    },
                    2),

            // index == 29
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new IUnknownImpl(),
                        new VariantBool(),
                        new Pointer(new IntValueDispatch())
                    },
                    2),

            // index == 30
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr(),
                        new VariantBool(),
                        new Pointer(new ComDispatchObject())
                    },
                    2),

            // index == 31
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

            // index == 32
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr()
                    }),

            // index == 33
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr(),
                        new Variant(),
                        new Variant(),
                        new Pointer(new ComDispatchObject())
                    },
                    3),

            // index == 34
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr(),
                        new Pointer(new BStr())
                    },
                    1)
        });
    }
}

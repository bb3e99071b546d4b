/*
 * Builds the native call table for a COM interface whose own methods come after the standard
 * IDispatch ones, so that calls arriving through it can be unpacked into Java values. The
 * constructor first lets the IDispatchVTBL base set itself up from the class metadata. It then
 * describes each further slot as a VirtualMethodCallback: a method name returned by
 * StringDecryptor.decrypt, an HResult result, parameter templates and, where a value comes back,
 * the index of the parameter that carries it. The finished array goes to addMembers in one call,
 * and its order is the slot order callers rely on.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch.ApplicationDispatch3;
import unnamed.StringDecryptor;

/**
 * Declares no fields or methods of its own; all it adds on top of IDispatchVTBL is the slot list
 * registered in the constructor.
 */
public class DispatchCallbackVTBL extends IDispatchVTBL {

    /**
     * Expects the metadata of the class being served. Every slot built here is bound to this table
     * through the this argument. Each entry calls decrypt once, so names are obtained anew
     * whenever an instance is built. Each Parameter is a new object, so no two slots share a
     * template.
     */
    public DispatchCallbackVTBL(CoClassMetaInfo metaInfo) {
        // The base table must be set up from the metadata before any slot is added; Java runs this
        // call first, and the slots below follow those the base registers.
        super(metaInfo);

        // Vtable slots in declaration order; the trailing index marks the out parameter.
        CoInterfaceVTBL.VirtualMethodCallback vmCallbacks[] = {

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new BStr()
                }),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new ApplicationDispatch3())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IUnknownImpl())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new IUnknownImpl()
                }),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new BStr()
                }),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr())
                }, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new BStr()
                }),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Variant()
                }),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Date(), new Int32(), new Variant(), new Pointer(new BStr())
                }, 3),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(), new Variant()
                }),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Int32(),
                        new Pointer(new Variant())
                }, 1),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Int32(),
                        new Variant()
                }),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr())
                }, 0),
        };

        // Registers the whole array as one batch, so position decides which slot each entry
        // serves. The entry with Date, Int32, Variant and a Pointer to BStr uses index 3, so its
        // first three parameters are inputs and the string comes back through the fourth. The
        // entry with Int32 and a Pointer to Variant uses index 1, so the Variant returns through
        // its second parameter. Entries with no index, such as a single BStr or two Variants, hand
        // back only the HResult. Moving, inserting or dropping an entry shifts every later slot,
        // and callers would then reach the wrong method with the wrong argument layout.
        addMembers(vmCallbacks);

    }

}

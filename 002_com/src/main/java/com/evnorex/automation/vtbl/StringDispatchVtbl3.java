/*
 * Adds eight callbacks to IDispatchVTBL, most of them in out-then-in pairs over the same type. The
 * first returns a BStr through a pointer and the second takes one by value, and the fifth-sixth
 * and seventh-eighth entries repeat that shape.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

public final class StringDispatchVtbl3 extends IDispatchVTBL {

    public StringDispatchVtbl3(final CoClassMetaInfo clazz) {
        // Must run before addMembers so these slots start at index 7, after the three IUnknown
        // slots and the four IDispatch slots.
        super(clazz);
        // The third entry writes an IDispatchImpl through its pointer (trailing 0), and the fourth
        // takes no arguments at all. Since the three BStr pairs share their signatures exactly,
        // array position is what tells them apart, and reordering would reroute client calls.
        addMembers(new VirtualMethodCallback[]{
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr()
                    }),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new IDispatchImpl())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{

                    }),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr()
                    }),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new BStr()
                    })
                });
    }
}

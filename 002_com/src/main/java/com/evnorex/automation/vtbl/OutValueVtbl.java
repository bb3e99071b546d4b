/*
 * Adds seven callbacks to IDispatchVTBL that take no input and each return one value through a
 * single pointer, which is why every entry ends in 0. In order they return two BStr values, then
 * an AutomationBase, a Date, a ModeEnumeration, another BStr and a VariantBool.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ModeEnumeration;
import com.evnorex.ole.automation.Document2;
import unnamed.StringDecryptor;

public final class OutValueVtbl extends IDispatchVTBL {

    public OutValueVtbl(final CoClassMetaInfo clazz) {
        // Runs first so the seven entries follow the standard IUnknown and IDispatch slots and
        // start at vtable index 7.
        super(clazz);
        // The array order is the vtable order a client relies on. The three BStr entries (first,
        // second and sixth) have identical signatures, so nothing but position separates them, and
        // moving one would make a caller reach a different method.
        addMembers(new VirtualMethodCallback[]{
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase())
                    },
                    0),
                    
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new com.jniwrapper.win32.com.types.Date())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new ModeEnumeration())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new BStr())
                    },
                    0),
                    
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new VariantBool())
                    },
                    0)
                });
    }
}

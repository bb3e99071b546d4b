/*
 * Declares the slot layout of a third IDispatch interface served from Java, in the same way as the
 * other tables. IDispatchVTBL receives the coclass metadata, and the constructor appends
 * HResult-returning callbacks in slot order. After the same four object getters come string
 * read/write pairs, a lone string getter and a font object getter. The table ends with a Variant
 * getter and setter pair, a no-argument call and a VariantBool getter.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.client.platform.windows.ole.FontObject;
import unnamed.StringDecryptor;

public final class VariantDispatchVTBL6 extends IDispatchVTBL
{
    /**
     * The Pointer to Variant entry carries return index 0, so the callee fills the Variant the
     * caller supplied. The bare Variant entry that follows it receives a Variant value to read.
     * The FontObject entry returns an object through its out-pointer in the same way as the
     * interface getters above it.
     */
    public VariantDispatchVTBL6( CoClassMetaInfo metaInfo )
    {
        // The inherited slots are set up before the append. Reordering or removing any entry below
        // would move every later slot and break callers built against this layout.
        super(metaInfo);
        // last argument is the index of the parameter that receives the return value
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ContainerDispatchImpl()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new CollectionObject()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ComDispatchObject()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new IDispatchImpl()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new FontObject()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Variant()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Variant() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{  }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new VariantBool()) }, 0)
        });
    }
}

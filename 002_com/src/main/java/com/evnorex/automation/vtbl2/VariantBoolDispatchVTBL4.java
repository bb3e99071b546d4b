/*
 * Declares the slot layout of another IDispatch interface served from Java, built the same way.
 * IDispatchVTBL receives the coclass metadata, and the constructor appends HResult-returning
 * callbacks in the order native callers index them. The first four entries return a container, a
 * collection, a dispatch object and a plain IDispatch, which matches the head of the other tables
 * here. The remaining entries add string and VariantBool getters, an application getter, a
 * no-argument call and a string-to-document lookup.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch2.ApplicationImpl2;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.ElementDispatch5;
import com.evnorex.ole.automation2.CollectionObject;
import unnamed.StringDecryptor;

public final class VariantBoolDispatchVTBL4 extends IDispatchVTBL
{
    /**
     * The entry that takes a BStr followed by a Pointer to AutomationDocumentImpl reads a string
     * from parameter 0. Because its return index is 1, it hands the document object back through
     * parameter 1. Both VariantBool entries only return a flag, and neither has a matching
     * by-value setter in this table.
     */
    public VariantBoolDispatchVTBL4( CoClassMetaInfo metaInfo )
    {
        // The base slots are laid out here before addMembers appends. Keeping the order of the
        // array below unchanged is what keeps each later slot index stable for native callers.
        super(metaInfo);
        // last argument is the index of the parameter that receives the return value
        addMembers(new VirtualMethodCallback[]{
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ContainerDispatchImpl()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new CollectionObject()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ComDispatchObject()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new IDispatchImpl()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new VariantBool()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ApplicationImpl2()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new VariantBool()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{  }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr(), new Pointer(new AutomationDocumentImpl()) }, 1),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ElementDispatch5()) }, 0)
        });
    }
}

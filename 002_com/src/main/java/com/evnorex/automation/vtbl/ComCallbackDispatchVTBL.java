/*
 * Defines a dispatch vtable whose extra methods, beyond the ones IDispatchVTBL provides, mostly
 * hand back an object through an out pointer: WebBrowser, FolderImpl, ItemCollection, ShapeImpl or
 * IUnknownImpl. Every entry returns an HResult. A COM client reaches each method by its position
 * in the table, so the order of this array is part of the interface's binary layout.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.FolderImpl;
import com.evnorex.automation.dispatch.ItemCollection;
import com.evnorex.automation.dispatch.ShapeImpl;
import com.evnorex.automation.dispatch.WebBrowser;
import unnamed.StringDecryptor;

public class ComCallbackDispatchVTBL extends IDispatchVTBL
{
    public ComCallbackDispatchVTBL(CoClassMetaInfo clsMetaInfo)
    {
        // The superclass sets up the inherited IDispatch slots before addMembers runs, so the
        // entries below extend that table rather than replacing it.
        super(clsMetaInfo);

        // The trailing number on each entry is the zero-based index of its pointer parameter. For
        // example, {BStr, Variant, Pointer(WebBrowser)} gives 2, {Variant, Pointer(WebBrowser)}
        // gives 1, and a lone pointer gives 0. The single Int32-by-value entry has no pointer and
        // so passes no index. Inserting, removing or reordering an entry moves every later method
        // to a different slot.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new IUnknownImpl())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new FolderImpl())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(), new Variant(), new Pointer(new WebBrowser())}, 2),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new WebBrowser())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new WebBrowser())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new WebBrowser())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new WebBrowser())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Variant(), new Pointer(new WebBrowser())}, 1),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Variant(), new Pointer(new WebBrowser())}, 1),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int32()}),

            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new IUnknownImpl())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new ItemCollection())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr(), new Variant(), new Pointer(new ShapeImpl())}, 2),
        });
    }
}

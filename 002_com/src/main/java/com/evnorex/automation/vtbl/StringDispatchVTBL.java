/*
 * Builds the COM virtual method table for a dispatch object with nineteen HResult slots. The first
 * eighteen form nine pairs: a pointer to a ParagraphAlignment, VariantBool, BStr,
 * AlignEnumeration, SortOrder or ViewMode3, followed by the same type by value. Four of the nine
 * pairs use BStr. The final slot takes no parameters at all.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.AlignEnumeration;
import com.evnorex.ole.automation.ParagraphAlignment;
import com.evnorex.ole.automation2.SortOrder;
import com.evnorex.ole.automation.ViewMode3;
import unnamed.StringDecryptor;

public final class StringDispatchVTBL extends IDispatchVTBL {
    public StringDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Slot order is the contract with callers, and the four BStr pairs have identical
        // signatures, so only their position keeps them distinct. In each pair the pointer entry
        // carries index 0, its only parameter. The by-value partner carries none. The closing
        // entry has an empty Parameter array and no index, since nothing is passed in or written
        // back. A new member belongs after it, so that every existing slot keeps its position.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ParagraphAlignment())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new ParagraphAlignment()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr()}), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new AlignEnumeration()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new AlignEnumeration()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new SortOrder()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new SortOrder()}), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ViewMode3()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new ViewMode3()}), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { })});
    }
}

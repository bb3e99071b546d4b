/*
 * Builds the COM virtual method table for a dispatch server object. The IDispatchVTBL base takes
 * the coclass metadata, then six callbacks are added, each returning an HResult. Four pass a value
 * back through a single pointer parameter, and two take an Int32 first and write a DataDispatch
 * through the second.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.DataDispatch;
import com.evnorex.automation.dispatch.QueryImpl;
import unnamed.StringDecryptor;

public final class ComponentDispatchVTBL extends IDispatchVTBL {

    public ComponentDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // COM callers reach these methods by slot position, so inserting, removing or reordering
        // entries shifts every later slot. The trailing number on each entry is the index of its
        // pointer parameter: 0 when the pointer is alone, 1 after an Int32.
        addMembers(new VirtualMethodCallback[] { 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] {new Int32(), new Pointer(new DataDispatch()) }, 1), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] {new Int32(), new Pointer(new DataDispatch()) }, 1),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] {new Pointer(new BStr()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[] { new Pointer(new IUnknownImpl())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[] { new Pointer(new QueryImpl()) }, 0)});
    }
}

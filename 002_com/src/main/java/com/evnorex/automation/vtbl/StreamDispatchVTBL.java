/*
 * Builds the COM virtual method table for a dispatch object with six HResult slots. Three return
 * an AutomationSession through a pointer, either with no input, after a Variant, or after an
 * Int32. The others write an Int32, take an Int32 by value, or write an IUnknownImpl.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.AutomationSession;
import unnamed.StringDecryptor;

public final class StreamDispatchVTBL extends IDispatchVTBL {

    public StreamDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // The three AutomationSession slots are told apart only by their leading argument and
        // their order. The index is 1 where an input comes first and 0 where the pointer is the
        // only parameter.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int32()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new AutomationSession()) }, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] {new Variant(), new Pointer(new AutomationSession()) }, 1), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int32() }),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] {new Int32(), new Pointer(new AutomationSession()) }, 1), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new IUnknownImpl()) }, 0) });
    }
}

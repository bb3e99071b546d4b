/*
 * Builds a custom method table for an IDispatch-based COM object: two read/write pairs, one for a
 * DispatchImplBase value and one for an ErrorCode value, appended in array order after the base
 * IDispatchVTBL slots.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.ErrorCode;
import unnamed.StringDecryptor;

/**
 * Custom IDispatch vtbl.
 */
public final class ComPointerVTBL extends IDispatchVTBL {

    public ComPointerVTBL(final CoClassMetaInfo metaInfo) {
        // Each pair puts the read form first, filling the pointer at parameter 0, and the write
        // form second, which takes the value and has no result index. Swapping them changes which
        // slot a caller reaches.
        super(metaInfo);

        // The trailing index names the parameter that receives the result.
        final VirtualMethodCallback[] methodsToAdd = {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] { new Pointer(new com.evnorex.automation.items.DispatchImplBase()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new com.evnorex.automation.items.DispatchImplBase() }),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new ErrorCode()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new ErrorCode() })
            };
                
            this.addMembers(methodsToAdd);
    }
}

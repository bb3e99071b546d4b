/*
 * Describes ten extra methods on top of the IDispatch table as callback descriptors, each
 * returning an HResult and taking exactly one parameter. Every output parameter is at index 0, and
 * by-value entries carry no index. The constructor registers them after the superclass's entries,
 * so array order sets slot order.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.DocumentDispatch3;
import com.evnorex.automation.dispatch.TextRangeWrapper;
import unnamed.StringDecryptor;

public final class DispatchCallbackVtbl extends IDispatchVTBL {

    public DispatchCallbackVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Entries alternate between output pointers and by-value inputs. An IDispatchImpl output
        // is followed by an IDispatchImpl input, then two more IDispatchImpl outputs. Each BStr
        // pair puts the pointer first and the by-value form second. The list closes with
        // DocumentDispatch3 and TextRangeWrapper outputs.
        VirtualMethodCallback[] callbacks =  {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new IDispatchImpl()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentDispatch3())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new TextRangeWrapper())}, 0)};
        // Adds the ten entries in order; a change in position moves every slot after it.
        addMembers(callbacks);
    }
}

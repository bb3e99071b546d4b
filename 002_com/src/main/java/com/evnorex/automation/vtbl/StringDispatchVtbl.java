/*
 * Adds two read-only methods to AutomationBase's callback table: one returns a BSTR and one
 * returns an AutomationObject, each through a pointer at argument index 0. Neither has a setter
 * counterpart, so through this table callers can only read these values.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.AutomationObject;
import unnamed.StringDecryptor;
import com.evnorex.desktop.win32.ole.automation.vtbl.AutomationBase;

public final class StringDispatchVtbl extends AutomationBase {
    public StringDispatchVtbl(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        this.addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new AutomationObject())}, 0)
        });
    }
}

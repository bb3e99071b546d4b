/*
 * Builds the COM vtable for an IDispatch-derived interface that adds one method. That method
 * returns an HRESULT and has a single out-parameter, a pointer to a ComEnumCommand.
 * FlagEnumDispatchVTBL extends this class and appends its own entries after this one.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ComEnumCommand;
import unnamed.StringDecryptor;

public class BaseDispatchVTBL extends IDispatchVTBL {
    public BaseDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Registers this interface's methods in vtable order
        this.addMembers(
                new VirtualMethodCallback[]{
                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new ComEnumCommand()) }, 0)
                }
        );
    }
}

package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of an Outlook COM object: created empty, the native call fills it through a pointer.
 */
public class FoldersObject extends IDispatchImpl implements com.evnorex.personal.outlook.api.Folders {
    public FoldersObject() {
    }

    public FoldersObject(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public FoldersObject(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public Object clone() {
        return new FoldersObject(this);
    }
}

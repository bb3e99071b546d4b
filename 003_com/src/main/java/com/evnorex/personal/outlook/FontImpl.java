package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of an Outlook COM object: created empty, the native call fills it through a pointer.
 */
public class FontImpl extends IDispatchImpl implements com.evnorex.personal.outlook.api.Font2 {
    public FontImpl() {
    }

    public FontImpl(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public FontImpl(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public Object clone() {
        return new FontImpl(this);
    }
}

package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of an Outlook COM object: created empty, the native call fills it through a pointer.
 */
public class ItemPropertiesImpl extends IDispatchImpl implements com.evnorex.personal.outlook.api.ItemProperties2, com.evnorex.personal.outlook.api.ItemProperties {
    public ItemPropertiesImpl() {
    }

    public ItemPropertiesImpl(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public ItemPropertiesImpl(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public Object clone() {
        return new ItemPropertiesImpl(this);
    }
}

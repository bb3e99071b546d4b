package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of an Outlook COM object: created empty, the native call fills it through a pointer.
 */
public class UserPropertiesImpl extends IDispatchImpl implements com.evnorex.personal.outlook.api.UserProperties, com.evnorex.personal.outlook.api.UserProperties2 {
    public UserPropertiesImpl() {
    }

    public UserPropertiesImpl(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public UserPropertiesImpl(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public Object clone() {
        return new UserPropertiesImpl(this);
    }
}

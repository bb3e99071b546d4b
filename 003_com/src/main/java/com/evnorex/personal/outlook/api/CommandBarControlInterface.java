package com.evnorex.personal.outlook.api;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of an Outlook type-library object; the vtable code creates it empty and the native call
 * fills it. Its methods go through IDispatch.
 */
public class CommandBarControlInterface extends IDispatchImpl {
    public CommandBarControlInterface() {
    }

    public CommandBarControlInterface(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public CommandBarControlInterface(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public Object clone() {
        return new CommandBarControlInterface(this);
    }
}

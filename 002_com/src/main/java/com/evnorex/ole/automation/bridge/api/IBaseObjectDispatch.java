package com.evnorex.ole.automation.bridge.api;

import com.evnorex.ole.automation.ComEnumCommand;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IBaseObjectDispatch extends IDispatch {
    ComEnumCommand getCommandEnum() throws ComException;
}

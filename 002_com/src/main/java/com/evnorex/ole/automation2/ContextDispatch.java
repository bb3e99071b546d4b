package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface ContextDispatch extends IDispatch {

}

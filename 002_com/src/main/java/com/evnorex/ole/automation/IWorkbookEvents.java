package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;

public interface IWorkbookEvents extends IDispatch {

}

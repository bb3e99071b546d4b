package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;

public interface SharedMarker extends IDispatch {

}

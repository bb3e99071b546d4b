package com.evnorex.os.windows.outlook.office;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Office type-library interface COMAddIn; COMAddInImpl implements it.
 */
public interface COMAddIn extends IDispatch {
}

package com.evnorex.os.windows.outlook.office;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Office type-library interface COMAddIns; COMAddInsImpl implements it.
 */
public interface COMAddIns extends IDispatch {
}

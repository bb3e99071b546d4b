package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Outlook type-library interface {00063020-0000-0000-C000-000000000046}; _DocumentItemImpl implements it.
 */
public interface _DocumentItem extends IDispatch {
}

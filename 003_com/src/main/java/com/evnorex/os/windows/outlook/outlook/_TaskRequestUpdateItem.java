package com.evnorex.os.windows.outlook.outlook;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Outlook type-library interface {00063037-0000-0000-C000-000000000046}; _TaskRequestUpdateItemImpl implements it.
 */
public interface _TaskRequestUpdateItem extends IDispatch {
}

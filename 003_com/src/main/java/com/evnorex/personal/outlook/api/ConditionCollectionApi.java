package com.evnorex.personal.outlook.api;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Outlook type-library interface; the classes of com.evnorex.personal.outlook implement it.
 */
public interface ConditionCollectionApi extends IDispatch {
}

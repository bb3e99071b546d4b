package com.evnorex.personal.outlook.api;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Outlook rule (type-library interface); com.evnorex.personal.outlook.RuleDispatch wraps it.
 */
public interface Rule2 extends IDispatch {
}

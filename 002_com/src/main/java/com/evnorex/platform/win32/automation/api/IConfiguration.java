package com.evnorex.platform.win32.automation.api;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * The object that IAutomation.configure(...) hands back; the wrappers pass it on as a typed pointer.
 */
public interface IConfiguration extends IDispatch {
}

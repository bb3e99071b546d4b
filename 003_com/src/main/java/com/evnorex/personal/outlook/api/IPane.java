package com.evnorex.personal.outlook.api;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Office type-library interface; the classes of com.evnorex.personal.commandbar implement it.
 */
public interface IPane extends IDispatch {
}

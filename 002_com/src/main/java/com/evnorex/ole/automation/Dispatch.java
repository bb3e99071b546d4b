package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * The DocumentDispatch interface under the name some wrappers give it.
 */
public interface Dispatch extends DocumentDispatch {
}

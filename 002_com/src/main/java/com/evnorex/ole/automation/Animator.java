package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; the wrappers pass it on as a typed pointer.
 */
public interface Animator extends IDispatch {
}

package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library (the frames of an application window); the wrappers pass
 * it on as a typed pointer.
 */
public interface TaskQueue extends IDispatch {
}

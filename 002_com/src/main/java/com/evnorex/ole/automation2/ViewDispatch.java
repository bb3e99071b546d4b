package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; RangeDispatch3 in the automation dispatch package calls its slots.
 */
public interface ViewDispatch extends IDispatch {
}

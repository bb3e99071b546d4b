package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; RangeDispatch2 in the automation dispatch package calls its slots.
 */
public interface Addin extends IDispatch {
}

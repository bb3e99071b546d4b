package com.evnorex.integration.ole.date.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * Wrapper interface that the exporter attaches to a calendar item to save it to a file.
 */
public interface CalendarDispatch extends IDispatch {
    void attach(IDispatch item) throws ComException;

    void saveAs(BStr path, Variant type) throws ComException;
}

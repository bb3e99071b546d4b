package com.evnorex.integration.ole.date.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * Wrapper interface that the exporter attaches to a contact item to save it and to read the fields the
 * item itself does not give.
 */
public interface ApplicationObjectDispatch extends IDispatch {
    void attach(IDispatch item) throws ComException;

    void saveAs(BStr path, Variant type) throws ComException;

    BStr getDepartment() throws ComException;

    BStr getOfficeLocation() throws ComException;

    BStr getWebPage() throws ComException;

    BStr getBusinessFax() throws ComException;

    BStr getNotes() throws ComException;
}

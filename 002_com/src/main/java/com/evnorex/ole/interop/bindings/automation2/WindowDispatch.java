package com.evnorex.ole.interop.bindings.automation2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; WindowImpl2 in the automation dispatch package calls its slots.
 */
public interface WindowDispatch extends IDispatch {

    Document5 getHost() throws ComException;

    IUnknown getUnknownRef() throws ComException;

    OfficeConstants getCursor() throws ComException;

    WorkbookDispatch2 getPane() throws ComException;

    Int32 getSize() throws ComException;

    IDispatch getNextDispatch() throws ComException;

    RangeDispatch3 findChild(BStr bstr, Variant variant) throws ComException;

    RangeDispatch3 getItemAt(Variant variant) throws ComException;

    RangeDispatch3 getFirstItem() throws ComException;

    RangeDispatch3 getNextItem() throws ComException;

    RangeDispatch3 getEntry() throws ComException;

    RangeDispatch3 getLastItem() throws ComException;

    void setCount(Int32 value) throws ComException;
}

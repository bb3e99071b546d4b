package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.ole.automation2.SelectionObject;

public interface Settings extends WorksheetDispatch {
    String lookupKey = unnamed.StringDecryptor.decryptXorString("");

    void setTitle(BStr title) throws ComException;

    BStr getTitle() throws ComException;

    BStr getComment() throws ComException;

    IDispatchRange getField() throws ComException;

    IDispatchRange getFallback() throws ComException;

    SelectionObject getLayout() throws ComException;

    void setComment(BStr comment) throws ComException;
}

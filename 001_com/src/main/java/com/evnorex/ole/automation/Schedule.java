package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface Schedule extends IDispatch {
    String lookupKey = unnamed.StringDecryptor.decryptXorString("");

    Date getDate() throws ComException;

    VariantBool isRecurring() throws ComException;

    Outline getOutline() throws ComException;
}

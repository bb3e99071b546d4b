package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Toggle extends IDispatch {
    String lookupKey = unnamed.StringDecryptor.decryptXorString("");

    ViewFlags getStyle() throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    VariantBool isEnabled() throws ComException;
}

package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface Label2 extends Toggle {
    String lookupKey = unnamed.StringDecryptor.decryptXorString("");

    void setText(BStr text) throws ComException;

    BStr getText() throws ComException;
}

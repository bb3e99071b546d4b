package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;

public interface Counter extends ObjectBase {
    String lookupKey = unnamed.StringDecryptor.decryptXorString("");

    void setLimit(Int32 limit) throws ComException;

    ComEnumStates getRange() throws ComException;

    Int32 getCount() throws ComException;

    void setOffset(Int32 offset) throws ComException;

    Int32 getOffset() throws ComException;

    void setRange(ComEnumStates range) throws ComException;
}

package com.evnorex.ole.automation;

import unnamed.StringDecryptor;

public interface DocumentDispatch
    extends DocumentInterface
{
    public static final String idText =
        StringDecryptor.decryptXorString("");
}

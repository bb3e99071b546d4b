package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface FolderHandle extends Document2 {
    String uuid = StringDecryptor.decrypt("");

    StateFlags getFolder01() throws ComException;
    IComSettings setFlag03(VariantBool param) throws ComException;
}

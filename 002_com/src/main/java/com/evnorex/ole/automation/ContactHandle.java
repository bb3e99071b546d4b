package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ContactHandle extends IDispatch {
    String uuid = StringDecryptor.decrypt("");

    BStr getName01() throws ComException;
    Document2 getParentFolder() throws ComException;
    BStr getName02() throws ComException;
}

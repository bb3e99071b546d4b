package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface StatusDispatch extends IDispatch {
    String lookupKey = StringDecryptor.decrypt("");

    BStr getCaption() throws ComException;

    BStr getMessage() throws ComException;

    Document2 getParentNode() throws ComException;

    Date getDate() throws ComException;

    VariantBool isActive() throws ComException;

    ModeEnumeration getKind() throws ComException;

    BStr getLabel() throws ComException;
}

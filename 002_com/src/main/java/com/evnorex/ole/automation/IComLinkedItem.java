package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface IComLinkedItem extends AutomationBase {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    BStr getLinkedName() throws ComException;

    AutomationBase getLinkedItem() throws ComException;

}

/*
 * Extends Document2 with a BStr name getter and a getter that returns another Document2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface IComLinkedItem extends Document2 {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    BStr getLinkedName() throws ComException;

    Document2 getLinkedItem() throws ComException;

}

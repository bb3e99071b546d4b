/*
 * Declares an IDispatch-based automation interface that reads a name, items, owner, range and
 * settings, each through a getter that throws ComException on failure.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface TableDispatch2 extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    Document6 getItems() throws ComException;

    IDispatch getOwner() throws ComException;

    ErrorCodeEnum getRange() throws ComException;

    ApplicationDispatchFull getSettings() throws ComException;

    BStr getName() throws ComException;
}

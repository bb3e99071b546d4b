/*
 * Declares an IDispatch-based automation interface with read-only getters for text, name, caption,
 * page, range, settings, items and parent.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface TextDispatch extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    ErrorCodeEnum getRange() throws ComException;

    ApplicationDispatchFull getSettings() throws ComException;

    IDispatch getParent() throws ComException;

    BStr getText() throws ComException;

    BStr getName() throws ComException;

    BStr getCaption() throws ComException;

    Document6 getItems() throws ComException;

    /**
     * The page comes back as an ExecutionMode value.
     */
    ExecutionMode getPage() throws ComException;
}

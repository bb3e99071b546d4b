/*
 * Declares an automation interface for walking a sequence of ApplicationDispatch3 items: first,
 * last, next, previous or by index, alongside count, range, items, settings and parent.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface FrameDispatch extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    IDispatch getParent() throws ComException;

    ApplicationDispatch3 getFirst() throws ComException;

    ApplicationDispatch3 getLast() throws ComException;

    ErrorCodeEnum getRange() throws ComException;

    Int32 getCount() throws ComException;

    ApplicationDispatch3 getNext() throws ComException;

    /**
     * Selects an element by Variant index; the other navigation getters take no argument and
     * return the same type.
     */
    ApplicationDispatch3 getAt(Variant index) throws ComException;

    ApplicationDispatchFull getSettings() throws ComException;

    Document6 getItems() throws ComException;

    ApplicationDispatch3 getPrevious() throws ComException;
}

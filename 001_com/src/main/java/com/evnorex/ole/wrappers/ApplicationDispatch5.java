/*
 * Declares an automation interface over IDispatch for a collection-like object: counting, looking
 * items up by key or name, opening documents, and reaching parent, settings, range and items.
 * Every method throws ComException when the call fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ApplicationDispatch5 extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    void refresh() throws ComException;

    IDispatch getParent() throws ComException;

    /**
     * Takes the name as a BStr, flags as a VariantTypeEnum and two Variant arguments, and returns
     * the opened item as a ComDispatchY.
     */
    ComDispatchY openDocument(BStr name,
							  VariantTypeEnum openFlags,
							  Variant openAs,
							  Variant parameters) throws ComException;

    ApplicationDispatchFull getSettings() throws ComException;

    Int32 getCount() throws ComException;

    void setCount(Int32 value) throws ComException;

    ComDispatchY findByName(BStr name) throws ComException;

    ErrorCodeEnum getRange() throws ComException;

    /**
     * Looks an item up by a Variant key, whereas findByName accepts only a BStr name.
     */
    ComDispatchY getItem(Variant key) throws ComException;

    Document6 getItems() throws ComException;
}

/*
 * Declares an automation collection over IDispatch whose lookups, getItems, filterBy and
 * getItemAt, all return WindowDispatch3 wrappers. Positions are Int32 and the filter is a Variant,
 * while getNativeCollection hands back a plain IUnknown rather than a typed wrapper.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ItemCollectionDispatch extends IDispatch {

    public static final String iid = StringDecryptor.decryptXorString("");

    public WindowDispatch3 getItems() throws ComException;

    public Int32 getCount() throws ComException;

    public IUnknown getNativeCollection() throws ComException;

    public WindowDispatch3 filterBy(final Variant filterString) throws ComException;

    public WindowDispatch3 getItemAt(final Int32 index) throws ComException;

    public void removeAt(final Int32 index) throws ComException;
}

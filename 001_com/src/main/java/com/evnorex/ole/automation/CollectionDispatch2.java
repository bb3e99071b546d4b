/*
 * Declares an automation collection interface over IDispatch whose items come back as
 * RangeDispatch2 wrappers addressed by Int32 position. addItem takes a Variant, getOwner returns a
 * plain IUnknown, and every member may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface CollectionDispatch2 extends IDispatch {

    public static final String iid = StringDecryptor.decryptXorString("");

    public IUnknown getOwner() throws ComException;

    public RangeDispatch2 getItem(final Int32 i) throws ComException;

    public void addItem(final Variant var) throws ComException;

    public Int32 getCount() throws ComException;

    public void removeItem(final Int32 i) throws ComException;

    public RangeDispatch2 findItem(final Int32 i) throws ComException;
}

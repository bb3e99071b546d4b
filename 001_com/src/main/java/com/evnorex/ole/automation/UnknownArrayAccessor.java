package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

/**
 * The <code>UnknownArrayAccessor</code> derives from the
 * {@link com.jniwrapper.win32.com.IUnknown} interface.
 */
public interface UnknownArrayAccessor extends IUnknown {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    /**
     * Inserts the given items at <b>index</b>.
     *
     * @param item  input parameter.
     * @param index  input parameter.
     * @throws ComException  if the COM call fails
     */
    void insertItems(IUnknown[] item, Int32 index) throws ComException;

    /**
     * Sets the given items at <b>index</b>.
     *
     * @param item  input parameter.
     * @param index  input parameter.
     * @throws ComException  if the COM call fails
     */
    void setItems(IUnknown[] item, Int32 index) throws ComException;

    /**
     * Inserts the given item at <b>index</b>.
     *
     * @param item  input parameter.
     * @param index  input parameter.
     * @throws ComException  if the COM call fails
     */
    void insertItem(IUnknown item, Int32 index) throws ComException;

    /**
     * Sets the given item at <b>index</b>.
     *
     * @param item  input parameter.
     * @param index  input parameter.
     * @throws ComException  if the COM call fails
     */
    void setItem(IUnknown item, Int32 index) throws ComException;
}

package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.ApplicationInterface;

/**
 * The <code>ObjectAccessor</code> derives from the
 * {@link com.jniwrapper.win32.automation.IDispatch} interface.
 */
public interface ObjectAccessor extends IDispatch {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    /**
     * Retrieves the count.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    Int32 getCount() throws ComException;

    /**
     * Retrieves an IUnknown reference.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    IUnknown getUnknown() throws ComException;

    /**
     * Retrieves the item at the given <b>index</b>.
     *
     * @param index  input parameter.
     * @return object reference returned by the method
     * @throws ComException  if the COM call fails
     */
    ApplicationInterface getItem(Variant index) throws ComException;

    /**
     * Retrieves the index.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    Int32 getIndex() throws ComException;

    /**
     * Retrieves the next object.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    IDispatch getNext() throws ComException;

    /**
     * Retrieves the previous object.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    IDispatch getPrevious() throws ComException;

    /**
     * Retrieves the current item.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    Item getCurrentItem() throws ComException;

    /**
     * Sets the index.
     *
     * @param value  specifies the new index
     * @throws ComException  if the COM call fails
     */
    void setIndex(Int32 value) throws ComException;

    /**
     * Retrieves the owner.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    IUnknown getOwner() throws ComException;

    /**
     * Retrieves the dispatch object.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    IDispatch getDispatch() throws ComException;

    /**
     * Retrieves the item with the given <b>key</b>.
     *
     * @param key  input parameter.
     * @return object reference returned by the method
     * @throws ComException  if the COM call fails
     */
    ApplicationInterface getItemByKey(Variant key) throws ComException;

    /**
     * Finds an item.
     *
     * @param item  input parameter.
     * @param start  input parameter.
     * @param count  input parameter.
     * @param match  input parameter.
     * @return object reference returned by the method
     * @throws ComException  if the COM call fails
     */
    ApplicationInterface findItem(Variant item, Variant start, Variant count, Variant match) throws ComException;
}

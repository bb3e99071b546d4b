package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * The <code>ItemAccessor</code> derives from the
 * {@link ObjectBase} interface.
 */
public interface ItemAccessor extends ObjectBase {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    /**
     * Sets the index.
     *
     * @param value  specifies the new index
     * @throws ComException  if the COM call fails
     */
    void setIndex(Int32 value) throws ComException;

    /**
     * Retrieves the value.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    Variant getValue() throws ComException;

    /**
     * Retrieves the count.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    Int32 getCount() throws ComException;

    /**
     * Sets the state.
     *
     * @param value  specifies the new state
     * @throws ComException  if the COM call fails
     */
    void setState(ComEnumStates value) throws ComException;

    /**
     * Retrieves the state.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    ComEnumStates getState() throws ComException;

    /**
     * Sets the value.
     *
     * @param value  specifies the new value
     * @throws ComException  if the COM call fails
     */
    void setValue(Variant value) throws ComException;
}

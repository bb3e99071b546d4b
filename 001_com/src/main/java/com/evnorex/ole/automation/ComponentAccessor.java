package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * The <code>ComponentAccessor</code> derives from the
 * {@link ObjectBase} interface.
 */
public interface ComponentAccessor extends ObjectBase {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    /**
     * Retrieves the component for the given <b>index</b>.
     *
     * @param index  input parameter.
     * @return object reference returned by the method
     * @throws ComException  if the COM call fails
     */
    ObjectBase getComponent(StatusEnum index) throws ComException;

    /**
     * Retrieves the root.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    ObjectBase getRoot() throws ComException;
}

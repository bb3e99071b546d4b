package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;

/**
 * The <code>NamedAccessor</code> derives from the
 * {@link DocumentInterface} interface.
 */
public interface NamedAccessor extends DocumentInterface {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    // Property accessors

    /**
     * Retrieves the name.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getName() throws ComException;

    /**
     * Retrieves the description.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getDescription() throws ComException;

    void attach(IDispatch item) throws ComException;

    void saveAs(BStr path, Variant type) throws ComException;
}

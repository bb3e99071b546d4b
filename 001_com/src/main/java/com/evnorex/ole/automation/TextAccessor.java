package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * The <code>TextAccessor</code> derives from the
 * {@link ToolbarInterface} interface.
 */
public interface TextAccessor extends ToolbarInterface {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    /**
     * Retrieves the text.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getText() throws ComException;

    /**
     * Sets the text.
     *
     * @param text  specifies the new text
     * @throws ComException  if the COM call fails
     */
    void setText(BStr text) throws ComException;
}

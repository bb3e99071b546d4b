package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * The <code>ListAccessor</code> derives from the
 * {@link ToolbarInterface} interface.
 */
public interface ListAccessor extends ToolbarInterface {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    /**
     * Retrieves the level.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    LevelEnum getLevel() throws ComException;

    /**
     * Sets the level.
     *
     * @param level  specifies the new level
     * @throws ComException  if the COM call fails
     */
    void setLevel(LevelEnum level) throws ComException;
}

/*
 * Dispatch interface extending DocumentAccessor that adds one read-only BStr text value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * ComTextView
 * Dispatch Interface
 */
public interface ComTextView extends DocumentAccessor
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    /**
     * No setter is declared, so the text can only be read through this interface.
     */
    BStr getText() throws ComException;
}

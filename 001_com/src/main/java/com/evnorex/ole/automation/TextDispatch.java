/*
 * Extends Cell with two read-only BStr properties, getName3 and getText3, each declaring
 * ComException. TYPE_ID is computed once at load.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface TextDispatch
        extends Cell {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract BStr getName3()
            throws ComException;

    public abstract BStr getText3()
            throws ComException;
}

/*
 * Extends ApplicationDispatch3 with two BStr reads: a name and a display name.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface NamedItemDispatch  extends ApplicationDispatch3 {
    String lookupName = StringDecryptor.decryptXorString("");

    BStr getName() throws ComException;

    BStr getDisplayName() throws ComException;
}

/*
 * Declares a dispatch interface, extending IComToggle, that reads and writes one BStr text value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface StringHolder extends IComToggle {
    static final String IID = StringDecoder.decrypt("");

    BStr getText() throws ComException;

    void setText(BStr value) throws ComException;

}

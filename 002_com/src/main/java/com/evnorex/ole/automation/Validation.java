/*
 * Extends ApplicationApi with one lookup that returns a Document2 rule for a Variant index.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Validation extends ApplicationApi {
    String IID = unnamed.StringDecryptor.decrypt("");
    
    Document2 getRule(Variant index) throws ComException;
}

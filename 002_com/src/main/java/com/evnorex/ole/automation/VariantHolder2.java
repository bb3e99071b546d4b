/*
 * Declares an interface, extending ComFlagHolder, that reads and writes one untyped Variant
 * through getValue2 and setValue2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface VariantHolder2 extends ComFlagHolder {
    static final String IID = StringDecoder.decrypt("");

    Variant getValue2() throws ComException;

    void setValue2(Variant value) throws ComException;

}

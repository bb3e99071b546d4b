/*
 * Automation interface extending ApplicationInterface2 with a call that takes a VariantBool and
 * returns a ProfileInterface, plus a getter that yields a SortOrderEnum; both may throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ObjectView extends ApplicationInterface2 {

    public final static String sourceId = StringDecoder.decryptXorString("");

    ProfileInterface applyFilter(VariantBool activate) throws ComException;

    SortOrderEnum getFilter() throws ComException;
}

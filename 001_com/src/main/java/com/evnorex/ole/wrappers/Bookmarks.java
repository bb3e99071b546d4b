/*
 * Declares a COM dispatch interface for a collection with a default value, a show-hidden flag and
 * parent, item, range and count accessors. Every method declares ComException, so callers must
 * handle COM failures, and guidText is computed once at class load.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Bookmarks
    extends IDispatch
{

    public final static String guidText =
        StringDecoder.decryptXorString("");

    void setDefault(Variant varParam)
        throws ComException;

    Variant getDefaultValue()
        throws ComException;

    Document6 getApplication()
        throws ComException;

    /**
     * Takes a VariantBool, the same type isShowHidden returns.
     */
    void setShowHidden(VariantBool vbParam)
        throws ComException;

    VariantBool isShowHidden()
        throws ComException;

    ApplicationDispatchFull getParent()
        throws ComException;

    /**
     * Returns a plain IDispatch, unlike the typed results of the other getters.
     */
    IDispatch getItem_Raw()
        throws ComException;

    ContentRange getRange_Raw()
        throws ComException;

    ErrorCodeEnum getCount_Raw()
        throws ComException;

}

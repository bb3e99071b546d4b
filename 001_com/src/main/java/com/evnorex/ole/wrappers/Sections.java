/*
 * Declares a COM dispatch interface for a section collection that looks sections up by Document3,
 * by Document3 array or by Variant, and that adds one or replaces all. Every method declares
 * ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Sections
    extends IDispatch
{

    public final static String guidText =
        StringDecoder.decryptXorString("");

    /**
     * Takes a single Document3; getSections below takes an array, and both return one Paragraph3.
     */
    Paragraph3 getSection(Document3 range)
        throws ComException;

    IDispatch getParent()
        throws ComException;

    /**
     * Takes a whole Paragraph3 array, while add takes a single element.
     */
    void setAll(Paragraph3[] bookmarks)
        throws ComException;

    void add(Paragraph3 range)
        throws ComException;

    Int32 getCount()
        throws ComException;

    Document6 getRange()
        throws ComException;

    ErrorCodeEnum getApplication()
        throws ComException;

    Paragraph3 getSections(Document3[] range)
        throws ComException;

    ApplicationDispatchFull getFirst()
        throws ComException;

    /**
     * The Variant lookup, beside the two Document3-based lookups above.
     */
    Paragraph3 getSectionAt(Variant varParam)
        throws ComException;

}

/*
 * Declares an IDispatch-based COM interface of wrapper accessors, a BStr getter and setter, and an
 * Int32 level value. Every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface OfficeParagraphFormat
    extends IDispatch
{
    String  lookupKey = StringDecoder.decryptXorString("");

    ApplicationDispatchFull getWindowView() throws ComException;

    Sections getColumnObject() throws ComException;

    void setFooterName (BStr bstr) throws ComException;

    BStr getSourceName() throws ComException;

    ErrorCodeEnum getListItems() throws ComException;

    Document6 getDialogBox() throws ComException;

    IDispatch getParentRef() throws ComException;

    AlignEnum getTableItem() throws ComException;

    /**
     * The only read–write pair here, since getLevelValue returns the same Int32 type.
     */
    void setLevelValue (Int32 int32) throws ComException;

    Int32 getLevelValue() throws ComException;
}

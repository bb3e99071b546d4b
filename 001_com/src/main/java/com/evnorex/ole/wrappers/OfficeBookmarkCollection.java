/*
 * Declares an IDispatch-based COM interface of BStr text, VariantBool flag and wrapper-object
 * accessors. Several of its setters take the same types its getters return, so values can be read
 * and written back. Every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface OfficeBookmarkCollection
    extends IDispatch
{
    String  lookupKey = StringDecoder.decryptXorString("");

    BStr getKeyText() throws ComException;

    /**
     * Takes one IFileDispatch. setValueItems below takes an array of the same type, and
     * getSheetValue returns that type.
     */
    void setValueItem (IFileDispatch ifiledispatch) throws ComException;

    Document6 getDialogHandle() throws ComException;

    void setValueItems (IFileDispatch[] array) throws ComException;

    ApplicationDispatchFull getWindowHandle2() throws ComException;

    void setSheetName (BStr bstr) throws ComException;

    VariantBool isSheetVisible() throws ComException;

    void setSheetTitle (BStr bstr) throws ComException;

    IDispatch getSheetRef() throws ComException;

    /**
     * Pairs by type with isSheetVisible above.
     */
    void setSheetVisible (VariantBool sheetvisible) throws ComException;

    VariantBool isSheetProtected() throws ComException;

    ErrorCodeEnum getSheetList() throws ComException;

    IFileDispatch getSheetValue() throws ComException;

    BStr getSheetText() throws ComException;
}

/*
 * Declares an IDispatch interface for a selection-style object. It reads and sets text, mode,
 * style, format, counts and positions as Int32 values, assigns items singly or as arrays, and
 * links to the document, window, parent and application objects. Every member can raise
 * ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.automation.dispatch2.ApplicationObject;
import unnamed.StringDecoder;

public interface Selection6 extends IDispatch {

   /**
    * Evaluated once, when the interface is initialized, from StringDecoder's result.
    */
   final String IID = StringDecoder.decryptXorString("");

    void setMode(ModeEnum a) throws ComException;

    /**
     * getCount2 and getCount both return Int32.
     */
    Int32 getCount2() throws ComException;

    VariantBool isSelected() throws ComException;

    /**
     * setEnd, setOffset, setCount and setStyle all take Int32.
     */
    void setEnd(Int32 a) throws ComException;

    void collapse() throws ComException;

    void exportAs(ExportFormat a) throws ComException;

    /**
     * Takes an IDispatch array plus a BStr, as setItemsNamed does; setItem and setItemNamed take a
     * single IDispatch instead.
     */
    void setItems(IDispatch[] a, BStr b) throws ComException;

    void setSelection(Variant a) throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    void setCount(Int32 a) throws ComException;

    void setOffset(Int32 a) throws ComException;

    ComLevelEnumeration getLevel() throws ComException;

    IDispatch getRange() throws ComException;

    Int32 getCount() throws ComException;

    void setText(BStr a) throws ComException;

    void setItemsNamed(IDispatch[] a, BStr b) throws ComException;

    void setItem(IDispatch a, BStr b) throws ComException;

    /**
     * Returns ModeEnum, the type setMode takes.
     */
    ModeEnum getMode() throws ComException;

    Int32 getStart() throws ComException;

    BStr getText() throws ComException;

    void setFormat(BStr a) throws ComException;

    void setItemNamed(IDispatch a, BStr b) throws ComException;

    void setStyle(Int32 a) throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    IDispatch getParent() throws ComException;

    IDispatch getDocument() throws ComException;

    IDispatch getWindow() throws ComException;

    ApplicationObject getApplicationObject() throws ComException;

    IDispatch getNext() throws ComException;

    Int32 getIndex() throws ComException;

    void setName(BStr a) throws ComException;

    IDispatch getItemByName(BStr a) throws ComException;

    IDispatch getItem() throws ComException;

    /**
     * Returns the Document6 type, whereas getDocument returns a plain IDispatch.
     */
    Document6 getDocumentObject() throws ComException;
}

/*
 * Declares a dispatch interface for a table: row and column counts, width, height and borders, the
 * items and cells it holds as Document3 values, membership tests, selection, and links to its
 * owners and application. Item methods come in single and array forms. Every method declares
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
import com.evnorex.ole.automation2.RangeDispatch4;

public interface Table extends IDispatch
{
    String IID = StringDecoder.decryptXorString("");

    void setRowCount(Int32 param0) throws ComException;

    void setFirstItem(Document3 firstItem) throws ComException;

    void setColumnCount(Int32 count) throws ComException;

    void setBorder(BorderEnum3 border, VariantBool enable) throws ComException;

    void setWidth(Int32 width) throws ComException;

    Int32 getRowCount() throws ComException;

    Document3 getLastItem() throws ComException;

    /**
     * setItems, setCells and setArray each take a Document3 array, while addItem and setItem take
     * a single element.
     */
    void setItems(Document3 items[]) throws ComException;

    RangeDispatch4 getRanges() throws ComException;

    Int32 getColumnCount() throws ComException;

    Int32 getIndex() throws ComException;

    IDispatch getSelf() throws ComException;

    IDispatch getOwner() throws ComException;

    ModeEnum getModeEnum() throws ComException;

    void clear() throws ComException;

    IDispatch getParentDispatch() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    void setValue(Variant param0) throws ComException;

    ViewDispatch getViewDispatch() throws ComException;

    ApplicationObject getApplication() throws ComException;

    void setNamed(BStr name, EnumToggle toggle) throws ComException;

    Int32 getHeight() throws ComException;

    void reset() throws ComException;

    ComInterfaceSix getComInterfaceSix() throws ComException;

    void setCells(Document3 cells[]) throws ComException;

    void setIndex(Int32 param0) throws ComException;

    void autoFit() throws ComException;

    void setMode(ModeEnum mode) throws ComException;

    Variant getVariant() throws ComException;

    void select() throws ComException;

    Document6 getDocument() throws ComException;

    VariantBool containsItem(Document3 item) throws ComException;

    VariantBool containsAll(Document3 items[]) throws ComException;

    VariantBool isBorderSet(BorderEnum3 border) throws ComException;

    ApplicationDispatchFull getDispatchApp() throws ComException;

    void setArray(Document3 items[]) throws ComException;

    void addItem(Document3 item) throws ComException;

    void setItem(Document3 item) throws ComException;

    BStr getText() throws ComException;
    ComInterfaceSix getSelection() throws ComException;
}

/*
 * Declares a COM automation interface extending IDispatch, with property getters and setters plus
 * row and column operations on Int32 arrays. Every method can throw ComException, so each call
 * needs its own failure handling. Document2 and then Workbook build on it.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Automation extends IDispatch
{
    /**
     * Interface fields are implicitly public static final, so this identifier is computed once
     * when the interface is initialized and is shared by every implementer.
     */
    static final String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

    void setValue(Variant index,BStr value) throws ComException;
    void setItem(Int32 index,Variant value) throws ComException;
    /**
     * copyTo, copyFrom, fill and setRange all take a row, column, count and Int32 array, but each
     * in a different parameter order, so check the signature before passing arguments by position.
     */
    void copyTo(Int32 row,Int32 column,Int32 count,Int32[] values,Variant options) throws ComException;
    BStr getText(Variant index) throws ComException;
    void copyFrom(Int32 row,Int32[] values,Int32 column,Int32 count,Variant options) throws ComException;
    IDispatch getParentObject() throws ComException;
    /**
     * getValue takes an Int32 index and a Variant key, while getValueAt takes a row and column
     * pair.
     */
    Variant getValue(Int32 index,Variant key) throws ComException;
    Variant getProperty(Variant name) throws ComException;
    void fill(Int32 row,Int32 column,Int32[] values,Int32 count,Variant options) throws ComException;
    IDispatch getObject(Variant index) throws ComException;
    BStr getName(Variant index) throws ComException;
    BStr getTitle(Variant index) throws ComException;
    Variant getResult(Variant index) throws ComException;
    BStr getDescription(Variant index) throws ComException;
    void remove(Variant index) throws ComException;
    /**
     * find matches against an array of names and findIndex against a single name; both return an
     * Int32.
     */
    Int32 find(BStr[] names,Variant options) throws ComException;
    Variant getDefault() throws ComException;
    BStr getString(Variant index) throws ComException;
    void setName(Variant index,BStr name) throws ComException;
    void setRange(Int32[] values,Int32 row,Int32 column,Int32 count,Variant options) throws ComException;
    Variant getValueAt(Int32 row,Int32 column) throws ComException;
    Int32 getCount() throws ComException;
    Variant getDefaultValue() throws ComException;
    void update(Int32 row,Int32 column,Int32 count,Int32 extra,Variant options) throws ComException;
    BStr getLabel(Variant index) throws ComException;
    Int32 findIndex(BStr name,Variant options) throws ComException;
}

/*
 * Java binding of an automation dispatch interface for a counted collection of Collection items.
 * Items can be looked up by Variant index, by BStr name or by BorderStyleEnumeration, and replaced
 * one at a time or as an array.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface ShapeDispatch2 extends IDispatch{

    /**
     * ProgID computed once from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    Collection getFontByStyle(BorderStyleEnumeration style) throws ComException;

    IDispatch getParent() throws ComException;

    void setFonts(Collection fonts[]) throws ComException;

    Document5 getDocument() throws ComException;

    OfficeConstants getConstants() throws ComException;

    void setFont(Collection font) throws ComException;

    Collection getFontAt(Variant index) throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    Collection getFontByName(BStr name) throws ComException;

    Int32 getCount() throws ComException;
}

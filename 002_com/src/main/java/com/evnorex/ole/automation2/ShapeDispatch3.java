/*
 * Declares the typed Automation collection interface that DocumentDispatch8.getRange returns.
 * getCount gives the size, getSheet and getSheetNamed fetch members, and getUnknown exposes the
 * raw COM object.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ShapeDispatch3 extends IDispatch {

    /**
     * Resolved once by StringDecryptor.decrypt.
     */
    public static final String SHAPE_NAME = StringDecryptor.decrypt("");

    public abstract Document5 getItems() throws ComException;

    /**
     * Takes its selector as a Variant, unlike getSheetNamed, which takes a BStr name, a ColorEnum
     * and two Variants.
     */
    public abstract SheetDispatch3 getSheet(Variant value) throws ComException;

    public abstract void setIndex(Int32 value) throws ComException;

    public abstract Int32 getCount() throws ComException;

    public abstract OfficeConstants getCollection() throws ComException;

    public abstract IUnknown getUnknown() throws ComException;

    public abstract IDispatch getSource() throws ComException;

    public abstract WorkbookDispatch2 getWorkbook() throws ComException;

    public abstract SheetDispatch3 getSheetNamed(BStr name, ColorEnum kind, Variant first, Variant second) throws ComException;
}

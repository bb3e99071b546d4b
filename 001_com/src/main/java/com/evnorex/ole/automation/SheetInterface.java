package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface SheetInterface
    extends IDispatch
{
    /**
     * interface name for SheetInterface
     */
    String INTERFACE_NAME = StringDecryptor.decryptXorString("");

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    IUnknown getOwner()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    WorkbookDispatch getCollection()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    CellDispatch getRanges()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    CellDispatch getCells()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    CellDispatch getCellByName(Variant optionalRank)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    CellDispatch findCell(Variant text)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    CellDispatch getShapes()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    Item getFontSet()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    IUnknown getOwnerSheet()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    Int32 getRowCount()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    CellDispatch getSelected()
        throws ComException;
}

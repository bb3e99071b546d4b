/*
 * Declares the typed Automation interface for a table object: reads of its name, title, count,
 * rows, cells, style and range, plus deleteTable. Each member can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface TableDispatch extends IDispatch {

    String TABLE_NAME = StringDecryptor.decrypt("");

    /**
     * Returns ColorEnum, the same type that ShapeDispatch3.getSheetNamed takes as its second
     * argument.
     */
    public abstract ColorEnum getTableRange() throws ComException;

    public abstract BStr getTableName() throws ComException;

    public abstract IDispatch getTableParent() throws ComException;

    public abstract OfficeConstants getTableRows() throws ComException;

    public abstract WorkbookDispatch2 getTableStyle() throws ComException;

    public abstract Int32 getTableCount() throws ComException;

    public abstract BStr getTableTitle() throws ComException;

    public abstract Document5 getTableCells() throws ComException;

    public abstract void deleteTable() throws ComException;
}

/*
 * Declares the automation interface of a sheet: an Int32 index that can be read and set, and
 * accessors for its cells, ranges, parent, application and name that return other wrapper types.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SheetDispatch2
    extends IDispatch
{
    /**
     * Provided IID can be used to construct instance of type wrapper by class id
     */
    public static final String iidString = StringDecryptor.decrypt("");

    public Document5 getCells() throws ComException;

    public WorkbookInterface getRange(Variant cell) throws ComException;

    public OfficeConstants getApplication() throws ComException;

    public IDispatch getParent() throws ComException;

    /**
     * getRangeArea takes four Variant arguments where getRange takes one; Variant lets each
     * argument carry any automation type.
     */
    public WorkbookInterface getRangeArea(Variant first, Variant second, Variant third, Variant fourth) throws ComException;

    /**
     * Int32
     */
    public Int32 getIndex() throws ComException;

    public WorkbookDispatch2 getName() throws ComException;

    /**
     * Int32
     */
    public void setIndex(Int32 index) throws ComException;
}

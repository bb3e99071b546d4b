package com.evnorex.integration.win32.ole.automation;

import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * COM automation interface; ShellDispatch2 is its wrapper (the TableDispatch that WindowApplication creates).
 */
public interface ConfigSource extends com.evnorex.ole.automation2.TableDispatch
{
    Int32 getTableCount() throws ComException;

    BStr getTableTitle() throws ComException;

    void deleteTable() throws ComException;

    IDispatch getTableParent() throws ComException;

    WorkbookDispatch2 getTableStyle() throws ComException;

    Document5 getTableCells() throws ComException;

    ColorEnum getTableRange() throws ComException;

    BStr getTableName() throws ComException;

    OfficeConstants getTableRows() throws ComException;
}

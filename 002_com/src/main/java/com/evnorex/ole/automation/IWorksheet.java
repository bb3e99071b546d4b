package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.IWindow;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IWorksheet extends IDispatch {
    DispatchWorkbookInterface getChart() throws ComException;
    IDispatch getNames() throws ComException;
    Int32 getIndexValue() throws ComException;
    ApplicationObject getRangeByArg(Variant ix) throws ComException;
    void setIndex(Int32 Index) throws ComException;
    IWindow getWindow() throws ComException;
    IUnknown getDispatchParent() throws ComException;
    ApplicationObject getRangeAt(Variant ix) throws ComException;
    ApplicationObject getColumns(Variant RowIndex1) throws ComException;
    IUnknown getUnknown() throws ComException;
    ApplicationObject findRange(BStr String, Variant rng, Variant SearchOrder, Variant After) throws ComException;
    VariantBool isInRange(Variant l2, Variant l3) throws ComException;
    void activate() throws ComException;
    ApplicationObject getCells() throws ComException;
    ApplicationObject getRows() throws ComException;
    ApplicationObject getUsedRange() throws ComException;
    ApplicationObject getRange() throws ComException;
}

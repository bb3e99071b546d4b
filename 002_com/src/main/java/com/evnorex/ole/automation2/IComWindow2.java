package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IComWindow2 extends IDispatch {
    OfficeConstants getView() throws ComException;
    Document5 getDocument() throws ComException;
    BStr getTitle() throws ComException;
    void setVisible(VariantBool value) throws ComException;
    WorkbookDispatch2 getPanes() throws ComException;
    Int32 getCount() throws ComException;
    ShapeDispatch2 getSelection() throws ComException;
    ChartType2 getApplication() throws ComException;
    IDispatch getActivePane() throws ComException;
    void setCount(Int32 value) throws ComException;
    VariantBool isVisible() throws ComException;
}

package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.ItemDispatch4;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IComShape extends IDispatch {
    com.evnorex.ole.automation2.WorkbookDispatch2 getPane() throws ComException;
    com.evnorex.ole.automation2.OfficeConstants getFills() throws ComException;
    com.evnorex.ole.automation2.Document5 getNodes() throws ComException;
    com.jniwrapper.win32.automation.IDispatch getDrawingObject() throws ComException;
    com.evnorex.ole.automation2.ChartType2 getAnchors() throws ComException;
    com.jniwrapper.win32.automation.types.BStr getShapeName() throws ComException;
    com.jniwrapper.Int32 getZOrder() throws ComException;
    void setZOrder(com.jniwrapper.Int32 zOrder) throws ComException;
    com.jniwrapper.win32.automation.types.VariantBool isHidden() throws ComException;
    void setHidden(com.jniwrapper.win32.automation.types.VariantBool hidden) throws ComException;
    com.evnorex.automation.dispatch2.ItemDispatch4 getLine() throws ComException;
}

package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface SelectionDispatch3 extends IDispatch {
    Document5 getSelectionRange2() throws ComException;
    IDispatch getSelectionApplication() throws ComException;
    ContainerDispatch getSelectionColumns() throws ComException;
    OfficeConstants getSelectionOwner() throws ComException;
    IDispatch getSelectionDocument() throws ComException;
    IDispatch getSelectionParent() throws ComException;
    void collapse() throws ComException;
    WorkbookDispatch2 getSelectionTable() throws ComException;
    VariantBool isSelectionEmpty() throws ComException;
    VariantBool isSelectionActive() throws ComException;
    void setSelectionFlag(VariantBool pxlboffListFilePath) throws ComException;
    Int32 getSelectionCount() throws ComException;
    StateEnumeration getSelectionHyperlink() throws ComException;
    BStr getSelectionPath() throws ComException;
    BStr getSelectionLabel() throws ComException;
    void setSelectionLabel(IDispatch pxlTarget, BStr pxlsbsLabel) throws ComException;
    void setSelectionLabels(IDispatch[] pxlTargets, BStr pxlsbsLabel) throws ComException;
    void selectAll() throws ComException;
    BStr getSelectionText() throws ComException;
    void setSelectionName(BStr pxlsbsSetInfo) throws ComException;
    VariantBool isSelectionBold() throws ComException;
    void setSelectionVisible(VariantBool pxlboffListFilePath) throws ComException;
}

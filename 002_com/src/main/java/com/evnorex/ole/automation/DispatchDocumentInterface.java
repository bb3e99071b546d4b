package com.evnorex.ole.automation;

import com.evnorex.automation.dispatch.VariantHolder;
import com.evnorex.ole.automation.IArrayHolder;
import com.evnorex.ole.automation.IRangeHandle;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface DispatchDocumentInterface extends IDispatch {
    Int32 getCount() throws ComException;
    IComToggle getToggleAt(Int32 arg1) throws ComException;
    IComToggle getToggleById(Int32 arg1) throws ComException;
    ListInterface getList() throws ComException;
    ListInterface getSubList() throws ComException;
    IComToggle getToggle() throws ComException;
    ISheetHolder getSheets() throws ComException;
    ISheetHolder getVisibleSheets() throws ComException;
    ISheetHolder getSelectedSheets() throws ComException;
    IArrayHolder getArrayHolder() throws ComException;
    IComToggle getDefaultToggle() throws ComException;
    StringHolder getStringHolder() throws ComException;
    ISelection getSelection() throws ComException;
    IListFormat getListFormat() throws ComException;
    IComToggle getCurrentToggle() throws ComException;
    IStyleDispatch getStyle() throws ComException;
    IRangeHandle getRange() throws ComException;
    VariantHolder getVariantHolder() throws ComException;
}

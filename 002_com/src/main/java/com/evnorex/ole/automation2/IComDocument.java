package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IComDocument extends IDispatch {
    VariantBool isLocked() throws ComException;
    void setFileName(BStr filename) throws ComException;
    Document5 getContainer() throws ComException;
    void open(Variant language, Variant flags, Variant options, Variant extra) throws ComException;
    void setIndex(Int32 index) throws ComException;
    IRibbon getDataSource() throws ComException;
    OfficeConstants getFolders() throws ComException;
    Int32 getCount() throws ComException;
    IRibbon getTables() throws ComException;
    WorkbookDispatch2 getWindow() throws ComException;
    VariantBool isProtected() throws ComException;
    ComEnumToggle getStore() throws ComException;
    WindowDispatch2 getLinks() throws ComException;
    IDispatch getOwner() throws ComException;
    void setReadOnly(VariantBool readonly) throws ComException;
    BStr getFileName() throws ComException;
}

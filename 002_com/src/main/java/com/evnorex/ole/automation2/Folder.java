package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.Profile;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface Folder extends IDispatch {
    void setFolderName(BStr folderName) throws ComException;
    ApplicationDispatch2 findProfile(Profile paramProfile) throws ComException;
    IDispatch getOwner() throws ComException;
    VariantBool isShared() throws ComException;
    void setEvent(Event2 paramEvent) throws ComException;
    void setStartDate(Date startDate) throws ComException;
    VariantBool isFolder() throws ComException;
    void setRecursive(VariantBool paramRecursive) throws ComException;
    void setFiltered(VariantBool paramFiltered) throws ComException;
    Date getDateModified() throws ComException;
    void setEndDate(Date endDate) throws ComException;
    Date getDateCreated() throws ComException;
    VariantBool isOpenFolder() throws ComException;
    VariantBool isEmptyFolder() throws ComException;
    RangeDispatch3 getParentFolder() throws ComException;
    OfficeConstants getItems() throws ComException;
    void setHeaderShown(VariantBool paramHeaderShown) throws ComException;
    Document5 getSheets() throws ComException;
    WorkbookDispatch2 getPaths() throws ComException;
    void setSorted(VariantBool paramSorted) throws ComException;
    Event2 getEvents() throws ComException;
}

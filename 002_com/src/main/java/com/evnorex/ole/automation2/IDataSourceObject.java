package com.evnorex.ole.automation2;

import com.evnorex.ole.automation.DocumentDispatch2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IDataSourceObject extends IDispatch {
    IWindowObject queryLayer() throws ComException;
    IWindowObject queryNext() throws ComException;
    IDispatch queryContext() throws ComException;
    DocumentDispatch2 queryStyle() throws ComException;
    IWindowObject queryPrevious() throws ComException;
    IWindowObject queryBody() throws ComException;
    Int32 queryIndex() throws ComException;
    IWindowObject queryFirst() throws ComException;
    CommentDispatch queryFilter() throws ComException;
    WorkbookDispatch2 queryModelPage() throws ComException;
    IWindowObject queryLast() throws ComException;
    IWindowObject queryAt(Int32 index) throws ComException;
    Addin2 queryRegion() throws ComException;
    ShapeInterface queryMarks() throws ComException;
    IWindowObject queryHeader() throws ComException;
    Addin2 queryFooter() throws ComException;
    PDispatch queryTable() throws ComException;
    Window2 queryFrame() throws ComException;
    Document5 queryScript() throws ComException;
    IWindowObject queryHead() throws ComException;
    Pane3 queryHandle() throws ComException;
    Addin2 queryRows() throws ComException;
    PDispatch queryColumns() throws ComException;
    IFolder queryDialog() throws ComException;
    CommentDispatch queryTheme() throws ComException;
    Addin2 queryGroup() throws ComException;
    IWindowDispatch3 queryRecord() throws ComException;
    OfficeConstants queryNode() throws ComException;
    IWindowObject queryLeaf() throws ComException;
    IWindowObject queryParentNode() throws ComException;
    IWindowObject queryChildOf() throws ComException;
}

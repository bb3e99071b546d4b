package com.evnorex.ole.automation2;

import com.evnorex.ole.automation2.ThemeColors;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.ole.automation.ComEnumC;

public interface IComSheet extends IDispatch {
    WorkbookDispatch2 getWindow() throws ComException;
    IDispatch getOwner() throws ComException;
    OfficeConstants getColumns() throws ComException;
    Document5 getHyperlinks() throws ComException;
    IDispatch getDrawings() throws ComException;
    ThemeColors getTheme() throws ComException;
    IDispatch getChart() throws ComException;
    KindEnumeration getPageSetup() throws ComException;
    void setContent(Variant Arg1) throws ComException;
    void setPrintOptions(AlignmentKind arg1) throws ComException;
    void setTag(BStr arg1) throws ComException;
    VariantBool isHidden() throws ComException;
    void setName(BStr arg1) throws ComException;
    IDispatch getNames() throws ComException;
    void setTitle(BStr arg1) throws ComException;
    BStr getTag() throws ComException;
    Int32 getRowCount() throws ComException;
    void setTop(Int32 arg1) throws ComException;
    Int32 getTop() throws ComException;
    void setLeft(Int32 arg1) throws ComException;
    Int32 getLeft() throws ComException;
    void setHeight(Int32 arg1) throws ComException;
    void setWidth(Int32 arg1) throws ComException;
    ComEnumC getFormat() throws ComException;
    void setFormatting(ComEnumC arg1) throws ComException;
    void clear() throws ComException;
    IDispatch getPageBreaks() throws ComException;
    IDispatch findName(BStr Name) throws ComException;
    IDispatch getShapes() throws ComException;
    Int32 getZoom() throws ComException;
    void addShape(IDispatch Shape, BStr Array) throws ComException;
    void copyTo(IDispatch[] Shape, BStr Array) throws ComException;
    void addPicture(IDispatch Filename, BStr Array) throws ComException;
    void addPictures(IDispatch[] Filename, BStr Array) throws ComException;
}

package com.evnorex.desktop.platform.win32.interop;

import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentApi;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

/**
 * COM automation interface; Workbook is its wrapper.
 */
public interface Workbook extends IDispatch
{
    ListMode getMargin() throws ComException;

    void setRange(ItemKind range) throws ComException;

    IDispatch select(RangeDispatch3 match) throws ComException;

    DocumentApi search(VariantBool closest) throws ComException;

    BStr getVersion() throws ComException;

    BStr getName() throws ComException;

    BStr getPath() throws ComException;

    ShapeDispatch3 getStyle() throws ComException;

    IUnknown getUnknown() throws ComException;

    void setText(BStr category) throws ComException;

    BStr getComment() throws ComException;

    BStr getText() throws ComException;

    ItemKind getHyperlink() throws ComException;

    VariantBool isReadOnly() throws ComException;

    void setCell(ComEnumG cell) throws ComException;

    ViewKind getBookmark() throws ComException;

    OfficeConstants getConstants() throws ComException;

    BStr getDescription() throws ComException;

    void setValue(Variant custom) throws ComException;

    void setDescription(BStr keywords) throws ComException;

    void setProperty(BStr name, Variant uniqueName) throws ComException;

    WorkbookDispatch2 getRange() throws ComException;

    Font2 getTemplate() throws ComException;

    ChartDispatch getParagraph() throws ComException;

    BStr getLabel() throws ComException;

    void setLabel(BStr author) throws ComException;

    Chart getShape() throws ComException;

    void setBookmark(ViewKind bookmark) throws ComException;

    ComEnumG getCell() throws ComException;

    IDispatch getParent() throws ComException;

    BStr getCaption() throws ComException;

    VariantBool isModified() throws ComException;

    IComSheet getColorFormat() throws ComException;

    void activate() throws ComException;

    Document5 getWorkbook() throws ComException;

    BStr getKey() throws ComException;

    void refresh() throws ComException;

    void setReadOnly(VariantBool protectInHierarchy) throws ComException;

    Int32 getIndex() throws ComException;

    void setCaption(BStr fullName) throws ComException;

    void setVisible(VariantBool visible) throws ComException;

    BStr getTitle() throws ComException;

    VariantBool isEnabled() throws ComException;

    RangeDispatch5 getFont() throws ComException;

    void close() throws ComException;

    VariantBool isActive() throws ComException;

    void setName(BStr name) throws ComException;

    BStr getId() throws ComException;

    SheetDispatch2 getTableFormat() throws ComException;

    VariantBool isVisible() throws ComException;

    Date getCreatedDate() throws ComException;

    Int32 getCount() throws ComException;

    void setTitle(BStr title) throws ComException;

    void setPath(BStr company) throws ComException;

    void setColumn(AlignmentKind column) throws ComException;

    IItemCollection2 getSheet() throws ComException;

    void save() throws ComException;

    IDispatch getApplication() throws ComException;

    com.evnorex.ole.automation2.Workbook getTab() throws ComException;

    Date getModifiedDate() throws ComException;

    IDispatch selectAll(RangeDispatch3[] ranges) throws ComException;
}

package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.FrameDispatch3;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; AutomationObject in the automation dispatch package calls its slots.
 */
public interface IComApplication extends IDispatch {

    Chart getState() throws ComException;

    IUnknown getNative() throws ComException;

    BStr getUser() throws ComException;

    VariantBool isVisible() throws ComException;

    OfficeConstants getCollection() throws ComException;

    IDispatch getDocument() throws ComException;

    VariantBool getUrl() throws ComException;

    Workbook getEvents() throws ComException;

    BStr getSource() throws ComException;

    void setSettings(ItemKind settings) throws ComException;

    void setTitle(BStr title) throws ComException;

    WorkbookDispatch2 getPane() throws ComException;

    BStr getParentName() throws ComException;

    NodeList getStyles() throws ComException;

    BStr getDescription() throws ComException;

    DocumentApi configure(VariantBool mode) throws ComException;

    VariantBool getChart() throws ComException;

    BStr getWindow() throws ComException;

    Font2 getDocuments() throws ComException;

    void setProperty(BStr bstrName, Variant value) throws ComException;

    BStr getPath() throws ComException;

    void setFilter(BStr filter) throws ComException;

    ViewKind getLayout() throws ComException;

    void setName(BStr name) throws ComException;

    ItemKind getSettings() throws ComException;

    void save() throws ComException;

    IComSheet getSheets() throws ComException;

    IDispatch runMacro(RangeDispatch3 macro) throws ComException;

    Date getModified() throws ComException;

    void setValue(Variant val) throws ComException;

    Int32 getCount() throws ComException;

    void setCaption(BStr caption) throws ComException;

    void setComments(BStr comments) throws ComException;

    Document5 getDialogs() throws ComException;

    void close() throws ComException;

    SheetDispatch2 getProperties() throws ComException;

    BStr getComments() throws ComException;

    Date getCreated() throws ComException;

    BStr getLabel() throws ComException;

    void setLayout(ViewKind layout) throws ComException;

    void setPath(BStr path) throws ComException;

    ListMode getRange() throws ComException;

    void recalculate() throws ComException;

    FrameDispatch3 getViews() throws ComException;

    IDispatch getParent() throws ComException;

    void setAuthor(BStr author) throws ComException;

    BStr getLocation() throws ComException;

    Int32 getIndex() throws ComException;

    void setSelection(ComEnumG selection) throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    VariantBool isSaved() throws ComException;

    BStr getAuthor() throws ComException;

    ComEnumG getSelection() throws ComException;

    void activate() throws ComException;

    VariantBool isDirty() throws ComException;

    void setVisible(VariantBool visible) throws ComException;

    void setOptions(AlignmentKind options) throws ComException;

    IDispatch runMacros(RangeDispatch3[] macros) throws ComException;

    ChartDispatch getFormat() throws ComException;

    BStr getTitle() throws ComException;

    RangeDispatch5 getPrinter() throws ComException;
}

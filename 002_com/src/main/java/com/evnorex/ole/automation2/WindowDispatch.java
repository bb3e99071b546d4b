package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A window of the Office object model; DocumentDispatch8 in the automation dispatch package calls its slots.
 */
public interface WindowDispatch extends IDispatch {

    WorkbookDispatch2 getProperties() throws ComException;

    OfficeConstants getFormat() throws ComException;

    Document5 getSelection() throws ComException;

    IDispatch getOwner() throws ComException;

    BStr getConstants() throws ComException;

    void setValue(BStr _p0) throws ComException;

    ItemKind getFrames() throws ComException;

    BStr getPanes() throws ComException;

    RangeDispatch4 getShapeType() throws ComException;

    IUnknown getUnknown() throws ComException;

    void attachUnknown(IUnknown _p0) throws ComException;

    void addUnknowns(IUnknown[] _p0) throws ComException;

    IFieldAccess getCells() throws ComException;

    BStr getText() throws ComException;

    void setTitle(BStr _p0) throws ComException;

    BStr getLabel() throws ComException;

    void setCaption(BStr _p0) throws ComException;

    void reset() throws ComException;

    void applyValue(Variant _p0) throws ComException;

    BStr formatDate(Date _p0, Int32 _p1, Variant optional) throws ComException;

    void setPosition(Variant optional, Variant optional1) throws ComException;

    void refresh() throws ComException;

    DocumentDispatch10 getListing() throws ComException;

    Sheet getShapes() throws ComException;

    ModeEnumeration getFrames1() throws ComException;

    WindowDispatch getSibling() throws ComException;

    RangeDispatch5 getBorders() throws ComException;

    IFieldAccess getFirstCell() throws ComException;

    IFieldAccess getColumns() throws ComException;

    BStr getDescription() throws ComException;

    BStr getName() throws ComException;

    void setLabel(BStr _p0) throws ComException;

    BStr getTitle() throws ComException;

    IFieldAccess getRows() throws ComException;
}

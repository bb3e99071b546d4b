package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.wrappers.Orientation;

public interface Form extends IDispatch {
    void setLabel(BStr paramLabel) throws ComException;
    void setHint(BStr paramHint) throws ComException;
    void refresh() throws ComException;
    IDispatch getSender() throws ComException;
    Orientation getHandle() throws ComException;
    VariantBool isModal() throws ComException;
    void hide() throws ComException;
    void reset() throws ComException;
    BStr getText() throws ComException;
    DocumentDispatch9 setAxisTitle(BStr caption, Axis axis) throws ComException;
    void setCaption(BStr paramCaption) throws ComException;
    BStr getTitle() throws ComException;
    void show() throws ComException;
    void setMessage(BStr message) throws ComException;
    Document5 getSize() throws ComException;
    ScriptDispatch getFonts() throws ComException;
    Cells getCommands() throws ComException;
    BStr getAlias() throws ComException;
    Axis getDialog() throws ComException;
    BStr getCaption() throws ComException;
    WorkbookDispatch2 getPosition() throws ComException;
    BoundsObject getMargins() throws ComException;
    OfficeConstants getOwner() throws ComException;
    VariantBool isActive() throws ComException;
    void setDate(Date date) throws ComException;
    void setCells(Cells paramCells) throws ComException;
    void setShown(VariantBool paramShown) throws ComException;
    void setOrientation(Orientation paramOrientation) throws ComException;
}

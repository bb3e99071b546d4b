package com.evnorex.ole.automation2;

import com.evnorex.ole.wrappers.LineStyle;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; DocumentDispatch10 in the automation dispatch package calls its slots.
 */
public interface PropertyDispatch extends IDispatch {

    void setHandler(StyleKind handler) throws ComException;

    BStr getCaption() throws ComException;

    VariantBool isEnabled() throws ComException;

    Document5 getScope() throws ComException;

    void setItems(WorksheetDispatch[] handler) throws ComException;

    void setFormats(ChartObjectDispatch[] name) throws ComException;

    BStr getPath() throws ComException;

    OfficeConstants getFrames() throws ComException;

    VariantBool isLocked() throws ComException;

    void setItem(WorksheetDispatch handler) throws ComException;

    void setTracking(VariantBool handler) throws ComException;

    void setSettings(LineStyle name) throws ComException;

    VariantBool isVisible() throws ComException;

    WorkbookDispatch2 getPages() throws ComException;

    ChartObjectDispatch getFormats() throws ComException;

    BStr getLabel() throws ComException;

    void setFormat(ChartObjectDispatch handler) throws ComException;

    void setText(BStr handler) throws ComException;

    void setLabel(BStr name) throws ComException;

    void setVisible(VariantBool name) throws ComException;

    BStr getName() throws ComException;

    VariantBool isReadOnly() throws ComException;

    void setName(BStr name) throws ComException;

    IDispatch getParent() throws ComException;

    WorksheetDispatch getItem() throws ComException;

    void setEnabled(VariantBool name) throws ComException;

    void setTitle(BStr handler) throws ComException;

    LineStyle getSettings() throws ComException;
}

package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A text box of the Office object model; ElementDispatch in the automation dispatch package calls its slots.
 */
public interface IComTextBox extends IDispatch {

    IDispatch getParent() throws ComException;

    OfficeConstants getRuns() throws ComException;

    ColorEnum getFont() throws ComException;

    BStr getAltText() throws ComException;

    void setHint(BStr arg1) throws ComException;

    BStr getHint() throws ComException;

    void setCaption(BStr arg1) throws ComException;

    BStr getPlainText() throws ComException;

    Variant getFillValue() throws ComException;

    void setFillValue(Variant arg1) throws ComException;

    void reset() throws ComException;

    BStr getText() throws ComException;

    void setText(BStr arg1) throws ComException;

    VariantBool isBold() throws ComException;

    WorkbookDispatch2 getFrame() throws ComException;

    Document5 getShapeList() throws ComException;
}

package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IPropertySet extends IDispatch {
    BStr getDescription() throws ComException;
    void setTitle(BStr value) throws ComException;
    BStr getAltText() throws ComException;
    void setCaption2(BStr value) throws ComException;
    VariantBool isVisible4() throws ComException;
    void setLocked(VariantBool value) throws ComException;
    Int32 getZOrder() throws ComException;
    void setWidth3(Int32 value) throws ComException;
    VariantBool isEnabled() throws ComException;
    void setEnabled(VariantBool value) throws ComException;
    Int32 getTop2() throws ComException;
    void setLeft(Int32 value) throws ComException;
    Int32 getIndex() throws ComException;
    void setHeight(Int32 value) throws ComException;
    BStr getTitle() throws ComException;
    void setTooltip(BStr value) throws ComException;
    BStr getKeyword() throws ComException;
    void setName(BStr value) throws ComException;
}

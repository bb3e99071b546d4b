package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;

/**
 * COM interface that com.evnorex.ole.wrappers.impl.DocumentDispatch2 wraps and CoClassSeven hands out.
 */
public interface DocumentDispatch4 extends IDispatch {

    void setFirstValue(UInt32Param paramUINT) throws ComException;

    void setValue(Variant paramVARIANT) throws ComException;

    PropertyTypeEnum getPropertyType() throws ComException;

    void setName(BStr paramSTR) throws ComException;

    void setOrientation(Orientation pPathType) throws ComException;

    void setVisible(VariantBool paramVARIANT_BOOL) throws ComException;

    void setSecondValue(UInt32Param paramUINT) throws ComException;

    BStr getName() throws ComException;

    VariantBool isVisible() throws ComException;

    void setPropertyType(PropertyTypeEnum paramFormatIndex) throws ComException;

    UInt32Param getFirstValue() throws ComException;

    IDispatchHandle getCoObject() throws ComException;

    BStr getText() throws ComException;

    Orientation getOrientation() throws ComException;

    void setReadOnly(VariantBool value) throws ComException;

    VariantBool isLocked() throws ComException;

    OpenMode getOpenMode() throws ComException;

    void setText(BStr paramStatusBarMode) throws ComException;

    void setCoObject(IDispatchHandle paramDocumentObject1) throws ComException;

    VariantBool isReadOnly() throws ComException;

    Variant getValue() throws ComException;

    IDispatchAlt getCoObjectAlt() throws ComException;

    void setOpenMode(OpenMode paramBreakAt) throws ComException;

    void setCoObjects(IDispatchHandle[] paramCanCancel) throws ComException;

    void setLocked(VariantBool paramBOOL) throws ComException;

    UInt32Param getSecondValue() throws ComException;
}

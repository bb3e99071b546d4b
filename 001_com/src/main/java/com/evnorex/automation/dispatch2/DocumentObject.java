package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * Wrapper interface for an Automation dispatch interface.
 */
public interface DocumentObject extends OwnedObject
{
    /**
     * Lookup key of DocumentObject interface.
     */
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    WindowAutomation executeWithArgs(Variant command, Variant arg1, Variant arg2, Variant arg3, Variant arg4)
            throws ComException;

    BStr getName() throws ComException;

    IDispatch getParent() throws ComException;

    void setLevel(Int level) throws ComException;

    void setWidth(Int width) throws ComException;

    void reset() throws ComException;

    VariantBool isVisible() throws ComException;

    BitFlags getFormat() throws ComException;

    void setEnabled(VariantBool variantBool) throws ComException;

    void setMode(Int mode) throws ComException;

    void setTitle(BStr title) throws ComException;

    Int getLevel() throws ComException;

    StatusEnum getStatus() throws ComException;

    void selectRange(Variant begin, Variant end) throws ComException;

    Int getOffset() throws ComException;

    ViewProvider getView() throws ComException;

    void setOffset(Int arg1) throws ComException;

    Int getIndex() throws ComException;

    void setFormat(BitFlags arg1) throws ComException;

    void setStatus(StatusEnum arg1) throws ComException;

    void setVisible(VariantBool arg1) throws ComException;

    void setCaption(BStr arg1) throws ComException;

    Int32 getFlags() throws ComException;

    SwitchState getContainer() throws ComException;

    void close() throws ComException;

    BStr getText() throws ComException;

    Int getWidth() throws ComException;

    Int getHeight() throws ComException;

    Int getCount() throws ComException;

    VariantBool isEnabled() throws ComException;

    void setLocked(VariantBool value) throws ComException;

    VariantBool isReadOnly() throws ComException;

    BStr getCaption() throws ComException;

    Int getDepth() throws ComException;

    void setHeight(Int height) throws ComException;

    VariantBool isSelected() throws ComException;

    void setName(BStr name) throws ComException;
}

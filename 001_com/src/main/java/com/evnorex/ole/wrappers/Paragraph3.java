/*
 * Declares a dispatch interface for paragraph formatting: keep-together, hyphenation and line
 * spacing writes, several flag reads, and links to the index, style name and owning objects. Every
 * method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Paragraph3 extends IDispatch
{
    String IID = StringDecoder.decryptXorString("");

    Int32 getIndex() throws ComException;

    Document3 getDocument3() throws ComException;

    /**
     * Write-only here: the flag reads declared below are keep-with-next, widow control and
     * indentation, not keep-together.
     */
    void setKeepTogether(VariantBool enable) throws ComException;

    VariantBool isKeepWithNext() throws ComException;

    VariantBool isWidowControl() throws ComException;

    /**
     * Spacing is passed as a raw Int32, with no unit or range stated in the signature.
     */
    void setLineSpacing(Int32 spacing) throws ComException;

    IDispatch getParent() throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    BStr getStyleName() throws ComException;

    void setHyphenate(VariantBool enable) throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    VariantBool isIndented() throws ComException;

    Document6 getDocument() throws ComException;
}

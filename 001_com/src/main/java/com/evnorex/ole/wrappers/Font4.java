/*
 * Declares an IDispatch interface for text styling. Getters and setters cover the name, bold,
 * italic, underline, strike and orientation, along with Date-typed size, start and end values, and
 * links lead back to the parent, application and documents. Each member can raise ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface Font4 extends IDispatch {

   final String IID = StringDecoder.decryptXorString("");

    void setOrientation(Orientation3 a) throws ComException;

    IDispatch getParent() throws ComException;

    VariantBool isUnderline() throws ComException;

    void setName(BStr a) throws ComException;

    void setItalic(VariantBool a) throws ComException;

    void setBold(VariantBool a) throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    void setDate(Date a) throws ComException;

    void setStrike(VariantBool a) throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    Orientation3 getOrientation() throws ComException;

    void setUnderline(VariantBool a) throws ComException;

    Document3 getDocument() throws ComException;

    VariantBool isItalic() throws ComException;

    /**
     * Returns the Date type, the same one that setDate and setStart accept.
     */
    Date getSize() throws ComException;

    Date getEnd() throws ComException;

    VariantBool isStrike() throws ComException;

    /**
     * Takes an OrientationEnum3, a different type from the Orientation3 used by getOrientation and
     * setOrientation.
     */
    ApplicationDispatch4 getDispatch(OrientationEnum3 a) throws ComException;

    Document6 getDocumentObject() throws ComException;

    void setStart(Date a) throws ComException;

    /**
     * Returns VariantBool, as isItalic, isUnderline and isStrike do.
     */
    VariantBool getBold() throws ComException;
}

/*
 * Declares a COM automation interface built on IDispatch. Its members read or set visibility and
 * read the name, error code, parent, owning application and document, and any of them can fail
 * with ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Application2 extends IDispatch {

   /**
    * Evaluated once, when the interface is initialized, from the string StringDecoder returns.
    */
   final String IID = StringDecoder.decryptXorString("");

    VariantBool isVisible() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    BStr getName() throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    void setVisible(VariantBool value) throws ComException;

    IDispatch getParent() throws ComException;

    Document6 getDocument() throws ComException;
}

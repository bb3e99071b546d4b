/*
 * Declares a small dispatch interface for font-like properties: bold writing, italic reading, a
 * VariantType value, and links back to the parent, application and document. Every method declares
 * ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;
import com.evnorex.ole.automation.VariantType;

public interface Font3 extends IDispatch
{
    String IID = StringDecoder.decryptXorString("");

    /**
     * Takes a VariantBool. No matching getter for bold is declared here, and isItalic has no
     * setter.
     */
    void setBold(VariantBool enable) throws ComException;

    IDispatch getParent() throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    VariantType getVariantType() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    VariantBool isItalic() throws ComException;

    Document6 getDocument() throws ComException;
}

/*
 * Dispatch interface for a named object with a settable count and visibility, binding flags, and
 * links to its application, parent dispatch and document.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComInterfaceThree extends IDispatch {
    public static final String IID = StringDecryptor.decryptXorString("");

    public Document6 getDocument() throws ComException;

    public IDispatch getParentDispatch() throws ComException;

    /**
     * Returns a BindingFlags wrapper rather than a raw integer.
     */
    public BindingFlags getBindingFlags() throws ComException;

    public ErrorCodeEnum getErrorCode() throws ComException;

    public void setCount(Int32 count) throws ComException;

    public Int32 getCount() throws ComException;

    public BStr getName() throws ComException;

    /**
     * Visibility has both setVisible and isVisible, and count has both setCount and getCount.
     */
    public void setVisible(VariantBool visible) throws ComException;

    public ApplicationDispatchFull getApplication() throws ComException;

    public VariantBool isVisible() throws ComException;
}

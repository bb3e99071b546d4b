/*
 * Declares field access over IDispatch. Two getters take an Int32 argument and getFieldIndex
 * returns one, while getFieldOwner returns an untyped IUnknown that a caller would have to query
 * for a concrete interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface FieldDispatch extends IDispatch {
    public void setFieldName(BStr param) throws ComException;

    public BStr getFieldText(Int32 llMinCount) throws ComException;

    public Int32 getFieldIndex() throws ComException;

    public BStr getFieldAt(Int32 llIndex) throws ComException;

    public BStr getFieldValue() throws ComException;

    public IUnknown getFieldOwner() throws ComException;
    /**
     * Fixed at interface initialization.
     */
    public static String progId = StringDecryptor.decryptXorString("");
}

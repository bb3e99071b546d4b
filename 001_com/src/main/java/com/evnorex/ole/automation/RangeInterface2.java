package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface RangeInterface2
    extends IDispatch
{
    /**
     * interface name for RangeInterface2
     */
    String INTERFACE_NAME = StringDecryptor.decryptXorString("");

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    Int32 getIndex()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    ResponseKind getFrame()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    BStr getLabel()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setLabel(BStr name)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    BStr getTag()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void reset()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setIndex(Int32 relativeIndex)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setTag(BStr tag)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setAlias(BStr value)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    BStr getAlias()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setFrame(ResponseKind entityElement)
        throws ComException;
}

package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface ItemInterface
    extends IDispatch
{
    /**
     * interface name for ItemInterface
     */
    String INTERFACE_NAME = StringDecryptor.decryptXorString("");

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    BStr getTitle()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    Date getDate()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    VariantBool getVisible()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setValue(Variant parent)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void activate()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    ApplicationInterface2 getTip()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    Date getCreated()
        throws ComException;
}

package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface WorkbookInterface
    extends IDispatch
{
    /**
     * interface name for WorkbookInterface
     */
    String INTERFACE_NAME = StringDecryptor.decryptXorString("");

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    BStr getName()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    IDispatchDateInfo getSeries(Int32 index)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    IDispatchDateInfo getSeriesAt(Int32 index)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    DocumentsInterface getAxis()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    Int32 getCount()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    IUnknown getEnumerator()
        throws ComException;
}

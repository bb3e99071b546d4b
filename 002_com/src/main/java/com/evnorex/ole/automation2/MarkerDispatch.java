package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface MarkerDispatch
    extends IDispatch
{
    /**
     * Provided IID can be used to construct instance of type wrapper by class id
     */
    public static final String iidString = StringDecryptor.decrypt("");
    public static final String MARKER_NAME = StringDecryptor.decrypt("");
}

package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface MarkerDispatch extends IDispatch {

    public static final String MARKER_NAME = StringDecryptor.decrypt("");
}

package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComObjectBase extends IDispatch
{
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    /**
     * @return result of the method call (Int32)
     */
    Int32 getWindowHandle() throws ComException;

    /**
     * @return result of the method call (IDispatch)
     */
    IDispatch getParentObject() throws ComException;
}

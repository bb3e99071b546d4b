package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface OwnedObject extends ValueDispatcher
{
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    /**
     * @return result of the method call (IDispatch)
     */
    IDispatch getOwner() throws ComException;

    /**
     * @return result of the method call (Int32)
     */
    Int32 getKind() throws ComException;
}

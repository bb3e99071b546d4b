package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

/**
 * Wrapper interface for an Automation dispatch interface.
 */
public interface EventSink extends IDispatch
{
    /**
     * Lookup key of EventSink interface.
     */
        String LOOKUP_KEY = StringDecryptor.decryptXorString("");
}

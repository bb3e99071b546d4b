package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * Wrapper interface for an Automation dispatch interface.
 */
public interface NamedValueStore extends IDispatch
{
    /**
     * Lookup key of NamedValueStore interface.
     */
        String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    /**
     * @param p0 value has the type BStr
     * @param p1 value has the type BStr
     */
    void setNamedValue(BStr p0, BStr p1) throws ComException;

    /**
     * @param p0 value has the type BStr
     * @param p1 value has the type BStr
     */
    void addNamedValue(BStr p0, BStr p1) throws ComException;

    /**
     * @param p0 value has the type BStr
     */
    void removeValue(BStr p0) throws ComException;

    /**
     * @param p0 value has the type BStr
     */
    void clearValue(BStr p0) throws ComException;
}

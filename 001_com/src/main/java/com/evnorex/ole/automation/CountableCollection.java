/*
 * Extends ObjectBase with a readable and writable Int32 count, and both calls declare
 * ComException. TYPE_ID is computed once from StringDecryptor.decryptXorString.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface CountableCollection
        extends ObjectBase {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract Int32 getCount()
            throws ComException;

    public abstract void setCount(Int32 count)
            throws ComException;

}

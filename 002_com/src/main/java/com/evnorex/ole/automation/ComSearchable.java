/*
 * COM dispatch collection of ContactHandle items, read through getContact or findContact with an
 * Int32 argument, with a count and an enumerator returned as untyped IUnknown that a caller must
 * query before use.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ComSearchable
    extends IDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract IUnknown getEnumerator()
        throws ComException;

    public abstract ContactHandle getContact(Int32 int32)
        throws ComException;

    public abstract ContactHandle findContact(Int32 int32)
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;
}

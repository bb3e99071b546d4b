/*
 * Plain IUnknown-based interface, not a dispatch one, for inserting and removing IUnknown objects
 * singly or as arrays; every call pairs the objects with an Int32 argument and throws ComException
 * on failure.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ComUnknownList
    extends IUnknown
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract void insertItem(IUnknown iunknown, Int32 int32)
        throws ComException;

    public abstract void insertItems(IUnknown aiunknown[], Int32 int32)
        throws ComException;

    public abstract void removeItem(IUnknown iunknown, Int32 int32)
        throws ComException;

    public abstract void removeItems(IUnknown aiunknown[], Int32 int32)
        throws ComException;
}

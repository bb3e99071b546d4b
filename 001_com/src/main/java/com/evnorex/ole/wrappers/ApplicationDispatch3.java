/*
 * Describes an application object reached through COM automation as typed calls on IDispatch, each
 * declaring ComException. getDocument and getApplication lead on to the Document6 and
 * ApplicationDispatchFull wrappers.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ApplicationDispatch3 extends IDispatch
{

    /**
     * This is not a compile-time constant, so the first read runs StringDecryptor.decrypt while
     * the interface is being initialized.
     */
    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract IDispatch getParentObject()
        throws ComException;

    public abstract Document6 getDocument()
        throws ComException;

    public abstract IDispatch getSelection()
        throws ComException;

    public abstract BStr getName()
        throws ComException;

    public abstract ErrorCodeEnum getErrorCode()
        throws ComException;

    public abstract ErrorCodeEnum getLastError()
        throws ComException;

    public abstract ApplicationDispatchFull getApplication()
        throws ComException;
}

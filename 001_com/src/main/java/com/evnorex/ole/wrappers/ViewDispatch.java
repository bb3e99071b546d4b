/*
 * Controls a view through IDispatch. Zoom is an Int32 read/write pair, and panes go through
 * ComInterfaceThree: getPaneObject returns one, setPane writes one and setPanes writes an array.
 * setEnabled and isVisible use VariantBool, and getWindow leads to the ViewWindow wrapper.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ViewDispatch extends IDispatch
{

    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract Int32 getZoom()
        throws ComException;

    public abstract void setZoom(Int32 int32)
        throws ComException;

    public abstract ComInterfaceThree getPaneObject()
        throws ComException;

    public abstract IDispatch getParentObject()
        throws ComException;

    public abstract void setPane(ComInterfaceThree cominterfacethree)
        throws ComException;

    public abstract void setEnabled(VariantBool variantbool)
        throws ComException;

    public abstract Document6 getDocument()
        throws ComException;

    public abstract ApplicationDispatchFull getApplication()
        throws ComException;

    public abstract ErrorCodeEnum getErrorCode()
        throws ComException;

    /**
     * setPanes takes a Java array of wrappers, and there is no matching array getter here.
     */
    public abstract void setPanes(ComInterfaceThree acominterfacethree[])
        throws ComException;

    public abstract VariantBool isVisible()
        throws ComException;

    public abstract ViewWindow getWindow()
        throws ComException;
}

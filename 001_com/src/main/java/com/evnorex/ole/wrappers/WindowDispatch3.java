/*
 * Describes a window object's automation calls. Caption, active state and count are read-only
 * here, while setVisible and setIndex are write-only. getBindingFlags and getCollection lead to
 * the BindingFlags and CollectionDispatch wrappers.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface WindowDispatch3 extends IDispatch
{

    /**
     * This is initialized from StringDecryptor.decrypt on first access, since it is not a
     * compile-time constant.
     */
    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract BindingFlags getBindingFlags()
        throws ComException;

    public abstract Document6 getDocument()
        throws ComException;

    public abstract ErrorCodeEnum getErrorCode()
        throws ComException;

    public abstract void setVisible(VariantBool variantbool)
        throws ComException;

    public abstract CollectionDispatch getCollection()
        throws ComException;

    public abstract BStr getCaption()
        throws ComException;

    public abstract ApplicationDispatchFull getApplication()
        throws ComException;

    public abstract VariantBool isActive()
        throws ComException;

    public abstract void setIndex(Int32 int32)
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    public abstract IDispatch getParentObject()
        throws ComException;
}

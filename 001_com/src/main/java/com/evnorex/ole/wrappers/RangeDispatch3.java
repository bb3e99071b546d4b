/*
 * Reads and writes a range's untyped value: getValue and setValue exchange a Variant, and
 * getValueType returns a VariantType separately from it. isLocked and setLocked form a VariantBool
 * read/write pair. The remaining getters lead to the document, application and parent objects, and
 * getErrorCode returns an ErrorCodeEnum.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.VariantType;

public interface RangeDispatch3 extends IDispatch
{

    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract VariantBool isLocked()
        throws ComException;

    public abstract VariantType getValueType()
        throws ComException;

    public abstract ErrorCodeEnum getErrorCode()
        throws ComException;

    public abstract Variant getValue()
        throws ComException;

    public abstract ApplicationDispatchFull getApplication()
        throws ComException;

    public abstract Document6 getDocument()
        throws ComException;

    public abstract void setValue(Variant variant)
        throws ComException;

    public abstract void setLocked(VariantBool variantbool)
        throws ComException;

    public abstract IDispatch getParentObject()
        throws ComException;
}

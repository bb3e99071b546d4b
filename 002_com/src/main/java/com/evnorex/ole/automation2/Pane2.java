/*
 * Declares the dispatch interface of a pane-like object. It holds a Variant value, enabled and
 * visible flags, a count, a fill kind, an error code and error info, and one or more
 * IDispatchHandle handles. Each property is set and read through separate COM calls that can throw
 * ComException, and setting a value does not return it, so reading back needs a second call.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.Paragraph2;

public interface Pane2 extends IDispatch {
    public static final String progId = StringDecryptor.decrypt("");


    public VariantBool isEnabled() throws ComException;

    public void setValue(Variant value) throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    /**
     * Reads the single handle that setHandle writes.
     */
    public IDispatchHandle getHandle() throws ComException;

    public void setHandle(IDispatchHandle handle) throws ComException;

    public Int32 getCount() throws ComException;

    public void setErrorCode(ErrorCode errorCode) throws ComException;


    public void refresh() throws ComException;

    /**
     * Array form of setHandle. No getter returns the array, and getHandle reads only a single
     * handle.
     */
    public void setHandles(IDispatchHandle[] handles) throws ComException;

    /**
     * Count is writable here as well as readable, through an Int32.
     */
    public void setCount(Int32 count) throws ComException;

    public Variant getValue() throws ComException;

    public void setEnabled(VariantBool enabled) throws ComException;

    public void setFillKind(FillKind fillKind) throws ComException;

    public VariantBool isVisible() throws ComException;

    public FillKind getFillKind() throws ComException;

    public ErrorCode getErrorCode() throws ComException;

    /**
     * Error info uses the AlignmentEnum4 type, and getErrorInfo reads back the same type.
     */
    void setErrorInfo(AlignmentEnum4 propertiesBinaryRef) throws ComException;

    AlignmentEnum4 getErrorInfo() throws ComException;
}

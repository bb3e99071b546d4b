/*
 * Dispatch interface with read accessors for a parent dispatch, an enum value, an error code, a
 * lock flag, the owning application and a document, plus one enabled setter; every call can throw
 * ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface ColumnInterface extends IDispatch
{
    /**
     * Computed once when the interface is initialised, since interface fields are implicitly
     * static and final.
     */
    public final static String IID = unnamed.StringDecryptor.decryptXorString("");


    public IDispatch getParentObject() throws ComException;
    public EnumLarge getLargeEnum() throws ComException;
    public void setEnabled(VariantBool filter) throws ComException;
    public ErrorCodeEnum getErrorCode() throws ComException;
    public VariantBool isLocked() throws ComException;
    public ApplicationDispatchFull getApplication() throws ComException;
    public Document6 getDocument() throws ComException;
}

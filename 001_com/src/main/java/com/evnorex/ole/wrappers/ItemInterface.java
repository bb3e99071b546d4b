/*
 * Dispatch interface for a collection whose element getters all return Document3: by name with an
 * extra Variant, by a Variant position, or as the first, last, next or current item, alongside
 * setIndex, an Int32 count, a status code and links to document, application and parent.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface ItemInterface extends IDispatch
{
    /**
     * Computed once when the interface is initialised, since interface fields are implicitly
     * static and final.
     */
    public final static String IID = unnamed.StringDecryptor.decryptXorString("");


    public Document3 getItemNamed(BStr lpstr, Variant index) throws ComException;
    public Int32 getItemCount() throws ComException;
    public Document6 getDocument() throws ComException;
    public Document3 getItem() throws ComException;
    public void setIndex(Int32 index) throws ComException;
    public ErrorCodeEnum getStatus() throws ComException;
    public Document3 getFirstItem() throws ComException;
    public Document3 getLastItem() throws ComException;
    public Document3 getNextItem() throws ComException;
    public Document3 getItemAt(Variant index) throws ComException;
    public ApplicationDispatchFull getApplication() throws ComException;
    public IDispatch getParentDispatch() throws ComException;
    public IUnknown getUnknown() throws ComException;
}

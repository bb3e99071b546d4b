/*
 * Dispatch interface for a collection. It has an Int32 count and a BStr name, two Int32-indexed
 * lookups that both return Outline, an owner returned as a bare IUnknown, and a range typed as
 * Macro.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IComCollection extends IDispatch {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    Int32 getCollectionCount() throws ComException;

    BStr getCollectionName() throws ComException;

    Outline getCollectionItem(Int32 args) throws ComException;

    /**
     * Takes the same Int32 argument and returns the same Outline type as getCollectionItem.
     */
    Outline getCollectionEntry(Int32 args) throws ComException;

    IUnknown getCollectionOwner() throws ComException;

    Macro getCollectionRange() throws ComException;
}

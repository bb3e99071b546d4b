/*
 * Declares a COM dispatch interface over a collection of IDispatch items. Items are added one at a
 * time or as an array and read back through getLast, and the collection exposes a key, title,
 * description, sort flag and emptiness test. Each call can throw ComException.
 */
package com.evnorex.com.interop;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Collection3 extends BaseDispatch
{
    static final String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

    IDispatch getParentCollection() throws ComException;
    BStr getDescription() throws ComException;
    VariantBool isEmpty() throws ComException;
    BStr getTitle() throws ComException;
    BStr getKey() throws ComException;
    IDispatch getLast() throws ComException;
    void addItems(IDispatch[] items) throws ComException;
    void setKey(BStr key) throws ComException;
    void add(IDispatch item) throws ComException;
    void setSorted(VariantBool sorted) throws ComException;
}

/*
 * Collection-style automation interface over IDispatch. Most of its methods return
 * ApplicationInterface2 elements, reached by a Variant key, by a BStr name or through
 * argument-free positional getters; the rest return an owner and parent as IUnknown, an
 * IDispatchDocument, a WorkbookDispatch or an Int32 size, or set entries. Every method declares
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;

public interface ObjectDispatchB extends IDispatch {

    public final static String sourceId = StringDecoder.decryptXorString("");

    /**
     * The Int32 argument comes first and the Variant second, unlike setItem, whose two arguments
     * are both Variants.
     */
    void setAt(Int32 pPage, Variant values) throws ComException;

    void setItem(Variant objectNumber, Variant object) throws ComException;

    IUnknown getOwner() throws ComException;

    ApplicationInterface2 getAt() throws ComException;

    /**
     * Returns the same interface type, so calls can be chained on the result.
     */
    ObjectDispatchB renameTo(BStr name) throws ComException;

    ApplicationInterface2 findItem(Variant itemNumber) throws ComException;

    ApplicationInterface2 getItem(Variant itemNumber) throws ComException;

    ApplicationInterface2 getFirst() throws ComException;

    IDispatchDocument getDocument() throws ComException;

    Int32 getSize() throws ComException;

    ApplicationInterface2 getNext() throws ComException;

    IUnknown getParent() throws ComException;

    WorkbookDispatch getCollection() throws ComException;

    ApplicationInterface2 getEntry(Variant name) throws ComException;

    ApplicationInterface2 addItem(Variant value) throws ComException;

    ApplicationInterface2 getCurrent() throws ComException;

    ApplicationInterface2 findByName(BStr name) throws ComException;

    ApplicationInterface2 getLast() throws ComException;
}

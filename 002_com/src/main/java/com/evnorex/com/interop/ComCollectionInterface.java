/*
 * Declares a small dispatch interface that reaches Collection3 results either by a single Variant
 * key through getItem or by a Variant array through getCollection, alongside size, sorting and
 * reset calls; every method can throw ComException.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface ComCollectionInterface extends BaseDispatch {
    String INTERFACE_IDENTIFIER = unnamed.StringDecryptor.decrypt("");

    void reset() throws ComException;

    IUnknown getUnknown() throws ComException;

    Int32 getSize() throws ComException;

    Collection3 getCollection(Variant[] param) throws ComException;

    IDispatch getDispatch() throws ComException;

    Collection3 getItem(Variant param) throws ComException;

    void setSorted(VariantBool param) throws ComException;
}

/*
 * Declares a COM automation interface on top of IDispatch whose methods set and read integer state
 * and flags and hand back dispatch, unknown, event and document-dispatch objects. Every method can
 * fail with ComException, and the interface itself requires no call order.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface Addin extends IDispatch {
    /**
     * Interface identifier, computed once when the interface is initialized.
     */
    String IID = unnamed.StringDecryptor.decrypt("");
    
    void setState(Int32 state) throws ComException;
     
    Int32 getStatus() throws ComException;
     
    IDispatch getObject() throws ComException;
     
    ObjectDispatch getEvents() throws ComException;
     
    /**
     * Takes four Variant arguments and returns a DocumentDispatch, the same result type as
     * selectItem and findByName.
     */
    DocumentDispatch invokeWithArgs(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComException;
     
    IDispatch getParentObject() throws ComException;
     
    IUnknown getHost() throws ComException;
     
    Int32 getFlags() throws ComException;
     
    IDispatch getChildren() throws ComException;
     
    IUnknown getContext() throws ComException;
     
    DocumentDispatch selectItem(Variant item) throws ComException;
     
    DocumentDispatch findByName(Variant name) throws ComException;
}

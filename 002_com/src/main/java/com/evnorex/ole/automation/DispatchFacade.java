/*
 * Declares a dispatch interface whose members navigate an object graph. Several getters return
 * plain IDispatch or IUnknown references, three lookups that take a Variant return IComApplication
 * wrappers, and an index can be read and written through the getIndex and setIndex pair. No method
 * has a body, so behaviour comes from whatever class implements the interface, and each call may
 * fail with ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;

/**
 * O.L.E. automation interface.
 */
 public interface DispatchFacade extends IDispatch {
//------------------------------------------------------------------------------
//                               STATIC
//------------------------------------------------------------------------------


    public static final String guidText = StringDecoder.decrypt(""); 

//------------------------------------------------------------------------------
//                               METHODS
//------------------------------------------------------------------------------


    public abstract IDispatch getFirst()
        throws ComException;

    /**
     * Int32 carries a signed 32-bit value, so a count above 2147483647 cannot be represented.
     */
    public abstract Int32 getCount()
        throws ComException;

    /**
     * lookup, findItem and getElement share one shape, a Variant key in and an IComApplication
     * out; the Variant lets the caller pass either a number or a string.
     */
    public abstract IComApplication lookup(final Variant index)
        throws ComException;

    public abstract IUnknown getSource()
        throws ComException;

    public abstract IDispatch getParent()
        throws ComException;

    public abstract IComApplication findItem(final Variant name)
        throws ComException;

    public abstract IDispatch getOwner()
        throws ComException;

    public abstract Int32 getIndex()
        throws ComException;

    public abstract IDispatch getItem()
        throws ComException;

    public abstract IDispatch getApplication()
        throws ComException;

    public abstract IDispatch getRoot()
        throws ComException;

    public abstract IComApplication getElement(final Variant name)
        throws ComException;

    public abstract IDispatch getSelection()
        throws ComException;

    public abstract ObjectDispatch getRangeView()
        throws ComException;
    
    public abstract void setIndex(final Int32 index)
        throws ComException;
    
    


}   // end DispatchFacade.

//==============================================================================
//                                 EOF
//==============================================================================

/*
 * Declares a dispatch interface that mixes string properties (alias, key, label, title, text) and
 * numeric ones with indexed access through getColumn and setItem and with actions such as refresh,
 * close and clearAll. getHeader returns the same interface type, so a caller can move from one
 * such object to another without rewrapping. Every method throws ComException, and the interface
 * fixes only signatures, leaving behaviour to its implementing class.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

/**
 * O.L.E. automation interface.
 */
   public  interface DocumentFacade extends IDispatch {

//------------------------------------------------------------------------------
//                                 FIELDS
//------------------------------------------------------------------------------


    public static final String guidText = StringDecoder.decrypt(""); 

//------------------------------------------------------------------------------
//                             METHODS
//------------------------------------------------------------------------------


    public abstract void setOwner(final Variant owner)
        throws ComException;

    public abstract BStr getAlias()
        throws ComException;

    public abstract Int32 getSize()
        throws ComException;

    public abstract DocumentFacade getHeader()
        throws ComException;

    /**
     * Accepts an array of IUnknown references in one call, while setSource further down takes a
     * single pointer.
     */
    public abstract void setSources(final IUnknown[] channels)
        throws ComException;

    public abstract BStr getKey()
        throws ComException;

    public abstract void setLabel(final BStr label)
        throws ComException;

    public abstract IDispatch getDefaultItem()
        throws ComException;

    /**
     * Indexed by an Int32 and answering a Variant, so the caller must check the Variant's type
     * before reading a value from it.
     */
    public abstract Variant getColumn(final Int32 indexes)
        throws ComException;

    public abstract void refresh()
        throws ComException;

    public abstract IUnknown getOwnerUnknown()
        throws ComException;

    public abstract void setTitle(final BStr title)
        throws ComException;

    public abstract void close()
        throws ComException;

    public abstract void setItem(final Int32 index, final Variant value)
        throws ComException;

    public abstract IDispatch getSiblings()
        throws ComException;

    /**
     * Combines a Date, an Int32 and a Variant into one BStr result; the Variant leaves the third
     * argument open to any automation type.
     */
    public abstract BStr formatDate(final Date value, final Int32 indexes, final Variant format)
        throws ComException;

    public abstract void setName(final BStr name)
        throws ComException;

    /**
     * Both key and value travel as Variants, unlike setItem, which keys by Int32.
     */
    public abstract void setValue(final Variant name, final Variant value)
        throws ComException;

    public abstract BStr getText()
        throws ComException;

    public abstract void clearAll()
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;

    public abstract Int32 getFlags()
        throws ComException;

    public abstract BStr getLabel()
        throws ComException;

    public abstract IDispatch getFolder()
        throws ComException;

    public abstract void setSource(final IUnknown pointer)
        throws ComException;

    public abstract IDispatch getFirst()
        throws ComException;


}   // end DocumentFacade.

//==============================================================================
//                             EOF
//==============================================================================

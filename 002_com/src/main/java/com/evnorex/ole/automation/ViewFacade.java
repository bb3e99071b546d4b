/*
 * Declares a large set of dispatch properties: integer measures such as width, depth, level, order
 * and row and column counts, several Date properties, boolean flags and a LayoutMode child. Many
 * members are one-sided accessors. For example, getDueDate sits beside setDueDate, but getCreated
 * and getModified have no setter, so the interface does not promise that every value can be both
 * read and written. Each method throws ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

/**
 * O.L.E. automation interface.
 */
   public  interface ViewFacade extends IDispatch {

    public static final String guidText = StringDecoder.decrypt(""); 


    public abstract Int32 getColumnCount()
        throws ComException;

    public abstract AutomationBase findItem(final Variant collection)
        throws ComException;

    /**
     * setEnd, setStartDate, setDate and setDueDate each accept a jniwrapper Date; of these, only
     * setDueDate has a getter here.
     */
    public abstract void setEnd(final Date start)
        throws ComException;

    public abstract void setStartDate(final Date date)
        throws ComException;

    public abstract Date getCreated()
        throws ComException;

    /**
     * setChild and getChildItem both use LayoutMode, so a value read from one can be passed back
     * to the other.
     */
    public abstract void setChild(final LayoutMode child)
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    public abstract void setHeight(final Int32 height)
        throws ComException;

    public abstract void setIndex(final Int32 index)
        throws ComException;

    public abstract LayoutMode getChildItem()
        throws ComException;

    public abstract void setFlag(final VariantBool flag)
        throws ComException;

    public abstract Date getModified()
        throws ComException;

    /**
     * getCount and setCount form a read-write pair of Int32 values, each bounded by the signed
     * 32-bit range.
     */
    public abstract void setCount(final Int32 count)
        throws ComException;

    public abstract void setPriority(final Int32 priority)
        throws ComException;

    public abstract Int32 getDepth()
        throws ComException;

    /**
     * Takes an Int32, unlike the ComEnumeration subclasses elsewhere in this package, so callers
     * pass raw numbers rather than a typed enum.
     */
    public abstract void setMode(final Int32 dominant)
        throws ComException;

    public abstract Int32 getWidth()
        throws ComException;

    public abstract VariantDispatch getOwner()
        throws ComException;

    public abstract void setDate(final Date start)
        throws ComException;

    public abstract void setSpan(final Int32 visible)
        throws ComException;

    public abstract Int32 getRowCount()
        throws ComException;

    public abstract Date getDeadline()
        throws ComException;

    public abstract Int32 getLevel()
        throws ComException;

    /**
     * isHidden, isReadOnly and the setFlag and setLocked setters all use VariantBool, the COM
     * boolean, but none of the readers shares a property name with a setter.
     */
    public abstract VariantBool isHidden()
        throws ComException;

    public abstract void setLabel(final BStr label)
        throws ComException;

    public abstract void setPosition(final Int32 position)
        throws ComException;

    public abstract void setDueDate(final Date locked)
        throws ComException;

    public abstract void setLocked(final VariantBool locked)
        throws ComException;

    public abstract VariantBool isReadOnly()
        throws ComException;

    public abstract Date getDueDate()
        throws ComException;

    public abstract BStr getText()
        throws ComException;

    public abstract Int32 getOrder()
        throws ComException;


}   // end ViewFacade.

//==============================================================================
//                             EOF
//==============================================================================

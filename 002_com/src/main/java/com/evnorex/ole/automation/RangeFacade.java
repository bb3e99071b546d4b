/*
 * Declares property accessors for a dispatch object: name and caption strings, enabled and visible
 * flags, two distinct date properties that each have their own setter, a row count, and child and
 * table objects. RangeCoClass.createInstance and RangeCoClass.wrap both return a RangeDispatch
 * typed as this interface. The first does so after calling OleFunctions.oleRun on a new instance,
 * the second after querying an existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

/**
 * O.L.E. automation interface.
 */
  public  interface RangeFacade extends IDispatch {

//------------------------------------------------------------------------------
//                              Methods
//------------------------------------------------------------------------------


    public static final String guidText = StringDecoder.decrypt(""); 
    
    public abstract BStr getName()
        throws ComException;

    public abstract VariantBool isEnabled()
        throws ComException;

    /**
     * getDate with setDate and getDateValue with setDateValue are declared as separate pairs, so
     * code that changes one date must call its matching setter.
     */
    public abstract Date getDate()
        throws ComException;

    public abstract void setEnabled(final VariantBool enabled)
        throws ComException;

    /**
     * Like setAlias, this setter has no matching getter in this interface.
     */
    public abstract void setLevel(final Int32 incolumn)
        throws ComException;

    public abstract Date getDateValue()
        throws ComException;

    public abstract ItemSet getTable()
        throws ComException;

    public abstract void setVisible(final VariantBool visible)
        throws ComException;

    public abstract void setDateValue(final Date date)
        throws ComException;

    public abstract void setDate(final Date date)
        throws ComException;

    public abstract CommandTarget getChild()
        throws ComException;

    public abstract Int32 getRowCount()
        throws ComException;

    public abstract VariantBool isVisible()
        throws ComException;

    public abstract BStr getCaption()
        throws ComException;

    public abstract void setAlias(final BStr alias)
        throws ComException;


}   // end RangeFacade.

//==============================================================================
//                              EOF
//==============================================================================

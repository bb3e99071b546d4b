/*
 * Declares a small automation interface with one get/set pair each for the read-only flag, text
 * and ribbon value, plus several navigation getters. Every member declares ComException, and the
 * ribbon pair uses ViewType2 in both directions.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface SelectionDispatch2
    extends IDispatch
{
    public abstract Document5 getWorkbook()
        throws ComException;

    public abstract WorkbookDispatch2 getRange()
        throws ComException;

    public abstract IDispatch getParent()
        throws ComException;

    public abstract OfficeConstants getFrame()
        throws ComException;


    public abstract VariantBool isReadOnly()
            throws ComException;

    public abstract void setReadOnly(VariantBool primeMember)
        throws ComException;

    public abstract ViewType2 getRibbon()
        throws ComException;

    public abstract BStr getText() throws ComException;

    public abstract void setText(BStr text) throws ComException;

    public abstract void setRibbon(ViewType2 tabIndex)
        throws ComException;

    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    /**
     * Written without modifiers, but it is implicitly public and abstract like the other interface
     * methods.
     */
    Ribbon getOutline() throws ComException;
}

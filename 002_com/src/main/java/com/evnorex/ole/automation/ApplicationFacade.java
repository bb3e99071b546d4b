/*
 * Declares the calls a Java caller makes on a dispatch-based automation object: property-style
 * getters that return further wrapper interfaces, a count, a mode setter and two open calls, each
 * able to throw ComException. ApplicationCoClass.createInstance builds a WorksheetDispatch for the
 * coclass CLSID, runs it through OleFunctions.oleRun and returns it typed as this interface.
 * ApplicationCoClass.wrap instead queries an existing IUnknown for the dispatch IID and returns
 * the same type.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;

/**
 * O.L.E. automation interface.
 */
  public  interface ApplicationFacade extends IDispatch {

    /**
     * Evaluated once, when the interface is initialized, by StringDecoder.decrypt; interface
     * fields are implicitly public, static and final.
     */
    public static final String guidText = StringDecoder.decrypt(""); 


    public abstract IWordDocumentExtDispatch getCurrent()
        throws ComException;

    /**
     * Takes a COM string and a Variant, so the second argument may carry any automation value
     * type.
     */
    public abstract IWordDocumentExtDispatch openSheet(final BStr name, final Variant index)
        throws ComException;

    public abstract IWordDocumentExtDispatch getRoot()
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    public abstract IWordDocumentExtDispatch getDefault()
        throws ComException;

    public abstract IWordDocumentExtDispatch getNamed(final Variant index)
        throws ComException;

    public abstract void setMode(final Int32 modifier)
        throws ComException;

    public abstract IUnknown getParentUnknown()
        throws ComException;

    public abstract GcDispatchWrapper openFile(final BStr filename, final Variant index)
        throws ComException;

    public abstract ObjectDispatch getWindow()
        throws ComException;

    public abstract DispatchWorkbookInterface getActive()
        throws ComException;

    public abstract IUnknown getUnknown()
        throws ComException;

    public abstract IWordDocumentExtDispatch getSheet(final Variant name)
        throws ComException;

    public abstract IWordDocumentExtDispatch getWorkbook()
        throws ComException;


}   // end ApplicationFacade.

//==============================================================================
//                              EOF
//==============================================================================

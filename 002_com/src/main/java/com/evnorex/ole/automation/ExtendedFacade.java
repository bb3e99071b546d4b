/*
 * Extends IWordDocumentDispatch rather than IDispatch directly, so an implementer must supply
 * every inherited member as well as the sorted flag, layout reset, caption, query and path
 * properties and the range-returning lookups declared here. Several getters return
 * IWordDocumentExtDispatch, the same type ApplicationFacade returns, so results from both
 * interfaces can be handled alike.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;
import com.evnorex.ole.wrappers.Paragraph;

/**
 * O.L.E. automation interface.
 */
  public  interface ExtendedFacade extends IWordDocumentDispatch {

    public static final String guidText = StringDecoder.decrypt(""); 


    public abstract VariantBool isSorted()
        throws ComException;

    public abstract void setSorted(final VariantBool height)
        throws ComException;

    public abstract IWordDocumentExtDispatch getTabs()
        throws ComException;

    /**
     * Takes two COM strings and answers with a VariantBool, the COM boolean type, not a Java
     * boolean.
     */
    public abstract VariantBool compare(final BStr left, final BStr right)
        throws ComException;

    public abstract AutomationBase findAll(final BStr key, final Variant value)
        throws ComException;

    public abstract void resetLayout()
        throws ComException;

    public abstract ModeEnumA getBadge()
        throws ComException;

    public abstract void setQuery(final BStr text)
        throws ComException;

    public abstract IntegerDispatch getOutline()
        throws ComException;

    /**
     * The argument is a Paragraph wrapper from com.evnorex.ole.wrappers, not a raw automation
     * type.
     */
    public abstract IWordDocumentExtDispatch applyStyle(final Paragraph text)
        throws ComException;

    public abstract BStr getCaptionBox()
        throws ComException;

    /**
     * findRange and findAll take the same BStr and Variant pair but differ in result type.
     */
    public abstract IWordDocumentExtDispatch findRange(final BStr key, final Variant value)
        throws ComException;

    public abstract void setCaption(final BStr caption)
        throws ComException;

    public abstract IWordDocumentExtDispatch getCellBorder()
        throws ComException;

    public abstract BStr getPath()
        throws ComException;

    public abstract IWordDocumentExtDispatch getSelectionCells()
        throws ComException;

    public abstract DispatchApplicationInterface getBorder()
        throws ComException;


}   // end ExtendedFacade.

//==============================================================================
//                              EOF
//==============================================================================

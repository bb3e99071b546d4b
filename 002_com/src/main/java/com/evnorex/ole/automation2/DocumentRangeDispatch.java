package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.ElementDispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.RangeObject;

/**
 * Automation interface for a range-like object reached through IDispatch. It exposes sizes and
 * positions as Int32, text as BStr, flags as VariantBool, and timestamps as the COM Date type.
 * Several getters return further typed dispatch interfaces, so a caller can walk from this object
 * to its owner, container, settings, styles and border. Every call can throw ComException.
 */
public interface DocumentRangeDispatch extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");

    Int32 getWidth() throws ComException;

    /**
     * Takes no arguments; reset, refresh and clear are the only no-argument void calls here.
     */
    void reset() throws ComException;
    
    void refresh() throws ComException;

    Int32 getHeight() throws ComException;
    
    void setKey(final BStr p0) throws ComException;

    Date getDate() throws ComException;
    
    BStr getText() throws ComException;
    
    BStr getLabel() throws ComException;
    
    void setHeight(final Int32 p0) throws ComException;
    
    void setWidth(final Int32 p0) throws ComException;
    
    Int32 getIndex() throws ComException;
    
    void setIndex(final Int32 p0) throws ComException;
    
    Int32 getOffset() throws ComException;

    Date getTimestamp() throws ComException;
    
    /**
     * Pairs with getChildren, which returns the same FlagEnumeration type.
     */
    void setFlags(final FlagEnumeration p0) throws ComException;

    Int32 getTotal() throws ComException;
    
    /**
     * Sets a property named by the BStr key to the Variant value in a single call.
     */
    void setProperty(final BStr p0, final Variant p1) throws ComException;
    
    VariantBool isLocked() throws ComException;

    VariantBool isHidden() throws ComException;
    
    IDispatch getParentItem() throws ComException;

    BStr getKey() throws ComException;
    
    FlagEnumeration getChildren() throws ComException;
    
    void setTag(final BStr p0) throws ComException;
    
    void setDepth(final Int32 p0) throws ComException;

    IDispatch getCollection() throws ComException;

    BStr getCaption() throws ComException;
    
    void clear() throws ComException;
    
    BStr getTag() throws ComException;
    
    void setValue(final Variant p0) throws ComException;
    
    VariantBool isEnabled() throws ComException;
    
    void setCaption(final BStr p0) throws ComException;

    OfficeConstants getOwner() throws ComException;

    WorkbookDispatch2 getParentContainer() throws ComException;

    Workbook getLayout2() throws ComException;

    Document5 getSettings2() throws ComException;

    /**
     * Returns ComEnumG, the same type setFont accepts.
     */
    ComEnumG getStyles() throws ComException;

    ShapeDispatch3 getRange() throws ComException;

    /**
     * Takes an AlignmentKind; its parameter name repeats the type name.
     */
    void setShading(AlignmentKind AlignmentKind) throws ComException;

    void setFont(ComEnumG comenumg) throws ComException;

    ElementDispatch getElement() throws ComException;

    /**
     * Looks up one item from a single RangeDispatch3, while findItems takes an array of them; both
     * return a plain IDispatch.
     */
    IDispatch findItem(RangeDispatch3 range) throws ComException;

    IDispatch findItems(RangeDispatch3 ranges[]) throws ComException;

    /**
     * Returns IItemCollection2, while getSettings2 returns Document5; the two are separate calls
     * with different result types.
     */
    IItemCollection2 getSettings() throws ComException;

    ListMode getLayout() throws ComException;

    RangeDispatch5 getBorder() throws ComException;
}

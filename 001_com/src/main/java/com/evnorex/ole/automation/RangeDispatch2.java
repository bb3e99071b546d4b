/*
 * Extends ApplicationDispatch with accessors whose results are mostly other wrappers from this
 * package. These include ObjectDispatchB, returned by both getFont and getFontStyle, along with
 * DocumentAccessor, ContainerDispatch and EbDispatch. Display name, formula, number format and
 * text each have a getter and a setter, and hidden and wrap are set and read through isHidden and
 * isWrapped. setLocked has no getter here.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface RangeDispatch2 extends ApplicationDispatch {
    String TYPE_NAME = StringDecryptor.decryptXorString("");

    BStr getDisplayName() throws ComException;

    PaneKindEnum getParentRange() throws ComException;

    void setDisplayName(BStr id) throws ComException;

    void setLocked(VariantBool num) throws ComException;

    BStr getFormula() throws ComException;

    ObjectDispatchB getFont() throws ComException;

    DocumentAccessor getInterior() throws ComException;

    ContainerDispatch getBorders() throws ComException;

    void setWrap(VariantBool num) throws ComException;

    /**
     * getRowCount and getColumnCount return Int32 wrappers, so the number has to be read out of
     * the returned object.
     */
    Int32 getRowCount() throws ComException;

    void autoFit() throws ComException;

    BStr getAddress() throws ComException;

    /**
     * getOffset takes no arguments and returns another RangeDispatch2.
     */
    RangeDispatch2 getOffset() throws ComException;


    BStr getNumberFormat() throws ComException;

    BStr getText() throws ComException;

    BStr getComment() throws ComException;

    VariantBool isMerged() throws ComException;

    /**
     * getCells returns a ChartSeriesInterface, the same type GroupCoClass creates.
     */
    ChartSeriesInterface getCells() throws ComException;

    VariantBool isHidden() throws ComException;

    void setFormula(BStr formula) throws ComException;

    void setNumberFormat(BStr type) throws ComException;

    ObjectDispatchB getFontStyle() throws ComException;

    VariantBool isWrapped() throws ComException;

    EbDispatch getHyperlinks() throws ComException;

    void setHidden(VariantBool type) throws ComException;

    /**
     * unionWith takes an array of ranges, while intersectWith takes exactly one. Both return a
     * RangeDispatch2.
     */
    RangeDispatch2 unionWith(RangeDispatch2[] intf) throws ComException;

    void setText(BStr id) throws ComException;

    RangeDispatch2 intersectWith(RangeDispatch2 intf) throws ComException;

    Int32 getColumnCount() throws ComException;

    BStr getNote() throws ComException;


}

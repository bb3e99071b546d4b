/*
 * Typed IDispatch contract for a selection, exposing its text, length and collapsed state, its
 * owning Document5, and formatting wrappers; this is the type SelectionApplication returns.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Selection2 extends IDispatch {
    /**
     * Computed by a method call when the interface initializes, so it is not a compile-time
     * constant.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    ShapeDispatch2 getFont() throws ComException;

    OfficeConstants getParagraphFormat() throws ComException;

    BStr getText() throws ComException;

    void setActive(VariantBool column) throws ComException;

    WorkbookDispatch2 getRows() throws ComException;

    Document5 getDocumentOwner() throws ComException;

    IDispatch getSelectionObject() throws ComException;

    VariantBool isCollapsed() throws ComException;

    /**
     * Offsets and lengths use the Int32 wrapper rather than Java int.
     */
    void setStart(Int32 offset) throws ComException;

    Int32 getLength() throws ComException;

    /**
     * Returns a ChartType2 enumeration value, whose named values run from 0 to 7.
     */
    ChartType2 getRangeItem() throws ComException;
}

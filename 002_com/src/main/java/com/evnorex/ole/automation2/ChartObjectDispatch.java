/*
 * Java binding of an automation dispatch interface that exposes a chart object's size, name,
 * caption, kind, visibility and selection state. It also links to the object's range, field
 * access, document and workbook.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface ChartObjectDispatch extends IDispatch {

    /**
     * ProgID computed once at interface initialization from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    Int32 getWidth() throws ComException;

    IDispatch getChart() throws ComException;

    Document5 getDocument() throws ComException;

    RangeDispatch5 getRange() throws ComException;

    IFieldAccess getFieldAccess() throws ComException;

    Int32 getHeight() throws ComException;

    BStr getName() throws ComException;

    OfficeConstants getConstants() throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    BStr getCaption() throws ComException;

    ChartObjectKind getKind() throws ComException;

    RangeDispatch3 getItem() throws ComException;

    /**
     * State flags come back as VariantBool rather than Java boolean, so callers convert them
     * themselves.
     */
    VariantBool isVisible() throws ComException;

    VariantBool isSelected() throws ComException;

}

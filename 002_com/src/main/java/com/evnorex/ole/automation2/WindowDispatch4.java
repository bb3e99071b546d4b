/*
 * Java binding of a window automation dispatch interface that exposes caption, position, maximized
 * state, chart type and shape format. Its only setters are for height and visibility.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface WindowDispatch4 extends IDispatch {

    /**
     * ProgID computed once from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    IDispatch getFrame() throws ComException;

    /**
     * Reads the left position as an Int32; this interface has no matching setter.
     */
    Int32 getLeftPosition() throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    Document5 getDocument() throws ComException;

    BStr getCaption() throws ComException;

    OfficeConstants getConstants() throws ComException;

    VariantBool isMaximized() throws ComException;

    ShapeDispatch2 getShapeFormat() throws ComException;

    void setHeight(Int32 height) throws ComException;

    void setVisible(VariantBool visible) throws ComException;

    ChartType2 getChartType() throws ComException;

}

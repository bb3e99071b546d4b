/*
 * Java binding of a chart-related automation dispatch interface; every call goes through IDispatch
 * and declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface ChartDispatch extends IDispatch {

    /**
     * ProgID computed once at interface initialization from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    Int32 getChartCount() throws ComException;

    Document5 getDocument() throws ComException;

    void setIndex(Int32 index) throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    OfficeConstants getConstants() throws ComException;

    IDispatch getChart() throws ComException;

    /**
     * This overload takes a ColorEnum and two extra Variant options; the shorter overload below
     * takes only the text and one Variant.
     */
    IComTextBox addTextBox(BStr text, ColorEnum color, Variant option1, Variant option2) throws ComException;

    IComTextBox addTextBox(BStr text, Variant option) throws ComException;

    IComTextBox getTextBox(Variant index) throws ComException;

}

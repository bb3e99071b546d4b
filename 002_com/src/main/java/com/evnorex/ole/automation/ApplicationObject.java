/*
 * Declares an IDispatch-based COM automation interface for reading and changing properties of an
 * application-side object and for calling a few of its operations. Most members come in getter and
 * setter pairs, covering size, label, title, formula, open state and date. Arguments and results
 * use JNIWrapper automation types, so callers first wrap Java values in Int32, BStr, VariantBool,
 * Variant or Date. Every method can throw ComException, and several getters return further
 * interfaces for reaching related objects.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface ApplicationObject extends IDispatch {
    /**
     * Interface identifier for this interface, computed once at class initialisation by
     * StringDecoder.decrypt.
     */
    public static final String IID = StringDecoder.decrypt("");

    public Date getDate() throws ComException;

    public Int32 getHeight() throws ComException;

    public void setLabel(BStr label) throws ComException;

    public void insert(Variant target, Variant shift) throws ComException;

    public BStr getLabelText() throws ComException;

    public Int32 getWidth() throws ComException;

    public VariantBool isOpen() throws ComException;

    public void close() throws ComException;

    public IDispatch getApplication() throws ComException;

    public BStr format(Date date, Int32 state, Variant group) throws ComException;

    public void setTitle(BStr title) throws ComException;

    public BStr getFormula() throws ComException;

    public void setWidth(Int32 w) throws ComException;

    public Int32 getColumn() throws ComException;

    public Window2 getCells() throws ComException;

    public void setOpen(VariantBool pattern) throws ComException;

    public void setHeight(Int32 h) throws ComException;

    public void setFormula(BStr formula) throws ComException;

    public BStr getText() throws ComException;

    public Int32 getRow() throws ComException;

    public VariantBool isVisible() throws ComException;

    public BStr getCaption() throws ComException;

    public Int32 getDepth() throws ComException;

    public DispatchWorkbookInterface getRange() throws ComException;

    public void setDate(Date pattern) throws ComException;

    public VariantBool compare(Variant value, Variant group) throws ComException;

    public Variant evaluate(Variant command) throws ComException;
}

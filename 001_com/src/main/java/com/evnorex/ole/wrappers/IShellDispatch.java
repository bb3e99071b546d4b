/*
 * An automation interface over IDispatch for walking a tree of automation objects: the
 * application, document and workbook, sheets looked up by Variant or BStr name, the active and
 * child objects, and the selection. It also sets the title, name, index and visibility, and can
 * reset. Most lookups return plain IDispatch, so callers query for the interface they need.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface IShellDispatch extends IDispatch {
    public IDispatch getApplication() throws ComException;

    public void reset() throws ComException;

    public IDispatch getDocument() throws ComException;

    public void setName(BStr title) throws ComException;

    public IDispatch getSelection() throws ComException;

    public IDispatch getSheet(Variant sheetIndex) throws ComException;

    public ApplicationDispatchFull getFormat() throws ComException;

    public void setValueWith(BStr newValue, Variant timeout) throws ComException;

    public VariantBool isVisible() throws ComException;

    public Document6 getRange() throws ComException;

    /**
     * getUnknown returns the raw IUnknown rather than an IDispatch.
     */
    public IUnknown getUnknown() throws ComException;

    public void setIndex(Int32 index) throws ComException;

    public IDispatch getSheetByName(BStr sheetName) throws ComException;

    public ErrorCodeEnum getWindow() throws ComException;

    /**
     * Unlike setName and setIndex, setTitle returns an IShellDispatch, so further calls can be
     * made on its result.
     */
    public IShellDispatch setTitle(BStr title) throws ComException;

    public Int32 getCount() throws ComException;

    public IDispatch getChild() throws ComException;

    public IDispatch getNamed(Variant sheetName) throws ComException;

    public IDispatch getWorkbook() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    public IDispatch getActive() throws ComException;

    public static final String progId = StringDecryptor.decryptXorString("");
}

/*
 * Declares the automation interface of a document object. It carries title, author, path and
 * keyword text as BStr, creation and modification dates, and a count. It also has save and close
 * calls and getters that return other wrapper types from this package. Every member crosses into
 * COM and may throw ComException, and iidString is the interface ID used to build a wrapper by
 * class id.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface DocumentDispatch3
    extends IDispatch
{
    /**
     * Title
     */
    public void setTitle(BStr title) throws ComException;

    /**
     * Title
     */
    public BStr getTitle() throws ComException;

    public ChartDispatch getWindow() throws ComException;

    /**
     * Author
     */
    public void setAuthor(BStr author) throws ComException;

    public WorkbookDispatch2 getPane() throws ComException;

    /**
     * Author
     */
    public BStr getAuthor() throws ComException;

    /**
     * close and save take no arguments, so any failure on the COM side can only be reported as a
     * ComException.
     */
    public void close() throws ComException;

    public OfficeConstants getRange() throws ComException;

    /**
     * Keywords
     */
    public BStr getKeywords() throws ComException;

    /**
     * Returns a bare IDispatch, so callers must query it for a more specific interface before
     * using typed members.
     */
    public IDispatch getParent() throws ComException;

    /**
     * Int32
     */
    public Int32 getCount() throws ComException;

    /**
     * Path
     */
    public BStr getPath() throws ComException;

    /**
     * Created
     */
    public Date getCreated() throws ComException;

    public void save() throws ComException;

    public RangeDispatch5 getStyles() throws ComException;

    public SheetDispatch2 getSettings() throws ComException;

    /**
     * Path
     */
    public void setPath(BStr path) throws ComException;

    /**
     * Modified
     */
    public Date getModified() throws ComException;

    public Document5 getSections() throws ComException;

    /**
     * Provided IID can be used to construct instance of type wrapper by class id
     */
    public static final String iidString = StringDecryptor.decrypt("");
}

/*
 * Declares the automation interface for a document's properties. It holds created, modified,
 * accessed, printed and saved dates, and Int32 counts for pages, words, lines, characters,
 * revision and total time. It also has VariantBool read-only and hidden flags and getters that
 * return other wrapper types. Most values come as get/set pairs, but getCreated, getManager,
 * getTemplate, getCompany, getDuration, getCategory and getKeywordsList have no setter, and
 * setModified has no matching getter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.ViewMode;

public interface PropertiesDispatch2
    extends IDispatch
{
    /**
     * Provided IID can be used to construct instance of type wrapper by class id
     */
    public static final String iidString = StringDecryptor.decrypt("");

    /**
     * Created
     */
    public Date getCreated() throws ComException;

    /**
     * ViewMode
     */
    public ViewMode getSummary() throws ComException;

    /**
     * Int32
     */
    public void setPages(Int32 pages) throws ComException;

    /**
     * Modified
     */
    public void setModified(Date modified) throws ComException;

    /**
     * Int32
     */
    public Int32 getWords() throws ComException;

    /**
     * ReadOnly
     */
    public void setReadOnly(VariantBool readOnly) throws ComException;

    /**
     * Accessed
     */
    public Date getAccessed() throws ComException;

    /**
     * Summary
     */
    public void setSummary(ViewMode summary) throws ComException;

    /**
     * Printed
     */
    public Date getPrinted() throws ComException;

    /**
     * Int32
     */
    public Int32 getLines() throws ComException;

    /**
     * Saved
     */
    public Date getSaved() throws ComException;

    /**
     * Int32
     */
    public Int32 getCharacters() throws ComException;

    /**
     * Returns a bare IDispatch; callers need to query it for a specific interface before calling
     * typed members.
     */
    public IDispatch getManager() throws ComException;

    /**
     * Printed
     */
    public void setPrinted(Date printed) throws ComException;

    public WorkbookDispatch2 getTemplate() throws ComException;

    public OfficeConstants getCompany() throws ComException;

    /**
     * Int32
     */
    public void setWords(Int32 words) throws ComException;

    /**
     * getDuration is the only getter here that takes an argument: the Date passed in goes to COM
     * and a Control wrapper comes back.
     */
    public Control getDuration(Date date) throws ComException;

    /**
     * Int32
     */
    public void setLines(Int32 lines) throws ComException;

    /**
     * Accessed
     */
    public void setAccessed(Date accessed) throws ComException;

    /**
     * Hidden
     */
    public VariantBool getHidden() throws ComException;

    /**
     * Saved
     */
    public void setSaved(Date saved) throws ComException;

    /**
     * Int32
     */
    public Int32 getRevision() throws ComException;

    /**
     * Int32
     */
    public Int32 getPages() throws ComException;

    public Document5 getCategory() throws ComException;

    /**
     * Int32
     */
    public void setCharacters(Int32 characters) throws ComException;

    /**
     * Hidden
     */
    public void setHidden(VariantBool hidden) throws ComException;

    /**
     * setCustom and getCustom exchange a FontStyle wrapper object rather than a Date, Int32 or
     * VariantBool value.
     */
    public void setCustom(FontStyle custom) throws ComException;

    /**
     * Revision
     */
    public void setRevision(Int32 revision) throws ComException;

    /**
     * Total Time
     */
    public void setTotalTime(Int32 totalTime) throws ComException;

    public FontStyle getCustom() throws ComException;

    public PageSetupDispatch getKeywordsList() throws ComException;

    /**
     * ReadOnly
     */
    public VariantBool getReadOnly() throws ComException;

    /**
     * Total Time
     */
    public Int32 getTotalTime() throws ComException;
}

package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * Declares a large COM interface, identified by IID, over DispatchApplicationInterface for the
 * properties of a document. Text fields such as title, subject, author, category and company are
 * passed as BStr. Counts and positions are Int32, and on/off flags such as enabled, locked,
 * modified and secure are VariantBool. Related objects come as IWordDocumentExtDispatch items,
 * PropertyFacade facades and a PropertyState. Each call may throw ComException.
 */
public interface IDocumentProperties
    extends DispatchApplicationInterface
{
    public static final String IID = StringDecoder.decrypt("");

    /**
     * getWordCount, getLineCount and getSlideCount each return an Int32 count.
     */
    Int32 getWordCount()
        throws ComException;

    void setEnabled(VariantBool variantbool)
        throws ComException;

    VariantBool isEnabled()
        throws ComException;

    void setTitle(BStr bstr)
        throws ComException;

    void setSubject(BStr bstr)
        throws ComException;

    void setRevision(Int32 int32)
        throws ComException;

    VariantBool isPrinted()
        throws ComException;

    void setPageCount(Int32 int32)
        throws ComException;

    void setCategory(BStr bstr)
        throws ComException;

    VariantBool isSecure()
        throws ComException;

    /**
     * setExtendedItems takes an array, setExtendedItem sets a single item and getExtendedItem
     * reads one back.
     */
    void setExtendedItems(IWordDocumentExtDispatch items[])
        throws ComException;

    BStr getKeywords()
        throws ComException;

    Int32 getLineCount()
        throws ComException;

    IWordDocumentExtDispatch getExtendedItem()
        throws ComException;

    /**
     * setItems takes an array of the same IWordDocumentExtDispatch type that setItem takes singly.
     */
    void setItems(IWordDocumentExtDispatch items[])
        throws ComException;

    /**
     * Returns the PropertyFacade that setFacade and setFacades write, the latter as an array.
     */
    PropertyFacade getExtendedFacade()
        throws ComException;

    void setAuthor(BStr bstr)
        throws ComException;

    void setReadOnly(VariantBool variantbool)
        throws ComException;

    void setVisible(VariantBool variantbool)
        throws ComException;

    void setSaved(VariantBool variantbool)
        throws ComException;

    VariantBool isChecked()
        throws ComException;

    /**
     * Read counterpart of setState, both using PropertyState.
     */
    PropertyState getState()
        throws ComException;

    void setHidden(VariantBool variantbool)
        throws ComException;

    /**
     * isLocked and setLocked read and write the same VariantBool flag name.
     */
    VariantBool isLocked()
        throws ComException;

    void setLocked(VariantBool variantbool)
        throws ComException;

    VariantBool isPrintable()
        throws ComException;

    void setExtendedItem(IWordDocumentExtDispatch item)
        throws ComException;

    void setLevel(Int32 int32)
        throws ComException;

    /**
     * isModified and setModified form a read and write pair, while isDirty and setSaved are
     * separate members.
     */
    VariantBool isModified()
        throws ComException;

    void setModified(VariantBool variantbool)
        throws ComException;

    void setItem(IWordDocumentExtDispatch item)
        throws ComException;

    BStr getSubtitle()
        throws ComException;

    void setLocation(BStr bstr)
        throws ComException;

    void setState(PropertyState state)
        throws ComException;

    void setFacade(PropertyFacade facade)
        throws ComException;

    void setCompany(BStr bstr)
        throws ComException;

    Int32 getSlideCount()
        throws ComException;

    VariantBool isTracked()
        throws ComException;

    IWordDocumentExtDispatch getDocumentItem()
        throws ComException;

    BStr getManager()
        throws ComException;

    BStr getPlaceholder()
        throws ComException;

    VariantBool isDirty()
        throws ComException;

    BStr getFormat()
        throws ComException;

    void setVersioned(VariantBool variantbool)
        throws ComException;

    void setTemplate(BStr bstr)
        throws ComException;

    /**
     * Returns an Int32 handle.
     */
    Int32 getHandle()
        throws ComException;

    void setPosition(Int32 int32)
        throws ComException;

    BStr getCategoryName()
        throws ComException;

    void setTag(BStr bstr)
        throws ComException;

    void setVisibleFlag(VariantBool variantbool)
        throws ComException;

    void setFacades(PropertyFacade facades[])
        throws ComException;

    BStr getRevisionNote()
        throws ComException;

    BStr getName()
        throws ComException;
}

/*
 * Declares a COM dispatch interface over a document's properties. Most of its members are getter
 * and setter pairs that pass text as BStr and flags as VariantBool. A few members only read, such
 * as getAuthor, getRevision and getPath, and saveAs is the only one that acts rather than reads or
 * writes a property. Every method declares ComException, so a failed COM call reaches the caller
 * as an exception.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Document4
    extends IDispatch
{

    public final static String guidText =
        StringDecoder.decryptXorString("");

    /**
     * Returns a BStr; setTitle takes the same type.
     */
    BStr getTitle()
        throws ComException;

    void setTitle(BStr comStrParam)
        throws ComException;

    void setComments(BStr comStrParam)
        throws ComException;

    void setKeywords(BStr comStrParam)
        throws ComException;

    /**
     * Takes a VariantBool; isSaved returns the same type.
     */
    void setSaved(VariantBool vbParam)
        throws ComException;

    BStr getKeywords()
        throws ComException;

    BStr getComments()
        throws ComException;

    void setCategory(BStr comStrParam)
        throws ComException;

    BStr getCategory()
        throws ComException;

    void setManager(BStr comStrParam)
        throws ComException;

    BStr getManager()
        throws ComException;

    BStr getCompany()
        throws ComException;

    void setCompany(BStr comStrParam)
        throws ComException;

    void setReadOnly(VariantBool vbParam)
        throws ComException;

    /**
     * Takes an AlignmentMode and a Variant, the only method here whose parameters are not a single
     * BStr or VariantBool.
     */
    void saveAs(AlignmentMode alignmentModeParam, Variant varParam)
        throws ComException;

    /**
     * No setter for this value is declared in this interface, unlike getLastAuthor, which has
     * setLastAuthor.
     */
    BStr getAuthor()
        throws ComException;

    void setSecured(VariantBool vbParam)
        throws ComException;

    VariantBool isSaved()
        throws ComException;

    void setSubject(BStr comStrParam)
        throws ComException;

    BStr getSubject()
        throws ComException;

    BStr getLastAuthor()
        throws ComException;

    BStr getTemplate()
        throws ComException;

    VariantBool isSecured()
        throws ComException;

    /**
     * The setter that takes a BStr here is named setRevisionNumber, not setRevision.
     */
    BStr getRevision()
        throws ComException;

    Document6 getPageSetup()
        throws ComException;

    void setTemplate(BStr comStrParam)
        throws ComException;

    VariantBool isReadOnly()
        throws ComException;

    VariantBool isReadOnlyRecommended()
        throws ComException;

    void setLastAuthor(BStr comStrParam)
        throws ComException;

    void setRevisionNumber(BStr comStrParam)
        throws ComException;

    /**
     * Takes a BStr; getPassword returns the same type.
     */
    void setPassword(BStr comStrParam)
        throws ComException;

    IDispatch getParent()
        throws ComException;

    BStr getPassword()
        throws ComException;

    void setVisible(VariantBool vbParam)
        throws ComException;

    ApplicationDispatchFull getItems()
        throws ComException;

    ErrorCodeEnum getRange()
        throws ComException;

    BStr getPath()
        throws ComException;

    /**
     * The setter is named setPathName, while the getters are getPath and getName.
     */
    void setPathName(BStr comStrParam)
        throws ComException;

    BStr getName()
        throws ComException;

}

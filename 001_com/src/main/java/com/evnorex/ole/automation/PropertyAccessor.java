package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * The <code>PropertyAccessor</code> derives from the
 * {@link ApplicationInterface2} interface.
 */
public interface PropertyAccessor extends ApplicationInterface2 {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    /**
     * Retrieves the author.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getAuthor() throws ComException;

    /**
     * Retrieves the comments.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getComments() throws ComException;

    /**
     * Retrieves the page count.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    Int32 getPageCount() throws ComException;

    /**
     * Retrieves the keywords.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getKeywords() throws ComException;

    /**
     * Retrieves the subject.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getSubject() throws ComException;

    /**
     * Retrieves the category.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getCategory() throws ComException;

    /**
     * Retrieves the manager.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getManager() throws ComException;

    /**
     * Retrieves the company.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getCompany() throws ComException;
}

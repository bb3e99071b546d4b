/*
 * Extends DocumentInterface with a dispatch interface whose getters return text as BStr and a
 * read-only flag as VariantBool, plus setVisible, attach of an IDispatch, and saveAs taking a path
 * and a Variant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;

public interface ShellProperties extends DocumentInterface {
    /**
     * Resolved once by StringDecryptor when the interface is initialized.
     */
    String typeName = StringDecryptor.decryptString("");

    BStr getAuthor() throws ComException;
    BStr getComment() throws ComException;
    BStr getDescription() throws ComException;
    VariantBool isReadOnly() throws ComException;
    BStr getSubject() throws ComException;
    void setVisible(VariantBool activeSheet) throws ComException;
    BStr getPath() throws ComException;
    BStr getTitle3() throws ComException;
    void attach(IDispatch item) throws ComException;
    void saveAs(BStr path, Variant type) throws ComException;
}

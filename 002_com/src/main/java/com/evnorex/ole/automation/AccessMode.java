/*
 * Interface extending ConfigSource that declares document operations for a COM object. Setters
 * take an Int32 or a Variant. Lookups return IDocumentItem either by Int32 index or from a BStr
 * with two Variant arguments, and a getter returns the count as Int32. Every method declares
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface AccessMode extends ConfigSource {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    void setDocumentId(Int32 args) throws ComException;

    void setDocumentName(Variant args) throws ComException;

    /**
     * Unlike getDocumentItem, this lookup takes a BStr first and then two Variants, each passed
     * through unchanged.
     */
    IDocumentItem findDocumentRange(BStr args, Variant args0, Variant args1) throws ComException;

    void setDocumentItem(Variant args) throws ComException;

    IDocumentItem getDocumentItem(Int32 args) throws ComException;

    Int32 getDocumentCount() throws ComException;

    void setDocumentValue(Variant args) throws ComException;

    void setDocumentTag(Variant args) throws ComException;
}

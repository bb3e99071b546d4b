/*
 * Extends DocumentInterface with seven getters that have no matching setters here: six return BStr
 * and getProperties returns a Variant. It also adds two operations: attach takes an IDispatch, and
 * saveAs takes a BStr plus a Variant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.jniwrapper.win32.automation.IDispatch;

public interface ItemInfoDispatch extends DocumentInterface {
    String TYPE_NAME = StringDecryptor.decryptXorString("");


    BStr getUrl() throws ComException;

    BStr getDescription() throws ComException;

    BStr getTitle5() throws ComException;

    BStr getAuthor() throws ComException;

    Variant getProperties() throws ComException;

    BStr getVersion() throws ComException;

    BStr getKeywords() throws ComException;


    void attach(IDispatch item) throws ComException;
    /**
     * saveAs takes the target as a BStr and its second argument as an untyped Variant.
     */
    void saveAs(BStr path, Variant type) throws ComException;
}

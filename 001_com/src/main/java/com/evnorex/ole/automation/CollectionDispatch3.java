/*
 * Declares a collection interface over IDispatch items that can be added one at a time or as an
 * array, removed, cleared, counted and looked up by Variant key. Additions and lookups return
 * MenuInterface, and every call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface CollectionDispatch3 extends IDispatch {
    String lookupName = StringDecryptor.decryptXorString("");

    MenuInterface getItemAt(Variant key) throws ComException;

    Int32 getCount() throws ComException;

    IUnknown getOwner() throws ComException;

    MenuInterface addRange(IDispatch[] array) throws ComException;

    void clear() throws ComException;

    MenuInterface add(IDispatch object) throws ComException;

    void remove(Variant value) throws ComException;

    MenuInterface find(Variant object) throws ComException;
}

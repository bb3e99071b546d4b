package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * Declares an IDispatch-based COM interface of text getters, VariantBool checks and wrapper
 * accessors, plus one void action and one lookup taking a BStr. Every method declares
 * ComException.
 */
public interface OfficeHyperlink
    extends IDispatch
{
    String  lookupKey = StringDecoder.decryptXorString("");

    VariantBool isMatchFlag() throws ComException;

    BStr getMatchText() throws ComException;

    IDispatch getMatchRef() throws ComException;

    BStr getReplaceText() throws ComException;

    /**
     * The only member with an argument: a BStr name goes in and a Document3 comes back.
     */
    Document3 findItemByName (BStr bstr) throws ComException;

    Document6 getReplaceDialog() throws ComException;

    WindowDispatch4 getApplicationValue() throws ComException;

    ApplicationDispatchFull getWindowHandle() throws ComException;

    ErrorCodeEnum getListHandle() throws ComException;

    /**
     * Takes and returns nothing, so its only visible result is success or a thrown exception.
     */
    void executeReplace() throws ComException;

    BStr getFindText() throws ComException;

    WindowDispatch getFindOptions() throws ComException;

    VariantBool isFound() throws ComException;
}

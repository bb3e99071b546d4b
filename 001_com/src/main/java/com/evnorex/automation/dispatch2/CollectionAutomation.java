/*
 * Declares a COM collection of strings: entries go in through add and out through remove as BStr
 * values, getLength reports the count, and getItemAt reads one entry by an Int position.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface CollectionAutomation extends ComObjectBase {
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    void add(BStr reg) throws ComException;

    IDispatch getFirst() throws ComException;

    Int getLength() throws ComException;

    BStr getItemAt(Int sl) throws ComException;

    void remove(BStr reg) throws ComException;

}

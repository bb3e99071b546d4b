/*
 * Declares an IDispatch-based collection interface whose items come back as DateDispatch by Int32
 * index. It also exposes a count, an owner and three timestamps typed as the COM Date wrapper.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface WindowDispatch6  extends IDispatch {
    String lookupName = StringDecryptor.decryptXorString("");

    Int32 getCount() throws ComException;

    DateDispatch getItem(Int32 index) throws ComException;

    IUnknown getOwner() throws ComException;

    Date getCreated() throws ComException;

    Date getModified() throws ComException;

    Date getAccessed() throws ComException;

    /**
     * Takes the same Int32 argument and returns the same type as getItem.
     */
    DateDispatch getItemAt(Int32 index) throws ComException;
}

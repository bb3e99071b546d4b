/*
 * Declares the dispatch interface an application wrapper implements. It mixes typed results such
 * as Item and ImportWorker with raw IDispatch and IUnknown pointers, and with COM value types such
 * as Int32, BStr, Variant and VariantBool. Every method declares ComException, so a failed COM
 * call reaches the caller as that exception.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.ImportWorker;

public interface ApplicationDispatch2 extends IDispatch {

    /**
     * Identifier string for this interface type, computed once when the interface is initialised
     * from StringDecryptor.decryptXorString.
     */
    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract Item getCollection() throws ComException;

    public abstract IDispatch getDispatchItem() throws ComException;

    public abstract IUnknown getParentUnknown() throws ComException;

    public abstract IUnknown getOwnerUnknown() throws ComException;

    public abstract IDispatch getParentDispatch() throws ComException;

    public abstract IDispatch getDefaultDispatch() throws ComException;

    public abstract ImportWorker getItemByIndex(Int32 index) throws ComException;

    public abstract ImportWorker getItemByName(BStr name) throws ComException;

    public abstract ImportWorker getItemByOrdinal(Int32 ordinal) throws ComException;

    public abstract Int32 getCount() throws ComException;

    public abstract ImportWorker openItem(BStr name, Variant option1, Variant option2, Variant option3) throws ComException;

    public abstract VariantBool getEnabled() throws ComException;

    /**
     * Visibility is written and read as an Int32, while getEnabled reports a VariantBool.
     */
    public abstract void setVisible(Int32 visible) throws ComException;

    public abstract Int32 getVisible() throws ComException;
}

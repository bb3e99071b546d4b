/*
 * Declares a COM object that hands out ItemAutomation entries either by a Variant index through
 * getItem or from invokeMethod with a Variant array. It also reports a count and exposes its raw
 * IDispatch and IUnknown.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

import unnamed.StringDecryptor;

public interface ImportWorker extends ComObjectBase {
    /**
     * Named SIGNATURE rather than LOOKUP_KEY. As an interface field it is static and final, and
     * its initializing call runs once when ImportWorker is initialized.
     */
    String SIGNATURE = StringDecryptor.decryptXorString("");

    IDispatch getDispatch() throws ComException;

    Int32 getCount() throws ComException;

    void setVisible(VariantBool Light) throws ComException;

    ItemAutomation invokeMethod(Variant[] params) throws ComException;

    ItemAutomation getItem(Variant Index) throws ComException;

    IUnknown getUnknown() throws ComException;

    void release() throws ComException;

}

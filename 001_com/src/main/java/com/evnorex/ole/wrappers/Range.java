/*
 * Declares a dispatch interface for a range: text, name and value reads, state flags (hidden,
 * ready, empty, locked), its mode and font, and navigation to owning and related objects. No
 * property on this interface is writable. Every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;

public interface Range extends IDispatch
{
    String IID = StringDecoder.decryptXorString("");

    BStr getText() throws ComException;

    ItemInterface getItemInterface() throws ComException;

    IDispatch getParent() throws ComException;

    ModeEnum3 getMode() throws ComException;

    Document3 find(FlagsEnumThree index) throws ComException;

    BStr getName() throws ComException;

    /**
     * Value is read as BStr text, like getText and getName.
     */
    BStr getValue() throws ComException;

    Document6 getDocument6() throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    RangeDispatch getRangeDispatch() throws ComException;

    VariantBool isHidden() throws ComException;

    Document3 getItem() throws ComException;

    /**
     * The raw IUnknown returned here can be passed to a CoClass wrap method to get another typed
     * view of the same object.
     */
    IUnknown getUnknown() throws ComException;

    VariantBool isReady() throws ComException;

    VariantBool isEmpty() throws ComException;

    VariantBool isLocked() throws ComException;

    Font2 getFont() throws ComException;
}

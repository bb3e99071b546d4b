/*
 * Dispatch interface for a single on/off flag. It has a VariantBool setter and getter, plus
 * getToggleState, which returns the state as an EnumParameter. Each method declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IComToggle extends IDispatch {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    void setToggleOn(VariantBool args) throws ComException;

    VariantBool isToggleOn() throws ComException;

    /**
     * Returns the state as an EnumParameter rather than the VariantBool used by the setter and
     * isToggleOn.
     */
    EnumParameter getToggleState() throws ComException;
}

/*
 * Declares a dispatch interface with getters and setters for BStr text, Int32 values and Date
 * properties, VariantBool flags, and two typed navigations returning ChartDispatch and
 * CollectionDispatch2 wrappers. Each call declares ComException, so a failed COM call surfaces as
 * that exception.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface PropertyDispatch extends IDispatch {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract BStr getLabel() throws ComException;

    public abstract void setLabel(BStr label) throws ComException;

    public abstract VariantBool isEnabled() throws ComException;

    public abstract Date getDate() throws ComException;

    public abstract void setDate(Date date) throws ComException;

    public abstract Date getStamp() throws ComException;

    public abstract void setStamp(Date stamp) throws ComException;

    public abstract Int32 getValue() throws ComException;

    public abstract void setValue(Int32 value) throws ComException;

    /**
     * getHint and isEnabled are read-only here, while setFlag has no getter; isChecked and
     * setChecked form a pair.
     */
    public abstract BStr getHint() throws ComException;

    public abstract VariantBool isChecked() throws ComException;

    public abstract void setChecked(VariantBool checked) throws ComException;

    public abstract ChartDispatch getPanel() throws ComException;

    public abstract CollectionDispatch2 getOwner() throws ComException;

    public abstract void setFlag(VariantBool flag) throws ComException;
}

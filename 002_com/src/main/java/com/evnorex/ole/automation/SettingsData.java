/*
 * Extends Document2 with get and set access to start and end dates, a name, a priority, and lock
 * and saved flags, plus read-only queries for title, read-only state and hidden state. Getter and
 * setter names do not always pair up: setPriorityLevel sits beside getPriority, getName6 beside
 * setName, isLocked3 beside setLocked and isSaved3 beside setSaved. setEnabled3 and setVisible4
 * have no getters here.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface SettingsData extends Document2 {

    public static final String IID = StringDecoder.decrypt("");

    public void setEnabled3(VariantBool enabled) throws ComException;

    public void setVisible4(VariantBool visible) throws ComException;

    public Date getStartDate() throws ComException;

    public BStr getTitle() throws ComException;

    public VariantBool isLocked3() throws ComException;

    public void setLocked(VariantBool locked) throws ComException;

    public BStr getName6() throws ComException;

    public VariantBool isReadOnly() throws ComException;

    public VariantBool isSaved3() throws ComException;

    public Int32 getPriority() throws ComException;

    public void setSaved(VariantBool saved) throws ComException;

    public VariantBool isHidden2() throws ComException;

    public void setName(BStr name) throws ComException;

    public Date getEndDate() throws ComException;

    public void setEndDate(Date date) throws ComException;

    public void setPriorityLevel(Int32 level) throws ComException;

    public void setStartDate(Date date) throws ComException;
}

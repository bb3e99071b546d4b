/*
 * Declares an automation interface with accessors for sheets, application, index, range, owner and
 * frame, an openView call keyed by a Variant index, and a setter for the active state. Each call
 * crosses into COM and may throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ViewDispatch2
    extends IDispatch
{
    /**
     * Provided IID can be used to construct instance of type wrapper by class id
     */
    public static final String iidString = StringDecryptor.decrypt("");

    public EventDispatch openView(Variant index) throws ComException;

    public com.evnorex.ole.automation2.Document5 getSheets() throws ComException;

    public IDispatch getApplication() throws ComException;

    public com.jniwrapper.Int32 getIndex() throws ComException;

    /**
     * Range
     */
    public OfficeConstants getRange() throws ComException;

    /**
     * getOwner returns a raw IUnknown, so callers must query it for an interface before invoking
     * anything on it.
     */
    public com.jniwrapper.win32.com.IUnknown getOwner() throws ComException;

    public WorkbookDispatch2 getFrame() throws ComException;

    public void setActive(Variant active) throws ComException;
}

/*
 * Declares an automation interface for a set of sheets. It offers a count, activate, close and an
 * active setter. Three members reach a single sheet as an IAttachmentList: by Variant index, by
 * name, or by opening with a name and options.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface WorkbookDispatch
    extends IDispatch
{
    /**
     * Provided IID can be used to construct instance of type wrapper by class id
     */
    public static final String iidString = StringDecryptor.decrypt("");

    /**
     * Int32
     */
    public Int32 getCount() throws ComException;

    public void setActive(Variant active) throws ComException;

    public Document5 getSheets() throws ComException;

    public OfficeConstants getApplication() throws ComException;

    public WorkbookDispatch2 getOwner() throws ComException;

    /**
     * openSheet, getSheet and getNamedSheet take different keys (a name with options, a Variant
     * index, a name alone) but share the IAttachmentList return type.
     */
    public IAttachmentList openSheet(BStr name, Variant options) throws ComException;

    public IAttachmentList getSheet(Variant index) throws ComException;

    public void close() throws ComException;

    public IAttachmentList getNamedSheet(BStr name) throws ComException;

    public void activate() throws ComException;

    public IDispatch getParent() throws ComException;
}

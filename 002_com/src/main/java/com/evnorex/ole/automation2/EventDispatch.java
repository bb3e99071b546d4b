/*
 * Declares an IDispatch-based COM interface for an object that exposes a source, a label, start
 * and end Dates, an enabled flag and a handler, along with setValue and reset. Every call declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface EventDispatch extends IDispatch
{
	public final static String TYPE_NAME = StringDecryptor.decrypt("");

	public IDispatch getSource() throws ComException;

	public BStr getLabel() throws ComException;

	public Date getStartDate() throws ComException;

	public void setValue(final Variant value) throws ComException;

	public void reset() throws ComException;

	/**
	 * Returns WorkbookDispatch2, unlike ObjectDispatch.getApplication, which returns Application.
	 */
	public WorkbookDispatch2 getApplication() throws ComException;

	public OfficeConstants getConstants() throws ComException;

	public Date getEndDate() throws ComException;

	public Document5 getItemList() throws ComException;

	public VariantBool isEnabled() throws ComException;

	public IDispatch getHandler() throws ComException;

}

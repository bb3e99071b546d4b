/*
 * Dispatch interface for one option entry. It reads and toggles an enabled flag as a VariantBool,
 * fetches the OptionDispatch it describes, and reaches its ContainerDispatch, parent, owning
 * Document6 and application. Error state comes back as ErrorCodeEnum.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;
import com.evnorex.ole.automation.ContainerDispatch;
import com.evnorex.ole.automation.OptionDispatch;

public interface OptionSetting extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	ContainerDispatch getContainer() throws ComException;

	ApplicationDispatchFull getApplication() throws ComException;

	ErrorCodeEnum getErrorCode() throws ComException;

	VariantBool isEnabled() throws ComException;

	OptionDispatch getOption() throws ComException;

	void setEnabled(VariantBool enabled) throws ComException;

	IDispatch getParent() throws ComException;

	Document6 getDocument() throws ComException;
}

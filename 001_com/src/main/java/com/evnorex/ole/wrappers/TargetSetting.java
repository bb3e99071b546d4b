/*
 * Dispatch interface holding an enabled flag and a Document3 target, with links to its
 * ContainerDispatch, parent, document, application and ErrorCodeEnum status. The target is written
 * either singly through setTarget or as an array through setTargets, and getTarget returns a
 * single Document3.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;
import com.evnorex.ole.automation.ContainerDispatch;

public interface TargetSetting extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	ContainerDispatch getContainer() throws ComException;

	Document6 getDocument() throws ComException;

	ErrorCodeEnum getErrorCode() throws ComException;

	void setTargets(Document3[] targets) throws ComException;

	void setEnabled(VariantBool enabled) throws ComException;

	IDispatch getParent() throws ComException;

	void setTarget(Document3 target) throws ComException;

	Document3 getTarget() throws ComException;

	ApplicationDispatchFull getApplication() throws ComException;

	VariantBool isEnabled() throws ComException;
}

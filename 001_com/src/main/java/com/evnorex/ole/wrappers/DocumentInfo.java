/*
 * Read-only dispatch view of one document entry: name, path, size, description, accessed and
 * modified dates, index, flags, value and ErrorCodeEnum status, with links to its parent,
 * application and owning Document6. Every member is a getter, and each throws ComException when
 * the call fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface DocumentInfo extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	BStr getName() throws ComException;

	BStr getPath() throws ComException;

	IDispatch getParent() throws ComException;

	Int32 getSize() throws ComException;

	ErrorCodeEnum getErrorCode() throws ComException;

	BStr getDescription() throws ComException;

	Date getModified() throws ComException;

	Date getAccessed() throws ComException;

	Int32 getIndex() throws ComException;

	Int32 getFlags() throws ComException;

	ApplicationDispatchFull getApplication() throws ComException;

	Document6 getDocument() throws ComException;

	BStr getValue() throws ComException;
}

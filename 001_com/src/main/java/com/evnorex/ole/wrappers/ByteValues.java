/*
 * Dispatch interface with two read-write Int8 properties, first and second. Each accessor throws
 * ComException when the COM call fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int8;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ByteValues extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	void setFirst(Int8 value) throws ComException;

	Int8 getFirst() throws ComException;

	void setSecond(Int8 value) throws ComException;

	Int8 getSecond() throws ComException;
}

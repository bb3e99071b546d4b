/*
 * Extends AkDispatch with Int32-indexed calls: lookups, removals and additions return further
 * AkDispatch objects, while clear and setIndent return nothing.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IParagraphs extends AkDispatch
{

	String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

	Int32 getIndex() throws ComException;

	AkDispatch remove(Int32 value) throws ComException;

	void clear() throws ComException;

	AkDispatch item(Int32 value) throws ComException;

	AkDispatch add(ComEnumCommand value) throws ComException;

	void setIndent(Int32 indent) throws ComException;

}

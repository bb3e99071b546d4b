/*
 * Dispatch interface of nine getter and setter pairs: pattern, title, name, width, count, limit,
 * the enabled flag, owner and parent. Each pair uses one COM wrapper type in both directions, for
 * example Int32 for width, count and limit and VariantBool for the enabled flag, and every call
 * declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IFilterSettings extends IDispatch
{
	static String scriptName = StringDecryptor.decrypt("");

	VariantBool isEnabled() throws ComException;

	BStr getPattern() throws ComException;

	Int32 getCount() throws ComException;

	void setTitle(BStr param1) throws ComException;

	void setWidth(Int32 param1) throws ComException;

	/**
	 * getOwner and setOwner exchange TypeEnum, while getParent and setParent exchange
	 * ComEnumState.
	 */
	TypeEnum getOwner() throws ComException;

	ComEnumState getParent() throws ComException;

	Int32 getWidth() throws ComException;

	BStr getTitle() throws ComException;

	BStr getName() throws ComException;

	void setName(BStr param1) throws ComException;

	void setParent(ComEnumState param1) throws ComException;

	void setEnabled(VariantBool param1) throws ComException;

	void setCount(Int32 param1) throws ComException;

	Int32 getLimit() throws ComException;

	void setLimit(Int32 param1) throws ComException;

	void setOwner(TypeEnum param1) throws ComException;

	void setPattern(BStr param1) throws ComException;
}

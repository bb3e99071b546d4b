package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * Wrapper interface for an Automation dispatch interface.
 */
public interface ItemAccessor extends ComObjectBase
{
	/**
	 * Lookup key of ItemAccessor interface.
	 */
        String LOOKUP_KEY = StringDecryptor.decryptXorString("");

	/**
	 * @param p0 value has the type SortOrder
	 * @return result of the method call (Int)
	 */
	Int getItemCount(SortOrder p0) throws ComException;

	/**
	 * @return result of the method call (IDispatch)
	 */
	IDispatch getApplication() throws ComException;

	/**
	 * @param p0 value has the type LanguageId
	 * @return result of the method call (VariantBool)
	 */
	VariantBool isAvailable(LanguageId p0) throws ComException;
}

/*
 * Declares a COM dispatch interface where getCount reports an Int32 and getItem looks up an
 * IFontStyle by a Variant index.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWordFieldDispatch extends IDispatch {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	Int32 getCount() throws ComException;

	IFontStyle getItem(Variant index) throws ComException;
}

/*
 * Adds two BStr getters, getPrimary and getFirstPage, to DispatchApplicationInterface, plus its
 * own DEFAULT_NAME from StringDecryptor.decrypt.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWordHeaderDispatch extends DispatchApplicationInterface {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	BStr getPrimary() throws ComException;

	BStr getFirstPage() throws ComException;
}

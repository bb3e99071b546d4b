/*
 * Extends ComFlagHolder with one getItem that takes no index and returns an IWorksheet.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWordStylesDispatch extends ComFlagHolder {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	IWorksheet getItem() throws ComException;
}

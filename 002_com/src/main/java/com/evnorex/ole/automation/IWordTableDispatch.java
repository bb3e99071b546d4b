/*
 * Adds nothing to IDispatch but its own DEFAULT_NAME constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface IWordTableDispatch extends IDispatch {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$
}

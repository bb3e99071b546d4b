/*
 * Declares no methods of its own; it inherits Document2 and adds DEFAULT_NAME.
 */
package com.evnorex.ole.automation;

import unnamed.StringDecryptor;

public interface IWordSelectionDispatch extends Document2 {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$
}

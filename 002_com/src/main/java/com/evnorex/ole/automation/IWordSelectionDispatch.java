package com.evnorex.ole.automation;

import unnamed.StringDecryptor;

public interface IWordSelectionDispatch extends AutomationBase {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$
}

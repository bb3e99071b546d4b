/*
 * IDispatch subtype whose only addition is a progId constant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface EventsApi extends IDispatch {
    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$
}

package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

/**
 * Interface over IDispatch that adds only a TYPE_NAME constant and no methods.
 */
public interface ExtraDispatch extends IDispatch {
    String TYPE_NAME = StringDecryptor.decryptXorString("");


}

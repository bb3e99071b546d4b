/*
 * Marks an IDispatch-based automation interface with no methods, only its libraryId constant.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface ItemDispatch3 extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

}

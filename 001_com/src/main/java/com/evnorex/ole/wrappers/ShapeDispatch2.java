/*
 * Marks an IDispatch-based automation interface declaring nothing but its libraryId.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface ShapeDispatch2 extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");
}

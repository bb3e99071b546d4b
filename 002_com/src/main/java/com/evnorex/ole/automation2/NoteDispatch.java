/*
 * Dispatch interface with no methods beyond IDispatch, apart from a progId constant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface NoteDispatch extends IDispatch {
   static String progId = unnamed.StringDecryptor.decrypt("");
}

/*
 * Declares an Automation interface that adds only a name string to IDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface ViewDispatch4 extends IDispatch {

    public static final String VIEW_NAME = StringDecryptor.decrypt("");
}

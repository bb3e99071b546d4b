/*
 * Declares a dispatch interface that defines only its interface ID constant on top of IDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface SimpleDispatch extends IDispatch {
	String iid = StringDecryptor.decode("");
}

/*
 * Declares a one-method automation interface whose getValue returns an Int32.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface Hyperlink extends IDispatch {
	
	String IID = unnamed.StringDecryptor.decrypt("");
	
	Int32 getValue ()throws ComException;

}

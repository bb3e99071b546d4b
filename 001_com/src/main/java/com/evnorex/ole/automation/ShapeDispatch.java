/*
 * Adds a shape name, readable and writable as BStr, to ToolbarInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ShapeDispatch extends ToolbarInterface {
    public void setShapeName(BStr name) throws ComException;

    public BStr getShapeName() throws ComException;
	
	/**
	 * Implicitly final, and fixed at interface initialization.
	 */
	public static String progId = StringDecryptor.decryptXorString("");
}

/*
 * Declares an address property as BStr and an enabled flag as VariantBool, each both readable and
 * writable, plus a read-only getTarget returning ApplicationInterface2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface LinkDispatch extends IDispatch
{
	
	public void setAddress( BStr address ) throws ComException ;
	
	public BStr getAddress() throws ComException ;
	
	public void setEnabled( VariantBool isEnabled ) throws ComException ;
	
	public VariantBool isEnabled() throws ComException ;
	
	public ApplicationInterface2 getTarget() throws ComException ;
	
	
	/**
	 * Implicitly final, and set once by StringDecryptor.
	 */
	public static String progId = StringDecryptor.decryptXorString("");
}

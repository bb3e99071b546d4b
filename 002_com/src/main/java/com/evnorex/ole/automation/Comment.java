/*
 * Declares a comment automation interface that reads the author, replaces the text, returns the
 * replies as a Document2, and reads or sets a resolved flag held as VariantBool.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Comment extends IDispatch {
	/**
	 * Interface identifier, computed at interface initialization.
	 */
	String IID = unnamed.StringDecryptor.decrypt("");

	BStr getAuthor()throws ComException;

	void setText( BStr text )throws ComException;

	Document2 getReplies()throws ComException;
	
	
	VariantBool isResolved()throws ComException;
	
	void setResolved(VariantBool res)throws ComException;
}

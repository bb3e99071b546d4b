/*
 * Extends DocumentInterface with string properties, each returned as a BStr, plus getOwner, which
 * yields an ApplicationDispatch2. No setters are declared, so none of these values can be changed
 * through this interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ContentDispatch extends DocumentInterface {
	
    public BStr getFullName() throws ComException;

    public ApplicationDispatch2 getOwner() throws ComException;

    public BStr getNameText() throws ComException;

    public BStr getPath() throws ComException;
    
    public BStr getTitle4() throws ComException;
    
    public BStr getComment() throws ComException;	    

    public BStr getLabel() throws ComException;    
    
    public BStr getCategory() throws ComException;    
    
    public BStr getSource() throws ComException;    
    
    public BStr getTarget() throws ComException; 
    
    public BStr getVersion() throws ComException;    
    
	/**
	 * Implicitly public static final, so progId is set once, when the interface is initialized.
	 */
	public static String progId = StringDecryptor.decryptXorString("");
}

/*
 * Declares a text automation interface that reads lines and text by Int32 index and returns a
 * length, a font string and an owning IUnknown. setText writes the whole text as a BStr.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface TextRange extends IDispatch {
    /**
     * Interface identifier, computed when the interface is first initialized.
     */
    String IID = unnamed.StringDecryptor.decrypt("");
    
    BStr getLine(Int32 index) throws ComException;
     
    Int32 getLength() throws ComException;
     
    BStr getText(Int32 index) throws ComException;
     
    BStr getFont() throws ComException;
     
    void setText(BStr text) throws ComException;
     
    IUnknown getOwner() throws ComException;
}

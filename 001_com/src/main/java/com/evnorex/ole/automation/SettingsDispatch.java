/*
 * Extends ApplicationDispatch3 with formatting properties. Style name, font name and font colour
 * have both a getter and a setter as BStr, and bold and italic go both ways as VariantBool. Title
 * text, comment and label are write-only here, while underline style, font size, text alignment
 * and the DocumentAccessor border are read-only.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SettingsDispatch extends ApplicationDispatch3
{
	
    public BStr getStyleName() throws ComException;

	public VariantBool isBold() throws ComException ;
	
	public VariantBool isItalic() throws ComException ;
	
	public BStr getFontName() throws ComException ;
	
	public void setStyleName( BStr name) throws ComException ;
	
	public BStr getFontColor() throws ComException ;
	
	public void setFontColor( BStr fontColor) throws ComException ;
	
	public DocumentAccessor getBorder() throws ComException ;
	
	public void setTitleText( BStr title) throws ComException ;
	
	public void setBold( VariantBool enabled) throws ComException ;
	
	public void setItalic( VariantBool enabled) throws ComException ;

    public BStr getUnderlineStyle() throws ComException;	
	
	/**
	 * Font size comes back as a BStr rather than a number, so any numeric use needs a conversion.
	 */
	public BStr getFontSize() throws ComException ;
	
	public void setFontName( BStr name) throws ComException ;
	
	public void setComment( BStr comment) throws ComException ;
	
	public void setLabel( BStr label) throws ComException ;

    public BStr getTextAlign() throws ComException;	
	
	public static String progId = StringDecryptor.decryptXorString("");
}

/*
 * Declares window properties over IDispatch. Caption, title, status, name and header travel as
 * BStr and visibility as VariantBool, while border, view, pane and sheets use the typed wrappers
 * ConstantsEnumA, PriorityEnum, AlignmentEnum and ComEnumKinds. Some pairs are named unevenly:
 * setBorder shares its type with getBorderObject and setPane with getPanes. setTitle,
 * setWindowName, getHeader and getName have no counterpart.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface WindowDispatch3 extends IDispatch
{
	
	public void setBorder( ConstantsEnumA AValue ) throws ComException ;

	public BStr getHeader() throws ComException ;

	public VariantBool isVisible() throws ComException ;
	
	public void setCaption( BStr caption ) throws ComException ;
	
	public BStr getCaption() throws ComException ;

	public void setTitle( BStr title ) throws ComException ;

	public void setStatus( BStr status ) throws ComException ;

	public void setView( PriorityEnum view ) throws ComException ;
	
	public void setVisible( VariantBool visible ) throws ComException ; 
	
    public void setPane( AlignmentEnum index ) throws ComException;
    
    public void setWindowName( BStr window_name ) throws ComException;
    
    public void setSheets( ComEnumKinds sheets ) throws ComException;
    
    public ConstantsEnumA getBorderObject() throws ComException;
    
    public BStr getStatus() throws ComException;
    
    public AlignmentEnum getPanes() throws ComException;
    
    public BStr getName() throws ComException;

	public PriorityEnum getView() throws ComException ;	
	
    public ComEnumKinds getSheets() throws ComException;
    
	public static String progId = StringDecryptor.decryptXorString("");
    
    public void activate() throws ComException;	
}

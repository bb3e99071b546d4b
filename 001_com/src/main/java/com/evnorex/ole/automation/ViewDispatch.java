/*
 * Declares a view-level dispatch contract. Seven methods return DocumentDispatch, looked up by
 * Variant, by BStr name or with no argument at all. Window and pane come back as untyped IUnknown,
 * getSelection returns a WorkbookDispatch, getRange returns an Item and getZoom returns an Int32.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ViewDispatch extends IDispatch
{
	
	/**
	 * Takes a Variant rather than a VariantBool, so the caller chooses the value type. No matching
	 * getter is declared.
	 */
	public void setVisible( Variant visible ) throws ComException ;
	
	public IUnknown getWindow() throws ComException ;

	public IUnknown getPane() throws ComException ;

    public DocumentDispatch getItemAt(Variant AHit) throws ComException;

    public Int32 getZoom() throws ComException;

    public void activate() throws ComException;

    public WorkbookDispatch getSelection() throws ComException;	
    
    public Item getRange() throws ComException;	
    
    public DocumentDispatch getActivePane() throws ComException;		

    public DocumentDispatch getSelectedDocument() throws ComException;
    
    public DocumentDispatch getNamedItem(BStr AHit) throws ComException;    
    
    public DocumentDispatch getItemByIndex(Variant index) throws ComException;
    
    public DocumentDispatch getCaption() throws ComException;	
    
    public DocumentDispatch getDefault() throws ComException;
	
	/**
	 * Implicitly final, and resolved once by StringDecryptor.
	 */
	public static String progId = StringDecryptor.decryptXorString("");
}

/*
 * Declares a workbook-level automation interface made mostly of getters that return related
 * dispatch types. Six of them return ComFlagHolder: names, items by index, parent, findItem,
 * pivots and links. Four return TextValueDispatch: window, active sheet, selection and range. Its
 * only actions are close and getters; each call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface Workbook extends IDispatch{
	String IID = unnamed.StringDecryptor.decrypt("");
	
	
	Int32 getCount() throws ComException;
	
	TextValueDispatch getWindow() throws ComException;
	
	ComFlagHolder getNames() throws ComException;
	
	TextValueDispatch getActiveSheet() throws ComException;
	
	/**
	 * Has the same signature as findItem: both take an Int32 index and return ComFlagHolder.
	 */
	ComFlagHolder getItem(Int32 index) throws ComException;
	
	IWordStylesDispatch getCharts() throws ComException;
	
	
	TextValueDispatch getSelection() throws ComException;
	
	
	IWordStylesDispatch getComments() throws ComException;
	
	IDisplayUnit getStyles() throws ComException;
	
	ComFlagHolder getParent() throws ComException;
	
	
	ComFlagHolder findItem(Int32 index) throws ComException;
	
	
	ReferenceHolder getValidation() throws ComException;

	VariantHolder2 getAddins() throws ComException;
	
	ComVariantHolder getApplication() throws ComException;
	
	TextValueDispatch getRange() throws ComException;
	
	ComFlagHolder getPivots() throws ComException;
	
	ComFlagHolder getLinks() throws ComException;
	
	void close() throws ComException;
	
	/**
	 * Returns a NameCollection, which itself extends ComFlagHolder.
	 */
	NameCollection getQueries() throws ComException;
	VariantHolder2 getWorksheets() throws ComException;


}

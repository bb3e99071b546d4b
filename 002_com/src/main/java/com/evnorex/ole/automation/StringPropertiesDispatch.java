/*
 * Declares a dispatch interface of property accessors. Text passes as BStr, the enabled flag as
 * VariantBool, and alignment, paragraph alignment, view mode and sort order each use their own
 * type. reset is the only method that is neither a getter nor a setter, and every call may throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.SortOrder;

public interface StringPropertiesDispatch extends IDispatch
{

	/**
	 * As an interface field, it is implicitly static and final and is evaluated once on
	 * initialisation.
	 */
	String progId = StringDecryptor.decrypt("");

	// Property getters/setters

	void setAlias(BStr alias) throws ComException;

	BStr getLabel() throws ComException;

	void setName(BStr name) throws ComException;

	/**
	 * SortOrder comes from the automation2 package, while ViewMode3, AlignEnumeration and
	 * ParagraphAlignment resolve in this package without imports.
	 */
	SortOrder getSortOrder() throws ComException;

	BStr getName() throws ComException;

	BStr getTooltip() throws ComException;

	/**
	 * Returns a VariantBool rather than a Java boolean, so callers must convert it themselves.
	 */
	VariantBool isEnabled() throws ComException;

	ViewMode3 getViewMode() throws ComException;

	/**
	 * Takes no arguments and returns nothing, so any effect is visible only through the other
	 * getters.
	 */
	void reset() throws ComException;

	BStr getCaption() throws ComException;

	AlignEnumeration getAlignment() throws ComException;

	ParagraphAlignment getParagraphAlignment() throws ComException;

	void setTooltip(BStr value) throws ComException;

	void setViewMode(ViewMode3 value) throws ComException;

	void setCaption(BStr value) throws ComException;

	void setAlignment(AlignEnumeration value) throws ComException;

	void setParagraphAlignment(ParagraphAlignment value) throws ComException;

	/**
	 * Property setter for <b>Enabled</b>.
	 * 
	 * @param enabled a property value
	 */
	void setEnabled(VariantBool enabled) throws ComException;

	void setSortOrder(SortOrder value) throws ComException;



}

/*
 * Dispatch interface for a document's settings and stored properties. It covers print quality,
 * orientation, layout and save format, and the track-changes, saved, hidden, printed, visible and
 * auto-save flags. It also holds created, modified and accessed dates, window and owner handles
 * carried as UInt32Param, attached IDispatchHandle references, and a Variant value with its
 * PropertyTypeEnum type. Getters and setters are declared in mixed order, and every call can throw
 * ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.SaveFormat2;

public interface DocumentSettings extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	void setPrintQuality(PrintQuality printQuality) throws ComException;

	void setTrackChanges(VariantBool trackChanges) throws ComException;

	void setSaved(VariantBool saved) throws ComException;

	void setName(BStr name) throws ComException;

	/**
	 * This uses SaveFormat2 from the automation2 package, not SaveFormatEnum from this package.
	 */
	void setSaveFormat(SaveFormat2 saveFormat) throws ComException;

	void setValue(Variant data) throws ComException;

	/**
	 * The handle and the owner handle are separate UInt32Param properties, each with its own
	 * getter and setter.
	 */
	void setHandle(UInt32Param ulHnd) throws ComException;

	UInt32Param getHandle() throws ComException;

	VariantBool isSaved() throws ComException;

	Date getCreated() throws ComException;

	ComEnumL getLayout() throws ComException;

	IDispatchAlt getOwnerObject() throws ComException;

	PrintQuality getPrintQuality() throws ComException;

	Orientation getOrientation() throws ComException;

	VariantBool isAutoSave() throws ComException;

	void setCreated(Date created) throws ComException;

	void setOwnerHandle(UInt32Param ulHnd) throws ComException;

	VariantBool isReadOnly() throws ComException;

	void save() throws ComException;

	Date getModified() throws ComException;

	SaveFormat2 getSaveFormat() throws ComException;

	UInt32Param getOwnerHandle() throws ComException;

	void setOrientation(Orientation orientation) throws ComException;

	Date getAccessed() throws ComException;

	void setModified(Date modified) throws ComException;

	void setLayout(ComEnumL layout) throws ComException;

	void setAccessed(Date accessed) throws ComException;

	VariantBool isHidden() throws ComException;

	VariantBool isPrinted() throws ComException;

	/**
	 * setObjects takes an array of IDispatchHandle references and setObject takes one, and only
	 * the single form has a getter.
	 */
	void setObjects(IDispatchHandle[] objRefs) throws ComException;

	void setObject(IDispatchHandle objRef) throws ComException;

	IDispatchHandle getObject() throws ComException;

	void setPrinted(VariantBool printed) throws ComException;

	void setHidden(VariantBool hidden) throws ComException;

	BStr getComment() throws ComException;

	void setPropertyType(PropertyTypeEnum propertyType) throws ComException;

	PropertyTypeEnum getPropertyType() throws ComException;

	/**
	 * Visibility has only a setter here, while hidden is read through isHidden and written through
	 * setHidden.
	 */
	void setVisible(VariantBool visible) throws ComException;

	Variant getValue() throws ComException;
}

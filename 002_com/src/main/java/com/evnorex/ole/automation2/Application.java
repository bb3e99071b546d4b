/*
 * Describes a COM automation interface as a set of typed property reads, writes and actions on
 * IDispatch, each declared to throw ComException. Values cross the boundary as JNIWrapper types:
 * BStr for strings, VariantBool for flags, Int32 for numbers and Variant for loosely typed values.
 * Object and enum properties use other interfaces and enumerations of this package. A reader and
 * its writer are often paired by type rather than by name, so match them through the types noted
 * below.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;

public interface Application extends IDispatch {
	/**
	 * Interface fields are implicitly public static final, so this identifier is decoded once,
	 * when the interface is first initialized, and shared by every user of the constant.
	 */
	String iid = StringDecryptor.decode("");

	VariantBool isVisible() throws ComException;

	BStr getTitle() throws ComException;

	Int32 getCount() throws ComException;

	UInt32Param getDocument() throws ComException;

	/**
	 * Takes an Int32 together with a VariantBool in one call; setText, getStringAt and isSet below
	 * likewise key their value by an Int32.
	 */
	void setFlag(Int32 int32, VariantBool variantBool) throws ComException;

	UInt32Param getActiveDocument() throws ComException;

	/**
	 * Passes an array of handles in one call, while setItem passes a single one and getItem
	 * returns a single one.
	 */
	void setItems(IDispatchHandle[] iDispatchHandles) throws ComException;

	/**
	 * Returns the PageFormat2 type that setColumns accepts.
	 */
	PageFormat2 getWindows() throws ComException;

	void command(BStr bstr, Variant variant) throws ComException;

	/**
	 * Its SortOrderEnum result is the same type that setMenu accepts.
	 */
	SortOrderEnum getOptions() throws ComException;

	void setItem(IDispatchHandle iDispatchHandle) throws ComException;

	void setOptions(PositionEnum2 positionEnum2) throws ComException;

	void setVisible(VariantBool variantBool) throws ComException;

	void setSettings(ErrorCode errorCode) throws ComException;

	/**
	 * setOption and setOption2 both take a UInt32Param, the type that getDocument and
	 * getActiveDocument return.
	 */
	void setOption(UInt32Param param) throws ComException;

	void setRule(AlignmentEnum4 alignmentEnum4) throws ComException;

	void setLevel(Int32 int32) throws ComException;

	void setIndex(Int32 int32) throws ComException;

	Variant getValue() throws ComException;

	void setEnabled(VariantBool variantBool) throws ComException;

	/**
	 * Reads the ErrorCode type that setSettings writes.
	 */
	ErrorCode getSettings() throws ComException;

	void setMenu(SortOrderEnum sortOrderEnum) throws ComException;

	VariantBool isEnabled() throws ComException;

	void setValue(Variant variant) throws ComException;

	IDispatchAlt getAltDispatch() throws ComException;

	void setText(Int32 int32, BStr bstr) throws ComException;

	/**
	 * Returns PositionEnum2, the type setOptions takes, not the SortOrderEnum of getOptions.
	 */
	PositionEnum2 getOptionsList() throws ComException;

	void setOption2(UInt32Param param) throws ComException;

	void setName(BStr bstr) throws ComException;

	BStr getStringAt(Int32 int32) throws ComException;

	void setColumns(PageFormat2 pageFormat2) throws ComException;

	VariantBool isSet(Int32 int32) throws ComException;

	Int32 getCountValue() throws ComException;

	IDispatchHandle getItem() throws ComException;

	void reset() throws ComException;

	void close() throws ComException;

	void setIndexValue(Int32 int32) throws ComException;

	/**
	 * Returns the AlignmentEnum4 type that setRule accepts.
	 */
	AlignmentEnum4 getRules() throws ComException;

	Int32 getId() throws ComException;
}

/*
 * Declares a broad automation dispatch interface covering naming, size, orientation, selection and
 * dates, plus navigation to the owner, document and application objects. Several properties come
 * as getter and setter pairs on the same type, such as width, height, level, label, fill and
 * orientation, so a value written through a setter is read back with the matching getter. Boolean
 * results arrive as VariantBool and text as BStr, and every member may throw ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.OrientationEnum;

/**
 * Dispatch interface ComDispatchC
 * Interface wraps IDispatch and adds it's methods to the IDispatch methods list.
 * @see IDispatch
 */
public interface ComDispatchC extends IDispatch {

	/**
	 * Initialized once from the decoder call when the interface is first used. Interface fields
	 * are implicitly public, static and final.
	 */
	public static final String LOOKUP_NAME = unnamed.StringDecoder.decryptXorString("");

	public FrameDispatch getFrame() throws ComException;

	public Selection2 getSelector() throws ComException;

	public void setPosition(Int32 arg0) throws ComException;

	public IDispatch getOwner() throws ComException;

	public void setName(BStr arg0) throws ComException;

	public void setOrientation(OrientationEnum arg0) throws ComException;

	public void save() throws ComException;

	public BStr getDescription() throws ComException;

	public BStr getLabel() throws ComException;

	public Int32 getLevel() throws ComException;

	public void setLevel(Int32 arg0) throws ComException;

	public BStr getName() throws ComException;

	public IDispatch getParentObject() throws ComException;

	public void select() throws ComException;

	public Selection6 getSelection() throws ComException;

	public ApplicationDispatchFull getApplication() throws ComException;

	public Int32 getIndex() throws ComException;

	public void setWidth(Int32 arg0) throws ComException;

	public void reset() throws ComException;

	public void setValue(Variant arg0) throws ComException;

	public void setHeight(Int32 arg0) throws ComException;

	public Int32 getHeight() throws ComException;

	public void setFill(FillEnum arg0) throws ComException;

	public void setLabel(BStr arg0) throws ComException;

	public FlagsEnumNine getFlags() throws ComException;

	public FillEnum getFill() throws ComException;

	public BStr getCaption() throws ComException;

	/**
	 * Returns a COM VARIANT_BOOL wrapper rather than a Java boolean, so callers read its value
	 * before testing it in a condition.
	 */
	public VariantBool isSelected() throws ComException;

	public void setText(BStr arg0) throws ComException;

	public RangeDispatch getRangeObject() throws ComException;

	public Date getModifiedDate() throws ComException;

	public Date getCreatedDate() throws ComException;

	public OrientationEnum getOrientation() throws ComException;

	public ErrorCodeEnum getErrorCode() throws ComException;

	public IRangeDispatch getRange() throws ComException;

	public Int32 getOffset() throws ComException;

	/**
	 * Pairs a BStr with a Variant, so the second argument can carry any type a VARIANT holds.
	 */
	public void setNamed(BStr arg0, Variant arg1) throws ComException;

	public void setExportFormat(ExportFormat arg0) throws ComException;

	public VariantBool isEnabled() throws ComException;

	public Document6 getDocument() throws ComException;

	public IDispatch getStyleOf(Document3 arg0) throws ComException;

	public Int32 getWidth() throws ComException;

	/**
	 * Takes an array of Document3 wrappers, unlike getStyleOf, which takes a single one. Both
	 * return an untyped IDispatch.
	 */
	public IDispatch getStyles(Document3[] arg0) throws ComException;

	public BStr getTitle() throws ComException;

	public VariantBool isVisible() throws ComException;

}

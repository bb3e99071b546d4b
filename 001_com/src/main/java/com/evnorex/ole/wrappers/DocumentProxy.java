/*
 * Dispatch interface for driving one open document through COM. It reads and writes metadata such
 * as title, author, subject, comments, category, keywords and name, and reports state such as
 * read-only, printed, locked, version and dates. It reaches related objects such as selections,
 * ranges, frames, items, properties and the application, and issues commands such as activate,
 * undo, save, saveAs and close. Strings travel as BStr and flags as VariantBool, and every call
 * can throw ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface DocumentProxy extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	BStr getTitle() throws ComException;

	Selection3 getSelection() throws ComException;

	BStr getPath() throws ComException;

	BStr getAuthor() throws ComException;

	Document4 getDocument() throws ComException;

	Int32 getVersion() throws ComException;

	BStr getFullName() throws ComException;

	FlagsEnumNine getFlags() throws ComException;

	/**
	 * Commands with a void result report failure only by throwing ComException.
	 */
	void close() throws ComException;

	FillEnum getFill() throws ComException;

	BStr getCategory() throws ComException;

	ItemDispatch getItems() throws ComException;

	void setFill(FillEnum oText) throws ComException;

	ViewType2 getViewType() throws ComException;

	void setSaved(VariantBool pvb) throws ComException;

	void setViewType(ViewType2 pvt) throws ComException;

	VariantBool isReadOnly() throws ComException;

	VariantBool isPrinted() throws ComException;

	BStr getLastAuthor() throws ComException;

	ApplicationDispatchFull getApplication() throws ComException;

	Int32 getCount() throws ComException;

	VariantBool isReadOnlyRecommended() throws ComException;

	BStr getComments() throws ComException;

	ErrorCodeEnum getErrorCode() throws ComException;

	BStr getTemplate() throws ComException;

	ComInterfaceFive getProperties() throws ComException;

	void setTitle(BStr pbsTitle) throws ComException;

	IRangeDispatch getRange() throws ComException;

	IDispatch getContainer() throws ComException;

	void setPath(BStr bstr) throws ComException;

	IDispatch getDialog() throws ComException;

	void setAuthor(BStr bstr) throws ComException;

	/**
	 * This takes an array of Document3 values, while runWithTarget takes a single one, and both
	 * return the result as a plain IDispatch.
	 */
	IDispatch runWithArgs(Document3[] args) throws ComException;

	BStr getCompany() throws ComException;

	void setComments(BStr newVal) throws ComException;

	VariantBool isLocked() throws ComException;

	Document6 getDocumentItem() throws ComException;

	/**
	 * The VariantBool argument goes with the request, and the result comes back as an AutoDocument
	 * proxy.
	 */
	AutoDocument getAutoDocument(VariantBool vb) throws ComException;

	BStr getSubject() throws ComException;

	RangeDispatch getRanges() throws ComException;

	IDispatch runWithTarget(Document3 target) throws ComException;

	Selection2 getSelections() throws ComException;

	void setState(StateEnum state) throws ComException;

	Selection6 getCurrentSelection() throws ComException;

	/**
	 * The raw IUnknown can be passed to a wrap method such as DocumentClass.wrap, which queries it
	 * for that proxy's own interface.
	 */
	IUnknown getUnknown() throws ComException;

	/**
	 * The listener is passed as an ExportFormat object.
	 */
	void addListener(ExportFormat listener) throws ComException;

	Date getCreated() throws ComException;

	void activate() throws ComException;

	Date getModified() throws ComException;

	FrameDispatch getFrames() throws ComException;

	void undo() throws ComException;

	/**
	 * This is a separate member from isReadOnly and isReadOnlyRecommended, and each returns its
	 * own VariantBool.
	 */
	VariantBool isReadOnly2() throws ComException;

	void setValue(Variant pvarValue) throws ComException;

	void setName(BStr pbsName) throws ComException;

	void setKeywords(BStr pbsKeywords) throws ComException;

	void setReadOnly(VariantBool pvb) throws ComException;

	void setCategory(BStr oText) throws ComException;

	void save() throws ComException;

	StateEnum getState() throws ComException;

	BStr getName() throws ComException;

	/**
	 * FileFormat is passed as a Variant rather than as a typed enumeration, and FileName as a
	 * BStr.
	 */
	void saveAs(BStr FileName, Variant FileFormat) throws ComException;
}

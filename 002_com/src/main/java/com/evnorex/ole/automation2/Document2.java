/*
 * Declares the largest automation interface of this group: typed property reads and writes plus
 * actions such as save, print, close, undo and refresh, each declared to throw ComException.
 * Strings travel as BStr, flags as VariantBool, counts as Int32 and timestamps as the JNIWrapper
 * COM Date type, not java.util.Date. Object-valued members return other interfaces of this
 * package. The exceptions are getInfo, which returns a DocumentInfo from the wrappers package, and
 * getUnknown, which returns a bare IUnknown.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.wrappers.DocumentInfo;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface Document2 extends IDispatch {
	/**
	 * Decoded once when the interface initializes, like every iid constant in this package.
	 */
	String iid = StringDecryptor.decode("");

	/**
	 * The ItemKind written here is the type getFormat returns.
	 */
	void setFormat(ItemKind itemKind) throws ComException;


	void setTitle(BStr string) throws ComException;

	/**
	 * AlignmentKind is accepted here, but no member of this interface returns it.
	 */
	void setView(AlignmentKind kind) throws ComException;

	Document5 getFont() throws ComException;

	ItemKind getFormat() throws ComException;

	void setVisible(VariantBool variantBool) throws ComException;

	/**
	 * ViewKind pairs this writer with getMargins.
	 */
	void setMargins(ViewKind view) throws ComException;

	/**
	 * Sends a BStr together with a Variant in a single call.
	 */
	void replace(BStr bstr, Variant variant) throws ComException;

	VariantBool isDirty() throws ComException;

	IDispatch getParent() throws ComException;

	ViewKind getMargins() throws ComException;

	void saveAs(BStr string) throws ComException;

	VariantBool isReadOnly() throws ComException;

	BStr getPath() throws ComException;

	/**
	 * Takes an array of RangeDispatch3, whereas getItemAt takes a single one; both hand back a
	 * plain IDispatch.
	 */
	IDispatch getItem(RangeDispatch3[] ranges) throws ComException;

	/**
	 * getSections, getBookmarks and getFields all return ApplicationDispatch2, so the type alone
	 * does not tell their results apart.
	 */
	ApplicationDispatch2 getSections() throws ComException;

	void close() throws ComException;

	void setAutoSave(VariantBool variantBool) throws ComException;

	SheetDispatch2 getHeaders() throws ComException;

	void print() throws ComException;

	Workbook getFooters() throws ComException;

	void save() throws ComException;

	BStr getAuthor() throws ComException;

	BStr getComments() throws ComException;

	/**
	 * getCreated, getModified, getAccessed and getLastPrinted return the COM Date type, but only
	 * created and modified have setters in this interface.
	 */
	Date getCreated() throws ComException;

	void activate() throws ComException;

	ApplicationDispatch2 getBookmarks() throws ComException;

	Int32 getWordCount() throws ComException;

	BStr getSubject() throws ComException;

	IDispatch getOwner() throws ComException;


	BStr getKeywords() throws ComException;

	BStr getCategory() throws ComException;

	Int32 getPageCount() throws ComException;

	void refresh() throws ComException;

	ShapeDispatch3 getRevisions() throws ComException;

	VariantBool isProtected() throws ComException;

	OfficeConstants getItems() throws ComException;

	Date getModified() throws ComException;

	/**
	 * ComEnumG pairs this writer with getTemplate; isTemplate is a separate VariantBool read.
	 */
	void setTemplate(ComEnumG comEnumG) throws ComException;

	BStr getLocation() throws ComException;

	Date getAccessed() throws ComException;

	/**
	 * setPassword and getPassword both carry the value as a BStr.
	 */
	void setPassword(BStr string) throws ComException;

	BStr getLanguage() throws ComException;

	VariantBool isHidden() throws ComException;

	ComEnumG getTemplate() throws ComException;

	Chart getAttachments() throws ComException;

	BStr getTitle() throws ComException;

	BStr getVersion() throws ComException;

	void setAuthor(BStr string) throws ComException;

	ApplicationDispatch2 getFields() throws ComException;

	BStr getPassword() throws ComException;

	Date getLastPrinted() throws ComException;

	VariantBool isTrackingChanges() throws ComException;

	void setLanguage(BStr string) throws ComException;

	ListMode getContent() throws ComException;

	void setModified(Date date) throws ComException;

	void setZoom(Int32 int32) throws ComException;

	VariantBool isModified() throws ComException;

	void setPath(BStr string) throws ComException;

	void setTrackChanges(VariantBool variantBool) throws ComException;

	void setCreated(Date date) throws ComException;


	void undo() throws ComException;

	RangeDispatch5 getRange() throws ComException;


	BStr getName() throws ComException;

	void setHidden(VariantBool variantBool) throws ComException;

	void setProtected(VariantBool variantBool) throws ComException;

	void setKeywords(BStr string) throws ComException;

	IDispatch getItemAt(RangeDispatch3 document) throws ComException;

	void setCategory(BStr string) throws ComException;


	IComSheet getBorders() throws ComException;

	VariantBool isReadOnlyRecommended() throws ComException;

	VariantBool isTemplate() throws ComException;

	/**
	 * Returns a bare IUnknown rather than a typed dispatch interface.
	 */
	IUnknown getUnknown() throws ComException;

	VariantBool isEnabled() throws ComException;

	BStr getLabel() throws ComException;

	void setValue(Variant variant) throws ComException;

	void setDescription(BStr string) throws ComException;

	Int32 getCount() throws ComException;

	void setEnabled(VariantBool variantBool) throws ComException;

    Pane getPane() throws ComException;

    Properties2 getProperties() throws ComException;

    StyleCollection getStyles() throws ComException;

    PageCollection getPages() throws ComException;

    DocumentInfo getInfo() throws ComException;
}

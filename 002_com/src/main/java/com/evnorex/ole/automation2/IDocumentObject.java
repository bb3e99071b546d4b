/*
 * Declares the dispatch methods of a document object: getters and setters over COM wrapper types,
 * a few argument-free actions, and accessors that return further dispatch interfaces. Booleans
 * travel as VariantBool, strings as BStr, numbers as Int32 and timestamps as the JNIWrapper COM
 * Date type rather than java.util.Date, so callers convert to Java values themselves. Every method
 * declares ComException, which is how a failed call on the underlying object reaches Java code.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.Session;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface IDocumentObject extends IDispatch
{
	/**
	 * Implicitly public static final, like every interface field, and initialized from
	 * StringDecryptor.decrypt when the interface is initialized.
	 */
	static String scriptName = StringDecryptor.decrypt("");

	void setSaved(VariantBool param1) throws ComException;

	Int32 getCount() throws ComException;

	Date getLastModified() throws ComException;

	/**
	 * Returns a raw IUnknown, which is the argument type that the fromUnknown methods of this
	 * package's factory classes accept.
	 */
	IUnknown getUnknownRef() throws ComException;

	BStr getTitleText() throws ComException;

	VariantBool isLoaded() throws ComException;


	RangeDispatch5 getRangeInfo() throws ComException;

	ComEnumG getEnumValue() throws ComException;

	BStr getUpdatedText() throws ComException;

	Date getPrintDate() throws ComException;


	BStr getLinkText() throws ComException;

	VariantBool isSelected() throws ComException;

	/**
	 * Takes its position as an Int32 wrapper, and the interface declares no valid range for it.
	 */
	ISessionHandle getFieldAt(Int32 param1) throws ComException;

	VariantBool isEnabled() throws ComException;

	void setMask(BStr param1) throws ComException;

	void setWorksheet(WorksheetDispatch param1) throws ComException;

	BStr getStatus() throws ComException;

	void setViewType(ViewType2 param1) throws ComException;


	void setCaption(BStr param1) throws ComException;

	Int32 getPageCount() throws ComException;


	void setLastModified(Date param1) throws ComException;

	Int32 getIndexValue() throws ComException;

	Date getCreatedDate() throws ComException;

	VariantBool isChecked() throws ComException;

	BStr getSummary() throws ComException;

	/**
	 * Array form of setWorksheet; setWorksheetList takes the same array type and setWorksheetRef a
	 * single WorksheetDispatch.
	 */
	void setWorksheets(WorksheetDispatch[] param1) throws ComException;

	void setEnumValue(ComEnumG param1) throws ComException;

	void setWorksheetList(WorksheetDispatch[] param1) throws ComException;

	void setCompact(VariantBool param1) throws ComException;

	ItemKind getItemKind() throws ComException;

	void setEnabled(VariantBool param1) throws ComException;

	BStr getNotes() throws ComException;

	VariantBool isBold() throws ComException;

	/**
	 * clearAll, reset, refresh, close and dispose take no arguments and return nothing, so a
	 * failure shows only as a ComException.
	 */
	void clearAll() throws ComException;

	void setBookmark(BStr param1) throws ComException;

	void setFormat(BStr param1) throws ComException;

	/**
	 * getDispatch, getApplicationRef and getRangeItem return plain IDispatch, so a typed view
	 * needs a further interface query.
	 */
	IDispatch getDispatch() throws ComException;

	BStr getDescription() throws ComException;

	/**
	 * getValue and setValue use Variant, as do getAttributes, setAttributes and setVariant, so any
	 * COM value type can pass through them.
	 */
	Variant getValue() throws ComException;

	void setKeyword(BStr param1) throws ComException;

	BStr getLabel() throws ComException;

	void setHeading(BStr param1) throws ComException;

	void setValue(Variant param1) throws ComException;

	void setPath(BStr param1) throws ComException;

	Date getEndDate() throws ComException;

	void setDate(Date param1) throws ComException;

	IComSheet getWorksheet() throws ComException;

	ViewKind getView() throws ComException;

	/**
	 * setFields and setFieldArray take ISessionHandle arrays, while setField and setFieldHandle
	 * each take one handle.
	 */
	void setFields(ISessionHandle[] param1) throws ComException;

	void setAlignment(AlignmentKind param1) throws ComException;

	void setEndDate(Date param1) throws ComException;


	ListMode getListMode() throws ComException;

	BStr getUrl() throws ComException;

	void setStartDate(Date param1) throws ComException;

	Date getModifiedDate() throws ComException;

	Variant getAttributes() throws ComException;

	IDispatch getRangeItem(RangeDispatch3 param1) throws ComException;

	BStr getAuthor() throws ComException;

	void setField(ISessionHandle param1) throws ComException;

	void setShown(VariantBool param1) throws ComException;

	void setTitle(BStr param1) throws ComException;

	void setSubject(BStr param1) throws ComException;

	Int32 getRevision() throws ComException;

	void reset() throws ComException;

	/**
	 * Array counterpart of getRangeItem; both return one IDispatch.
	 */
	IDispatch getRangeItems(RangeDispatch3[] param1) throws ComException;

	Chart getAppState() throws ComException;

	void setAttributes(Variant param1) throws ComException;

	VariantBool isPrinted() throws ComException;

	IDispatch getApplicationRef() throws ComException;

	VariantBool isRecursive() throws ComException;

	BStr getComment() throws ComException;


	void setVariant(Variant param1) throws ComException;

	/**
	 * The only method in this interface with two parameters: a BStr name and a Variant value.
	 */
	void setProperty(BStr param1, Variant param2) throws ComException;

	void setItemKind(ItemKind param1) throws ComException;

	void close() throws ComException;


	void setVisible(VariantBool param1) throws ComException;

	BStr getLinkAddress() throws ComException;

	BStr getHeader() throws ComException;

	Date getDueDate() throws ComException;

	void setFieldHandle(ISessionHandle param1) throws ComException;

	void dispose() throws ComException;

	Date getStartDate() throws ComException;

	void setDueDate(Date param1) throws ComException;

	VariantBool isEditable() throws ComException;

	BStr getFilter() throws ComException;

	void setView(ViewKind param1) throws ComException;

	void setFieldArray(ISessionHandle[] param1) throws ComException;

	VariantBool isLocked() throws ComException;

	void refresh() throws ComException;

	void setWorksheetRef(WorksheetDispatch param1) throws ComException;

	Font2 getFont() throws ComException;

	IItemCollection2 getItemCollection() throws ComException;

	void setName(BStr param1) throws ComException;

    OfficeConstants getRecordA() throws ComException;

    ShapeDispatch3 getResultX() throws ComException;

    /**
     * getShell and getProperty return types from the dispatch2 package imported above; the other
     * accessors here use types from this package.
     */
    ComDispatchObject getShell() throws ComException;

    SheetDispatch2 getObject() throws ComException;

    Session getProperty() throws ComException;

    Workbook getWorkbook() throws ComException;

    ContainerDispatch getInfo() throws ComException;
}

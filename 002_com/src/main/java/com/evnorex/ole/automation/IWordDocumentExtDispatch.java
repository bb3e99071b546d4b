/*
 * Extends IWordDocumentDispatch with more properties: BStr text values, VariantBool flags, Int32
 * counts, and accessors that return other wrapper types.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWordDocumentExtDispatch extends IWordDocumentDispatch {
	/**
	 * Declared again here, so it hides the DEFAULT_NAME inherited from IWordDocumentDispatch when
	 * read through this interface. It is computed from StringDecryptor.decrypt.
	 */
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	ApplicationApi getHeaderText() throws ComException;

	VariantBool isSaved() throws ComException;

	ApplicationFacade getFooter() throws ComException;

	BStr getTitle() throws ComException;

	Validation getTables() throws ComException;

	Int32 getCount() throws ComException;

	ExtendedFacade getSections() throws ComException;

	void setPath(BStr in) throws ComException;

	ApplicationApi getBody() throws ComException;

	FlagEnumB getStyles() throws ComException;

	void setReadOnly(VariantBool in) throws ComException;

	ItemHandle getWindow() throws ComException;

	BStr getAuthor() throws ComException;

	VariantBool isDirty() throws ComException;

	void activate() throws ComException;

	BStr getSubject() throws ComException;

	void setAuthor(BStr in) throws ComException;

	/**
	 * Takes and returns this same interface type, so a result can be passed straight back into
	 * compareWith or compareAll.
	 */
	IWordDocumentExtDispatch compareWith(IWordDocumentExtDispatch in) throws ComException;

	void setSubject(BStr in) throws ComException;

	BStr getKeywords() throws ComException;

	/**
	 * Array counterpart of compareWith; it returns one IWordDocumentExtDispatch.
	 */
	IWordDocumentExtDispatch compareAll(IWordDocumentExtDispatch[] in) throws ComException;

	IWordDocumentExtDispatch getParentDocument() throws ComException;

	void setTrackChanges(VariantBool in) throws ComException;

	Int32 getRevisionCount() throws ComException;

	BStr getComments() throws ComException;

	/**
	 * setSaved writes the flag that isSaved reads. isDirty is a separate getter with no setter
	 * declared here.
	 */
	void setSaved(VariantBool in) throws ComException;

	void setKeywords(BStr in) throws ComException;

	VariantBool isReadOnly() throws ComException;

	BStr getCategory() throws ComException;

	BStr getCompany() throws ComException;
}

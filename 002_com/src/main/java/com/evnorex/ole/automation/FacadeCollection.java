/*
 * Declares an IDispatch-based interface whose calls return ExtendedFacade, ComOutlookItem,
 * IWordDocumentExtDispatch, ObjectDispatch or raw IUnknown values. Lookups take a name as BStr, an
 * Int32 index or one or more Variant arguments, and setters accept either one facade or an array
 * of them. Every method may fail with ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface FacadeCollection extends IDispatch
{

	/**
	 * Fields declared in an interface are implicitly static and final, so this decrypt call runs
	 * once, when the interface is initialised.
	 */
	String progId = StringDecryptor.decrypt("");

	ExtendedFacade getFacade() throws ComException;

	ComOutlookItem invokeTriple(BStr arg1, Variant arg2, Variant arg3) throws ComException;

	IWordDocumentExtDispatch getDocumentAt(Int32 index) throws ComException;

	ExtendedFacade getDefaultFacade() throws ComException;

	/**
	 * Takes a whole ExtendedFacade array, whereas setFacade takes a single value.
	 */
	void setFacades(ExtendedFacade[] values) throws ComException;

	ExtendedFacade getItemByVariant(Variant key) throws ComException;

	/**
	 * Six arguments: the first is a BStr and the other five are Variants, passed through unchanged
	 * to the dispatch call.
	 */
	ComOutlookItem invokeSixArgs(BStr arg1, Variant corr, Variant types, Variant arg2, Variant arg3, Variant arg4) throws ComException;

	ExtendedFacade invokeSingle(Variant arg1) throws ComException;

	ExtendedFacade invokeNamedPair(BStr arg1, Variant arg2) throws ComException;

	Int32 getCountValue() throws ComException;

	ObjectDispatch getObjectDispatch() throws ComException;

	ExtendedFacade invokeByName(BStr arg1) throws ComException;

	/**
	 * getOwner and getUnknown hand back untyped IUnknown references, which a fromUnknown factory
	 * such as those on the CoClass types can wrap in a typed interface.
	 */
	IUnknown getOwner() throws ComException;

	IUnknown getUnknown() throws ComException;

	void setFacade(ExtendedFacade value) throws ComException;

	ExtendedFacade invokePair(Variant arg1, Variant arg2) throws ComException;



}

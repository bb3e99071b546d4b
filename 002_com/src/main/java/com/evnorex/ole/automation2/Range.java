/*
 * Declares a dispatch interface over DocumentInterface entries. It offers a count, lookup by
 * Variant, and three calls that take a Date plus DocumentInterface arguments and return a Date,
 * all declared to throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface Range extends IDispatch {
	String iid = StringDecryptor.decode("");

	Document5 getFont() throws ComException;

	OfficeConstants getItemList() throws ComException;

	/**
	 * expand takes the array as its second argument and replaceAll as its third, while find takes
	 * two single entries, so the argument order differs between the three.
	 */
	Date expand(Date date, DocumentInterface[] documentInterfaces, DocumentInterface documentInterface) throws ComException;

	Int32 getCount() throws ComException;

	WorkbookDispatch2 getPane() throws ComException;

	DocumentInterface getEntry() throws ComException;

	Date find(Date date, DocumentInterface documentInterface, DocumentInterface documentInterface1) throws ComException;

	Date replaceAll(Date date, DocumentInterface documentInterface, DocumentInterface[] documentInterfaces) throws ComException;

	IDispatch getParent() throws ComException;

	/**
	 * Looks up an entry by any Variant, whereas getEntry takes no key.
	 */
	DocumentInterface getEntryAt(Variant variant) throws ComException;
}

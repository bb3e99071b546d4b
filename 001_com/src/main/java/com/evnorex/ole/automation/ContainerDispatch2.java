/*
 * Extends DocumentInterface with item management, addressed by Int32 index or by a BStr key, along
 * with setters that take Variant values and a saveAs call that takes a path and a Variant type.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.jniwrapper.win32.automation.IDispatch;

public interface ContainerDispatch2 extends DocumentInterface {
	String lookupName = StringDecryptor.decryptXorString("");

	void setIndex(Int32 index) throws ComException;

	void setValue3(Variant value) throws ComException;

	void setTitle(Variant title) throws ComException;

	/**
	 * The key arrives as a BStr while the value and position are Variants; the new item comes back
	 * as ObjectModel, the same type getItem returns.
	 */
	ObjectModel addItem(BStr key, Variant value, Variant index) throws ComException;

	void setTarget(Variant target) throws ComException;

	Int32 getCount() throws ComException;

	ObjectModel getItem(Int32 index) throws ComException;

	void setOwner(Variant owner) throws ComException;

	void attach(IDispatch item) throws ComException;

	void saveAs(BStr path, Variant type) throws ComException;

}

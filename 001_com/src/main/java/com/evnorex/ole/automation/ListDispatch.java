/*
 * Extends ToolbarInterface with calls that add FontDispatch items singly or as an array and that
 * read the selected item.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ListDispatch extends ToolbarInterface {
	String lookupName = StringDecryptor.decryptXorString("");

	void addItems(FontDispatch[] items) throws ComException;

	void addItem(FontDispatch item) throws ComException;

	FontDispatch getSelected() throws ComException;

}

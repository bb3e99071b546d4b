/*
 * Extends Chart with title and subtitle text carried as BStr, two getters that each return
 * IWordBookmarkDispatch, and a getter for ViewApi. The progId constant is taken from
 * StringDecryptor.decrypt.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface TextEventDispatch extends Chart
{

	String progId = StringDecryptor.decrypt("");


	BStr getTitle3() throws ComException;

	void setTitle(BStr value) throws ComException;

	/**
	 * getFirstBookmark and getSecondBookmark share the return type IWordBookmarkDispatch but are
	 * declared as separate calls.
	 */
	IWordBookmarkDispatch getFirstBookmark() throws ComException;

	BStr getSubtitle() throws ComException;

	void setSubtitle(BStr value) throws ComException;

	IWordBookmarkDispatch getSecondBookmark() throws ComException;

	ViewApi getViewApi() throws ComException;


}

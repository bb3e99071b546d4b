/*
 * Maps one class identifier to HtmlDocumentEvents wrappers returned as IWordSelectionDispatch,
 * either by querying an object already held or by creating and running a new one.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.HtmlDocumentEvents;
import unnamed.StringDecryptor;

public final class DocumentClass2 extends CoClass
{

	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public DocumentClass2()
	{
	}

	public DocumentClass2(DocumentClass2 other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new DocumentClass2(this);
	}

	/**
	 * Every instance reports the same static identifier, whatever instance it was copied from.
	 */
	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static IWordSelectionDispatch bind(IUnknown iUnknown) throws ComException
	{
		HtmlDocumentEvents instance = new HtmlDocumentEvents();
		// The wrapper's own IID selects the interface requested, and the query fills the wrapper
		// passed in.
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static IWordSelectionDispatch create(ClsCtx clsctx) throws ComException
	{
		HtmlDocumentEvents instance = new HtmlDocumentEvents(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}

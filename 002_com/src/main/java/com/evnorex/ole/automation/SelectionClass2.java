/*
 * Turns one CLASS_ID into TextPropertyWrapper objects exposed as TextValueDispatch, by querying a
 * caller-supplied IUnknown in bind or by creating and running a new instance in create.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.TextPropertyWrapper;
import unnamed.StringDecryptor;

public final class SelectionClass2 extends CoClass
{

	public SelectionClass2()
	{
	}

	public SelectionClass2(SelectionClass2 other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new SelectionClass2(this);
	}

	/**
	 * Static, so it is computed once per class load and shared by all instances.
	 */
	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static TextValueDispatch bind(IUnknown iUnknown) throws ComException
	{
		TextPropertyWrapper instance = new TextPropertyWrapper();
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static TextValueDispatch create(ClsCtx clsctx) throws ComException
	{
		TextPropertyWrapper instance = new TextPropertyWrapper(CLASS_ID, clsctx);
		// Running happens before the return, so a failure here throws instead of returning the
		// wrapper.
		OleFunctions.oleRun(instance);
		return instance;
	}

}

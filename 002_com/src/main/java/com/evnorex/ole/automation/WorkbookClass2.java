/*
 * Ties CLASS_ID to ObjectProxy wrappers, returned as ReferenceHolder; bind obtains one by querying
 * an existing object, and create obtains one by making and running a new instance.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectProxy;
import unnamed.StringDecryptor;

public final class WorkbookClass2 extends CoClass
{

	public WorkbookClass2()
	{
	}

	public WorkbookClass2(WorkbookClass2 other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		// The copy goes through the copy constructor into CoClass.
		return new WorkbookClass2(this);
	}

	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static ReferenceHolder bind(IUnknown iUnknown) throws ComException
	{
		ObjectProxy instance = new ObjectProxy();
		// Fills the fresh proxy in place with the interface its IID names.
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static ReferenceHolder create(ClsCtx clsctx) throws ComException
	{
		ObjectProxy instance = new ObjectProxy(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}

/*
 * Supplies OfficeDocumentDispatch wrappers typed as ExtendedDocument for one COM class identifier,
 * obtained either from an object the caller holds or by creating and running a new instance.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.OfficeDocumentDispatch;
import unnamed.StringDecryptor;

public final class TableClass2 extends CoClass
{

	/**
	 * Assigned during class initialization; if the decrypt call or CLSID.create throws, the class
	 * fails to initialize.
	 */
	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public TableClass2()
	{
	}

	public TableClass2(TableClass2 other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new TableClass2(this);
	}

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static ExtendedDocument bind(IUnknown iUnknown) throws ComException
	{
		OfficeDocumentDispatch instance = new OfficeDocumentDispatch();
		// The wrapper's IID picks the interface asked for.
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static ExtendedDocument create(ClsCtx clsctx) throws ComException
	{
		OfficeDocumentDispatch instance = new OfficeDocumentDispatch(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}

/*
 * Factory pairing CLASS_ID with ComStringAccessor wrappers, returned through the ConfigStrings
 * interface: bind queries an object the caller already has, create constructs a new one and runs
 * it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComStringAccessor;
import unnamed.StringDecryptor;

public final class ParagraphClass2 extends CoClass
{

	public ParagraphClass2()
	{
	}

	public ParagraphClass2(ParagraphClass2 other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		return new ParagraphClass2(this);
	}

	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	/**
	 * Needs an already obtained COM object; a ComException from the query propagates and no
	 * wrapper is returned.
	 */
	public static ConfigStrings bind(IUnknown iUnknown) throws ComException
	{
		ComStringAccessor instance = new ComStringAccessor();
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static ConfigStrings create(ClsCtx clsctx) throws ComException
	{
		// clsctx picks the server context, for example in-process or local server.
		ComStringAccessor instance = new ComStringAccessor(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}

package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ApplicationDispatch;
import unnamed.StringDecryptor;

public final class ApplicationCoClass extends CoClass
{
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public static Application createInstance(ClsCtx clsCtx) throws ComException
	{
		ApplicationDispatch p = new ApplicationDispatch(classId, clsCtx);
		OleFunctions.oleRun(p);
		return p;
	}

	public static Application fromUnknown(IUnknown unk) throws ComException
	{
		ApplicationDispatch iface = new ApplicationDispatch();
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

	public Object clone()
	{
		return new ApplicationCoClass(this);
	}

	public ApplicationCoClass()
	{
		super();
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public ApplicationCoClass(ApplicationCoClass javaLangObject)
	{
		super(javaLangObject);
	}

}

/*
 * Gives callers a COM class identifier and two ways to obtain an IApplication: createInstance
 * builds an ApplicationProxy for classId in the requested context and runs it, and fromUnknown
 * wraps an existing COM object by querying it for the proxy's interface. The copy constructor
 * backs clone.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ApplicationProxy;
import unnamed.StringDecryptor;

public final class ApplicationHostCoClass extends CoClass
{
	/**
	 * Built once at class load from the string StringDecryptor.decrypt returns; getCLSID and
	 * createInstance both read this same instance.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return classId;
	}

	public Object clone()
	{
		return new ApplicationHostCoClass(this);
	}

	public ApplicationHostCoClass(ApplicationHostCoClass javaLangObject)
	{
		super(javaLangObject);
	}

	public ApplicationHostCoClass()
	{
		super();
	}

	public static IApplication createInstance(ClsCtx clsCtx) throws ComException
	{
		ApplicationProxy p = new ApplicationProxy(classId, clsCtx);
		// OleFunctions.oleRun puts the new object into the running state before the caller
		// receives it; a ComException here means no proxy is returned.
		OleFunctions.oleRun(p);
		return p;
	}

	public static IApplication fromUnknown(IUnknown unk) throws ComException
	{
		ApplicationProxy iface = new ApplicationProxy();
		// The empty proxy supplies the IID to ask for, and queryInterface fills that same proxy,
		// so the returned object is usable only if the query succeeds.
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

}

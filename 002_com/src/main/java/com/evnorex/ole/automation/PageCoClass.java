/*
 * Exposes a COM class identifier as the OptionDispatch interface through PageDispatch.
 * createInstance constructs the proxy from classId and the requested context and then puts it into
 * the running state, while fromUnknown wraps an object the caller already holds.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.PageDispatch;
import unnamed.StringDecryptor;

public final class PageCoClass extends CoClass
{

	/**
	 * Computed once at class load and read by both getCLSID and createInstance.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public PageCoClass()
	{
		super();
	}

	public static OptionDispatch createInstance(ClsCtx clsCtx) throws ComException
	{
		PageDispatch p = new PageDispatch(classId, clsCtx);
		OleFunctions.oleRun(p);
		return p;
	}

	public static OptionDispatch fromUnknown(IUnknown unk) throws ComException
	{
		PageDispatch iface = new PageDispatch();
		// The freshly built, empty proxy provides the IID and receives the result of the query.
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

	public Object clone()
	{
		return new PageCoClass(this);
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public PageCoClass(PageCoClass javaLangObject)
	{
		super(javaLangObject);
	}

}

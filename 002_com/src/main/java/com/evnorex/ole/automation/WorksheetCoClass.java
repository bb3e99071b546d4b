/*
 * Connects a COM class identifier to the Worksheet interface through a Folder proxy.
 * createInstance builds the proxy from classId and a ClsCtx and calls OleFunctions.oleRun, and
 * fromUnknown adapts an existing IUnknown by querying it for Folder's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.Folder;
import unnamed.StringDecryptor;

public final class WorksheetCoClass extends CoClass
{

	/**
	 * Computed once when the class loads and shared by createInstance and getCLSID.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public static Worksheet createInstance(ClsCtx clsCtx) throws ComException
	{
		Folder p = new Folder(classId, clsCtx);
		OleFunctions.oleRun(p);
		return p;
	}

	public static Worksheet fromUnknown(IUnknown unk) throws ComException
	{
		Folder iface = new Folder();
		// queryInterface writes into the proxy it was given, and any ComException propagates
		// before the return.
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

	public Object clone()
	{
		return new WorksheetCoClass(this);
	}

	public WorksheetCoClass()
	{
		super();
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public WorksheetCoClass(WorksheetCoClass javaLangObject)
	{
		super(javaLangObject);
	}

}

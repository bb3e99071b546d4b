/*
 * Binds a COM class identifier to IStringProperties through TextDispatch. createInstance
 * constructs a TextDispatch for classId in the requested context and runs it, while fromUnknown
 * wraps an existing object after querying it for the proxy's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.TextDispatch;
import unnamed.StringDecryptor;

public final class TextObjectCoClass extends CoClass
{
	
	/**
	 * Built once at class load; getCLSID and createInstance read this same value.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public TextObjectCoClass()
	{
		super();
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public static IStringProperties createInstance(ClsCtx clsCtx) throws ComException
	{
		TextDispatch p = new TextDispatch(classId, clsCtx);
		OleFunctions.oleRun(p);
		return p;
	}

	public static IStringProperties fromUnknown(IUnknown unk) throws ComException
	{
		TextDispatch iface = new TextDispatch();
		// The proxy is filled in place by queryInterface; a ComException from the query means the
		// empty proxy never reaches the caller.
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

	public Object clone()
	{
		return new TextObjectCoClass(this);
	}

	public TextObjectCoClass(TextObjectCoClass javaLangObject)
	{
		super(javaLangObject);
	}

}

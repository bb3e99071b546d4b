/*
 * Connects a COM class identifier to the StringHolder interface via StringPropertyWrapper.
 * createInstance builds the wrapper for classId in a given ClsCtx and runs it with
 * OleFunctions.oleRun, and fromUnknown instead queries an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.StringPropertyWrapper;
import unnamed.StringDecryptor;

public final class StringPropertyCoClass extends CoClass
{

	/**
	 * Created once when the class is initialised; both createInstance and getCLSID use this single
	 * value.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public static StringHolder createInstance(ClsCtx clsCtx) throws ComException
	{
		StringPropertyWrapper p = new StringPropertyWrapper(classId, clsCtx);
		// oleRun is called before the wrapper is returned, so the caller receives an object that
		// is already running.
		OleFunctions.oleRun(p);
		return p;
	}

	public StringPropertyCoClass()
	{
		super();
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public StringPropertyCoClass(StringPropertyCoClass javaLangObject)
	{
		super(javaLangObject);
	}

	public Object clone()
	{
		return new StringPropertyCoClass(this);
	}

	public static StringHolder fromUnknown(IUnknown unk) throws ComException
	{
		StringPropertyWrapper iface = new StringPropertyWrapper();
		// queryInterface fills iface in place, and a failed query raises ComException instead of
		// returning an unfilled wrapper.
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

}

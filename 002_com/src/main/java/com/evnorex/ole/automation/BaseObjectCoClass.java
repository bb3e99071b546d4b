/*
 * Binds a COM class identifier to the BaseObject interface via DispatchBase. createInstance
 * constructs the proxy from classId and a ClsCtx, then calls OleFunctions.oleRun, while
 * fromUnknown reuses an existing object by querying it for DispatchBase's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DispatchBase;
import unnamed.StringDecryptor;

public final class BaseObjectCoClass extends CoClass
{

	/**
	 * Shared by getCLSID and createInstance, and created only once, when the class is initialised.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));


	public Object clone()
	{
		return new BaseObjectCoClass(this);
	}

	public BaseObjectCoClass()
	{
		super();
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public static BaseObject createInstance(ClsCtx clsCtx) throws ComException
	{
		DispatchBase p = new DispatchBase(classId, clsCtx);
		OleFunctions.oleRun(p);
		return p;
	}

	public static BaseObject fromUnknown(IUnknown unk) throws ComException
	{
		DispatchBase iface = new DispatchBase();
		// queryInterface writes the matching interface into iface; on failure the ComException
		// escapes before the return.
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

	public BaseObjectCoClass(BaseObjectCoClass javaLangObject)
	{
		super(javaLangObject);
	}

}

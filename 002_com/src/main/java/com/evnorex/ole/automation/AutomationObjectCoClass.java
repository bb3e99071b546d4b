/*
 * Maps one COM class identifier to the IStatusBar interface through a DispatchObject proxy.
 * createInstance makes and runs a new instance in the given context, fromUnknown adapts an object
 * already held as IUnknown, and clone copies the descriptor through the copy constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DispatchObject;
import unnamed.StringDecryptor;

public final class AutomationObjectCoClass extends CoClass
{

	/**
	 * Read by getCLSID and createInstance; being static final, it is computed once when the class
	 * loads.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public AutomationObjectCoClass()
	{
		super();
	}

	public static IStatusBar fromUnknown(IUnknown unk) throws ComException
	{
		DispatchObject iface = new DispatchObject();
		// The proxy's own IID decides which interface is requested, and any ComException from the
		// query propagates to the caller.
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

	public Object clone()
	{
		return new AutomationObjectCoClass(this);
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public static IStatusBar createInstance(ClsCtx clsCtx) throws ComException
	{
		DispatchObject p = new DispatchObject(classId, clsCtx);
		// Calling oleRun before returning means callers never see an instance that has been
		// constructed but not yet run.
		OleFunctions.oleRun(p);
		return p;
	}

	public AutomationObjectCoClass(AutomationObjectCoClass javaLangObject)
	{
		super(javaLangObject);
	}

}

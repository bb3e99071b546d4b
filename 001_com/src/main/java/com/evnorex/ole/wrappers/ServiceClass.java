/*
 * COM coclass factory that yields ServiceDispatch proxies implemented by ServiceDispatchImpl. wrap
 * adapts an IUnknown the caller holds, and create starts a new object under the given ClsCtx. Both
 * use the static classId that getCLSID also returns.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ServiceDispatchImpl;
import unnamed.StringDecoder;

public final class ServiceClass extends CoClass
{
	public final static CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

	public ServiceClass(ServiceClass src)
	{
		super(src);
	}

	public ServiceClass()
	{
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public static ServiceDispatch wrap(IUnknown src) throws ComException
	{
		ServiceDispatchImpl sc = new ServiceDispatchImpl();
		// sc starts empty, and queryInterface fills it with the pointer for its IID.
		src.queryInterface(sc.getIID(), sc);
		return sc;
	}

	@Override
	public Object clone()
	{
		return new ServiceClass(this);
	}

	public static ServiceDispatch create(ClsCtx dwClsCtx) throws ComException
	{
		ServiceDispatchImpl sc = new ServiceDispatchImpl(classId, dwClsCtx);
		// oleRun runs the new object before the proxy reaches the caller.
		OleFunctions.oleRun(sc);
		return sc;
	}
}

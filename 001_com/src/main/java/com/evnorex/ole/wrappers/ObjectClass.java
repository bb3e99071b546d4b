/*
 * COM coclass factory that yields ObjectDispatch proxies from the automation2 package, implemented
 * by ObjectDispatchImpl. create starts a new object under the given ClsCtx, and wrap adapts an
 * existing IUnknown. Every path shares the static classId.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.ObjectDispatchImpl;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.ObjectDispatch;

public final class ObjectClass extends CoClass
{
	public final static CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

	public ObjectClass()
	{
	}

	@Override
	public Object clone()
	{
		return new ObjectClass(this);
	}

	public ObjectClass(ObjectClass src)
	{
		super(src);
	}

	public static ObjectDispatch create(ClsCtx dwClsCtx) throws ComException
	{
		ObjectDispatchImpl sc = new ObjectDispatchImpl(classId, dwClsCtx);
		// The object must be in the running state through oleRun before the proxy is handed out.
		OleFunctions.oleRun(sc);
		return sc;
	}

	public static ObjectDispatch wrap(IUnknown src) throws ComException
	{
		ObjectDispatchImpl sc = new ObjectDispatchImpl();
		// queryInterface fills the empty proxy in place for its IID, and the same object is
		// returned.
		src.queryInterface(sc.getIID(), sc);
		return sc;
	}

	public CLSID getCLSID()
	{
		// The static field is returned, so clones report the same CLSID as the original.
		return classId;
	}
}

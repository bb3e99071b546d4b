/*
 * COM coclass factory that yields DocumentFullDispatch proxies implemented by
 * DocumentFullDispatchImpl. create starts a new object under the given ClsCtx, and wrap adapts an
 * IUnknown the caller already holds. Both paths use the static classId, so every instance and
 * clone reports the same CLSID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.DocumentFullDispatchImpl;
import unnamed.StringDecoder;

public final class DocumentClass extends CoClass
{
	public final static CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

	public DocumentClass()
	{
	}

	@Override
	public Object clone()
	{
		return new DocumentClass(this);
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public static DocumentFullDispatch create(ClsCtx dwClsCtx) throws ComException
	{
		DocumentFullDispatchImpl sc = new DocumentFullDispatchImpl(classId, dwClsCtx);
		// oleRun puts the new object into the running state before the proxy is returned.
		OleFunctions.oleRun(sc);
		return sc;
	}

	public static DocumentFullDispatch wrap(IUnknown src) throws ComException
	{
		DocumentFullDispatchImpl sc = new DocumentFullDispatchImpl();
		// queryInterface writes the pointer for sc's IID into sc itself, so the same object is
		// returned filled in.
		src.queryInterface(sc.getIID(), sc);
		return sc;
	}

	public DocumentClass(DocumentClass src)
	{
		super(src);
	}
}
